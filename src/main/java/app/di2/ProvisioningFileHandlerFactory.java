/*
 * Supplies an IProvisioningFileHandler from ProvisioningModule.provideProvisioningFileHandler, fed
 * with a StringStore, a FileStore and an ArchiveReader. get() resolves the three providers in that
 * order and calls the static provide. provide returns the module's value through
 * Preconditions.checkNotNullFromProvides. The output type is the one ProvisioningServiceFactory2
 * takes as its handler input.
 */
package app.di2;

import de.valtalor.core.model.provisioning.IProvisioningFileHandler;
import app.device4.FileStore;
import app.device4.StringStore;
import app.filedata.ArchiveReader;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ProvisioningFileHandlerFactory implements Factory<IProvisioningFileHandler> {
    private final ProvisioningModule module;
    private final Provider<StringStore> parser;
    private final Provider<FileStore> storage;
    private final Provider<ArchiveReader> validator;

    public ProvisioningFileHandlerFactory(final ProvisioningModule module, final Provider<StringStore> parser, final Provider<FileStore> storage, final Provider<ArchiveReader> validator) {
        this.module = module;
        this.parser = parser;
        this.storage = storage;
        this.validator = validator;
    }

    public static ProvisioningFileHandlerFactory create(final ProvisioningModule module, final Provider<StringStore> parser, final Provider<FileStore> storage, final Provider<ArchiveReader> validator) {
        return new ProvisioningFileHandlerFactory(module, parser, storage, validator);
    }

    public static IProvisioningFileHandler provide(final ProvisioningModule module, final StringStore parser, final FileStore storage, final ArchiveReader validator) {
        return Preconditions.checkNotNullFromProvides(module.provideProvisioningFileHandler(parser, storage, validator));
    }

    @Override
    public IProvisioningFileHandler get() {
        // The argument order must match provide's parameters: parser, storage, validator. The
        // three types differ, so a swap would not compile.
        return provide(this.module, this.parser.get(), this.storage.get(), this.validator.get());
    }
}
