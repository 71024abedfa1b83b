/*
 * Supplies a ServiceComponent from AppModule.provideConfigSyncManager, fed with a
 * DeviceConnection, a FlowProvider, a ProfileRepository and a ByteTransferSession. get() resolves
 * the four providers left to right and calls the static provide. provide returns the module's
 * result through Preconditions.checkNotNullFromProvides. The last two inputs are the types that
 * NetworkClientFactory and RepositoryFactory2 supply.
 */
package app.di2;

import app.device4.ByteTransferSession;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.ServiceComponent;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<ServiceComponent> {
    private final AppModule module;
    /**
     * app.device4.DeviceConnection, the same type that ReaderControllerFactory takes.
     */
    private final Provider<DeviceConnection> cache;
    private final Provider<FlowProvider> settings;
    private final Provider<ProfileRepository> client;
    private final Provider<ByteTransferSession> repository;

    public SyncManagerFactory(final AppModule module, final Provider<DeviceConnection> cache, final Provider<FlowProvider> settings, final Provider<ProfileRepository> client, final Provider<ByteTransferSession> repository) {
        this.module = module;
        this.cache = cache;
        this.settings = settings;
        this.client = client;
        this.repository = repository;
    }

    public static SyncManagerFactory create(final AppModule module, final Provider<DeviceConnection> cache, final Provider<FlowProvider> settings, final Provider<ProfileRepository> client, final Provider<ByteTransferSession> repository) {
        return new SyncManagerFactory(module, cache, settings, client, repository);
    }

    public static ServiceComponent provide(final AppModule module, final DeviceConnection cache, final FlowProvider settings, final ProfileRepository client, final ByteTransferSession repository) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigSyncManager(cache, settings, client, repository));
    }

    @Override
    public ServiceComponent get() {
        // Nothing is cached; each call rebuilds the argument list from the providers and reaches
        // the module again.
        return provide(this.module, this.cache.get(), this.settings.get(), this.client.get(), this.repository.get());
    }
}
