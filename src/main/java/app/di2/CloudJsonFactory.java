/*
 * Builds a Trigger through AppModule.provideNetworkZipFileProcessor from four dependencies, a
 * ValueStore, an ICloudJsonFormatter, an ArchiveReader and a FileStore, each pulled from its own
 * provider. get() resolves all four and hands them to the static proxyProvide, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.device4.FileStore;
import app.filedata.ArchiveReader;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.rallaro.Trigger;
import net.rallaro.ValueStore;

public final class CloudJsonFactory implements Factory<Trigger> {
    private final AppModule module;
    private final Provider<ValueStore> valueStoreProvider;
    private final Provider<ICloudJsonFormatter> formatterProvider;
    private final Provider<ArchiveReader> archiveReaderProvider;
    /**
     * The four providers are stored unchecked, so a null provider only fails, with
     * NullPointerException, when get() calls it.
     */
    private final Provider<FileStore> fileStoreProvider;

    public CloudJsonFactory(AppModule appModule, Provider<ValueStore> valueStoreProvider, Provider<ICloudJsonFormatter> formatterProvider, Provider<ArchiveReader> archiveReaderProvider, Provider<FileStore> fileStoreProvider) {
        this.module = appModule;
        this.valueStoreProvider = valueStoreProvider;
        this.formatterProvider = formatterProvider;
        this.archiveReaderProvider = archiveReaderProvider;
        this.fileStoreProvider = fileStoreProvider;
    }

    public static CloudJsonFactory create(AppModule appModule, Provider<ValueStore> valueStoreProvider, Provider<ICloudJsonFormatter> formatterProvider, Provider<ArchiveReader> archiveReaderProvider, Provider<FileStore> fileStoreProvider) {
        return new CloudJsonFactory(appModule, valueStoreProvider, formatterProvider, archiveReaderProvider, fileStoreProvider);
    }

    public static Trigger proxyProvide(AppModule appModule, ValueStore valueStore, ICloudJsonFormatter iCloudJsonFormatter, ArchiveReader archiveReader, FileStore fileStore) {
        // Only the module's result is null-checked; a null argument reaches
        // provideNetworkZipFileProcessor as it is.
        return Preconditions.checkNotNullFromProvides(appModule.provideNetworkZipFileProcessor(valueStore, iCloudJsonFormatter, archiveReader, fileStore));
    }

    @Override
    public Trigger get() {
        // Java evaluates arguments left to right, so the providers are asked in field order: value
        // store, formatter, archive reader, then file store.
        return proxyProvide(module, valueStoreProvider.get(), formatterProvider.get(), archiveReaderProvider.get(), fileStoreProvider.get());
    }
}
