package app.di2;

import app.device4.FileStore;
import app.filedata.ArchiveReader;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;
import net.rallaro.Trigger;
import net.rallaro.ValueStore;

/**
 * Yields a Trigger from AppModule. Its only state is the module and four providers, all fixed at
 * construction and never reassigned.
 */
public final class CloudJsonFactory implements b_2<Trigger> {
    private final AppModule module;
    private final a_2<ValueStore> valueStoreProvider;
    private final a_2<ICloudJsonFormatter> formatterProvider;
    private final a_2<ArchiveReader> archiveReaderProvider;
    private final a_2<FileStore> fileStoreProvider;

    public CloudJsonFactory(AppModule appModule, a_2<ValueStore> valueStoreProvider, a_2<ICloudJsonFormatter> formatterProvider, a_2<ArchiveReader> archiveReaderProvider, a_2<FileStore> fileStoreProvider) {
        this.module = appModule;
        this.valueStoreProvider = valueStoreProvider;
        this.formatterProvider = formatterProvider;
        this.archiveReaderProvider = archiveReaderProvider;
        this.fileStoreProvider = fileStoreProvider;
    }

    public static CloudJsonFactory create(AppModule appModule, a_2<ValueStore> valueStoreProvider, a_2<ICloudJsonFormatter> formatterProvider, a_2<ArchiveReader> archiveReaderProvider, a_2<FileStore> fileStoreProvider) {
        return new CloudJsonFactory(appModule, valueStoreProvider, formatterProvider, archiveReaderProvider, fileStoreProvider);
    }

    /**
     * Here the formatter and the archive reader sit between the value store and the file store.
     * Keep this order in step with the module method's signature.
     */
    public static Trigger proxyProvide(AppModule appModule, ValueStore valueStore, ICloudJsonFormatter iCloudJsonFormatter, ArchiveReader archiveReader, FileStore fileStore) {
        return d_2.c(appModule.provideNetworkZipFileProcessor(valueStore, iCloudJsonFormatter, archiveReader, fileStore));
    }

    @Override
    public Trigger get() {
        // All four providers are read on every call, left to right, before the module runs.
        return proxyProvide(module, valueStoreProvider.get(), formatterProvider.get(), archiveReaderProvider.get(), fileStoreProvider.get());
    }
}
