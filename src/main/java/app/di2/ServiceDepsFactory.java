package app.di2;

import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.ProfileStore;
import app.profiles.FirmwareUpdateSource;
import app.profiles.ProfileSync;
import app.di.b_2;
import app.di.d_2;
import firmware.FirmwareCompatibilityChecker2;
import firmware.FirmwareUpdateFactory;
import firmware.FirmwareUpdatePreparer;
import jh.a_2;

/**
 * Assembles a ProfileStore from seven inputs. Two of the input types, FirmwareUpdateFactory and
 * FirmwareUpdatePreparer, are also the output types of ContextDepsFactory and WrappedDepFactory.
 */
public final class ServiceDepsFactory implements b_2<ProfileStore> {
    private final AppModule module;
    private final a_2<DeviceConnection> deviceConnectionProvider;
    private final a_2<FirmwareUpdateFactory> firmwareUpdateFactoryProvider;
    private final a_2<FirmwareCompatibilityChecker2> compatibilityCheckerProvider;
    private final a_2<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider;
    private final a_2<ProfileSync> profileSyncProvider;
    private final a_2<FirmwareUpdateSource> firmwareUpdateSourceProvider;
    private final a_2<FlowProvider> flowProviderProvider;

    public ServiceDepsFactory(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<FirmwareUpdateFactory> firmwareUpdateFactoryProvider, a_2<FirmwareCompatibilityChecker2> compatibilityCheckerProvider, a_2<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider, a_2<ProfileSync> profileSyncProvider, a_2<FirmwareUpdateSource> firmwareUpdateSourceProvider, a_2<FlowProvider> flowProviderProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.firmwareUpdateFactoryProvider = firmwareUpdateFactoryProvider;
        this.compatibilityCheckerProvider = compatibilityCheckerProvider;
        this.firmwareUpdatePreparerProvider = firmwareUpdatePreparerProvider;
        this.profileSyncProvider = profileSyncProvider;
        this.firmwareUpdateSourceProvider = firmwareUpdateSourceProvider;
        this.flowProviderProvider = flowProviderProvider;
    }

    public static ServiceDepsFactory create(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<FirmwareUpdateFactory> firmwareUpdateFactoryProvider, a_2<FirmwareCompatibilityChecker2> compatibilityCheckerProvider, a_2<FirmwareUpdatePreparer> firmwareUpdatePreparerProvider, a_2<ProfileSync> profileSyncProvider, a_2<FirmwareUpdateSource> firmwareUpdateSourceProvider, a_2<FlowProvider> flowProviderProvider) {
        return new ServiceDepsFactory(appModule, deviceConnectionProvider, firmwareUpdateFactoryProvider, compatibilityCheckerProvider, firmwareUpdatePreparerProvider, profileSyncProvider, firmwareUpdateSourceProvider, flowProviderProvider);
    }

    /**
     * All seven parameter types differ, so a reordering that mixes them fails to compile rather
     * than miswiring provideFirmwareUpdateManager.
     */
    public static ProfileStore proxyProvide(AppModule appModule, DeviceConnection deviceConnection, FirmwareUpdateFactory firmwareUpdateFactory, FirmwareCompatibilityChecker2 firmwareCompatibilityChecker2, FirmwareUpdatePreparer firmwareUpdatePreparer, ProfileSync profileSync, FirmwareUpdateSource firmwareUpdateSource, FlowProvider flowProvider) {
        return d_2.c(appModule.provideFirmwareUpdateManager(deviceConnection, firmwareUpdateFactory, firmwareCompatibilityChecker2, firmwareUpdatePreparer, profileSync, firmwareUpdateSource, flowProvider));
    }

    @Override
    public ProfileStore get() {
        // Every get() reads all seven providers in the order shown and then calls the module
        // again. A provider that throws stops the chain before the module is reached.
        return proxyProvide(module, deviceConnectionProvider.get(), firmwareUpdateFactoryProvider.get(), compatibilityCheckerProvider.get(), firmwareUpdatePreparerProvider.get(), profileSyncProvider.get(), firmwareUpdateSourceProvider.get(), flowProviderProvider.get());
    }
}
