/*
 * Produces a ProfileStore through AppModule.provideFirmwareUpdateManager from seven dependencies,
 * each held behind its own provider. Several of them are types that other factories here produce:
 * FirmwareUpdateFactory from ContextDepsFactory, and FirmwareUpdatePreparer from
 * WrappedDepFactory, which takes the FwUpdateConnector that WDepFactory makes. get() resolves all
 * seven in field order and hands them to proxyProvide, which casts the compatibility checker,
 * calls the module and null-checks the result.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.ProfileStore;
import app.profiles.FirmwareUpdateSource;
import app.profiles.ProfileSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firmware.FirmwareCompatibilityChecker2;
import firmware.FirmwareUpdateFactory;
import firmware.FirmwareUpdatePreparer;
import javax.inject.Provider;

public final class ServiceDepsFactory implements Factory<ProfileStore> {
    private final AppModule module;
    private final Provider<DeviceConnection> deviceConnectionProvider;
    private final Provider<FirmwareUpdateFactory> firmwareUpdateFactoryProvider;
    /**
     * The provider yields FirmwareCompatibilityChecker2, but the module method receives the object
     * as firmware.FirmwareCompatibilityChecker, so what this provider returns must also be of that
     * type.
     */
    private final Provider<FirmwareCompatibilityChecker2> compatibilityCheckerProvider;
    private final Provider<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider;
    private final Provider<ProfileSync> profileSyncProvider;
    private final Provider<FirmwareUpdateSource> firmwareUpdateSourceProvider;
    private final Provider<FlowProvider> flowProviderProvider;

    /**
     * Only stores the seven providers; none is called until get(), so building this factory
     * creates no firmware objects.
     */
    public ServiceDepsFactory(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<FirmwareUpdateFactory> firmwareUpdateFactoryProvider, Provider<FirmwareCompatibilityChecker2> compatibilityCheckerProvider, Provider<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider, Provider<ProfileSync> profileSyncProvider, Provider<FirmwareUpdateSource> firmwareUpdateSourceProvider, Provider<FlowProvider> flowProviderProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.firmwareUpdateFactoryProvider = firmwareUpdateFactoryProvider;
        this.compatibilityCheckerProvider = compatibilityCheckerProvider;
        this.firmwareUpdatePreparerProvider = firmwareUpdatePreparerProvider;
        this.profileSyncProvider = profileSyncProvider;
        this.firmwareUpdateSourceProvider = firmwareUpdateSourceProvider;
        this.flowProviderProvider = flowProviderProvider;
    }

    public static ServiceDepsFactory create(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<FirmwareUpdateFactory> firmwareUpdateFactoryProvider, Provider<FirmwareCompatibilityChecker2> compatibilityCheckerProvider, Provider<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider, Provider<ProfileSync> profileSyncProvider, Provider<FirmwareUpdateSource> firmwareUpdateSourceProvider, Provider<FlowProvider> flowProviderProvider) {
        return new ServiceDepsFactory(appModule, deviceConnectionProvider, firmwareUpdateFactoryProvider, compatibilityCheckerProvider, firmwareUpdatePreparerProvider, profileSyncProvider, firmwareUpdateSourceProvider, flowProviderProvider);
    }

    public static ProfileStore proxyProvide(AppModule appModule, DeviceConnection deviceConnection, FirmwareUpdateFactory firmwareUpdateFactory, FirmwareCompatibilityChecker2 firmwareCompatibilityChecker2, FirmwareUpdatePreparer firmwareUpdatePreparer, ProfileSync profileSync, FirmwareUpdateSource firmwareUpdateSource, FlowProvider flowProvider) {
        // The explicit cast throws ClassCastException if the checker is not also a
        // FirmwareCompatibilityChecker, and it does so before the module method runs; a null
        // checker passes the cast unchanged.
        return Preconditions.checkNotNullFromProvides(appModule.provideFirmwareUpdateManager(deviceConnection, firmwareUpdateFactory, (firmware.FirmwareCompatibilityChecker) firmwareCompatibilityChecker2, firmwareUpdatePreparer, profileSync, firmwareUpdateSource, flowProvider));
    }

    @Override
    public ProfileStore get() {
        // Providers run left to right, from the device connection to the flow provider; an
        // exception from one skips the rest and the module call.
        return proxyProvide(module, deviceConnectionProvider.get(), firmwareUpdateFactoryProvider.get(), compatibilityCheckerProvider.get(), firmwareUpdatePreparerProvider.get(), profileSyncProvider.get(), firmwareUpdateSourceProvider.get(), flowProviderProvider.get());
    }
}
