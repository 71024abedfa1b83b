/*
 * Builds an IConfigurationImportHandler from the AppModule and six injected providers. Each get()
 * pulls one value from every provider in the order context, settings, parser, storage, repository,
 * store. It then passes them by position to provideConfigurationImportHandler through the static
 * provide. The module's result goes through Preconditions.checkNotNullFromProvides before it is
 * returned. The factory keeps no result between calls, so how often the handler or its inputs are
 * rebuilt depends on the providers and the module.
 */
package app.di2;

import android.content.Context;

import app.device4.ByteTransferSession;
import app.device4.FileStore;
import app.device4.StringStore;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.model.configuration.IConfigurationImportHandler;
import de.valtalor.core.model.configuration.parsing.IProConfigParser;
import javax.inject.Provider;

public final class ConfigurationImportFactory implements Factory<IConfigurationImportHandler> {
    private final AppModule module;
    private final Provider<Context> context;
    private final Provider<ProfileRepository> settings;
    private final Provider<IProConfigParser> parser;
    private final Provider<FileStore> storage;
    private final Provider<StringStore> repository;
    private final Provider<ByteTransferSession> store;

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public ConfigurationImportFactory(final AppModule module, final Provider<Context> context, final Provider<ProfileRepository> settings, final Provider<IProConfigParser> parser, final Provider<FileStore> storage, final Provider<StringStore> repository, final Provider<ByteTransferSession> store) {
        this.module = module;
        this.context = context;
        this.settings = settings;
        this.parser = parser;
        this.storage = storage;
        this.repository = repository;
        this.store = store;
    }

    public static ConfigurationImportFactory create(final AppModule module, final Provider<Context> context, final Provider<ProfileRepository> settings, final Provider<IProConfigParser> parser, final Provider<FileStore> storage, final Provider<StringStore> repository, final Provider<ByteTransferSession> store) {
        return new ConfigurationImportFactory(module, context, settings, parser, storage, repository, store);
    }

    public static IConfigurationImportHandler provide(final AppModule module, final Context context, final ProfileRepository settings, final IProConfigParser parser, final FileStore storage, final StringStore repository, final ByteTransferSession store) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigurationImportHandler(context, settings, parser, storage, repository, store));
    }

    @Override
    public IConfigurationImportHandler get() {
        // Java evaluates these arguments left to right, so if one provider throws, the later ones
        // are not queried and no handler is built.
        return provide(this.module, this.context.get(), this.settings.get(), this.parser.get(), this.storage.get(), this.repository.get(), this.store.get());
    }
}
