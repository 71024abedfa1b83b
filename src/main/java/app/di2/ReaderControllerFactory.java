/*
 * Supplies a CommonIntentApi from AppModule.provideCommonIntentApiHandler. That method takes an
 * IntentApiBroadcaster, a DeviceConnection, ValtaLorCommands, a ProfileRepository, a
 * WorkerShiftService, a LicenseSource and a FlowProvider. get() resolves the seven providers left
 * to right and passes the values to the static provide. provide returns the module's result
 * through Preconditions.checkNotNullFromProvides. The DeviceConnection here is
 * app.device4.DeviceConnection, a different type from the app.ble.transport.DeviceConnection that
 * DeviceSessionFactory takes, so the two are separate bindings.
 */
package app.di2;

import api.intent.CommonIntentApi;
import api.intent.IntentApiBroadcaster;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.ValtaLorCommands;
import app.device4.WorkerShiftService;
import app.license.LicenseSource;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ReaderControllerFactory implements Factory<CommonIntentApi> {
    private final AppModule module;
    private final Provider<IntentApiBroadcaster> factory;
    /**
     * Bound to app.device4.DeviceConnection, as the import shows.
     */
    private final Provider<DeviceConnection> cache;
    private final Provider<ValtaLorCommands> storage;
    private final Provider<ProfileRepository> client;
    private final Provider<WorkerShiftService> repository;
    private final Provider<LicenseSource> scheduler;
    private final Provider<FlowProvider> settings;

    public ReaderControllerFactory(final AppModule module, final Provider<IntentApiBroadcaster> factory, final Provider<DeviceConnection> cache, final Provider<ValtaLorCommands> storage, final Provider<ProfileRepository> client, final Provider<WorkerShiftService> repository, final Provider<LicenseSource> scheduler, final Provider<FlowProvider> settings) {
        this.module = module;
        this.factory = factory;
        this.cache = cache;
        this.storage = storage;
        this.client = client;
        this.repository = repository;
        this.scheduler = scheduler;
        this.settings = settings;
    }

    public static ReaderControllerFactory create(final AppModule module, final Provider<IntentApiBroadcaster> factory, final Provider<DeviceConnection> cache, final Provider<ValtaLorCommands> storage, final Provider<ProfileRepository> client, final Provider<WorkerShiftService> repository, final Provider<LicenseSource> scheduler, final Provider<FlowProvider> settings) {
        return new ReaderControllerFactory(module, factory, cache, storage, client, repository, scheduler, settings);
    }

    public static CommonIntentApi provide(final AppModule module, final IntentApiBroadcaster factory, final DeviceConnection cache, final ValtaLorCommands storage, final ProfileRepository client, final WorkerShiftService repository, final LicenseSource scheduler, final FlowProvider settings) {
        // The module receives the values in provide's parameter order. All seven types differ, so
        // a mix-up in the get() call would fail to compile rather than pass the wrong object.
        return Preconditions.checkNotNullFromProvides(module.provideCommonIntentApiHandler(factory, cache, storage, client, repository, scheduler, settings));
    }

    @Override
    public CommonIntentApi get() {
        // No result is kept, so each call resolves all seven providers and reaches the module
        // again.
        return provide(this.module, this.factory.get(), this.cache.get(), this.storage.get(), this.client.get(), this.repository.get(), this.scheduler.get(), this.settings.get());
    }
}
