/*
 * Supplies ServiceEvents by passing a PreferenceStore, the app.device4 DeviceConnection, a
 * ProfileRepository, a FlowProvider and an array of DeviceLogSink to
 * AppModule.provideLoggingManager. The constructor and create only keep the module and the five
 * providers. get() resolves them at call time and forwards the values to the static provide, which
 * returns the module's result after Preconditions.checkNotNullFromProvides. No instance is kept
 * between calls.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.DeviceLogSink;
import app.device4.FlowProvider;
import app.device4.PreferenceStore;
import app.device4.ServiceEvents;
import app.di.Preconditions;
import app.di.Provider;
import app.profiles.ProfileRepository;

public final class ReportServiceFactory implements dagger.internal.Factory<ServiceEvents> {
    /**
     * The module whose provideLoggingManager does the construction; it is stored without a null
     * check.
     */
    private final AppModule module;
    private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;
    private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
    private final javax.inject.Provider<FlowProvider> flowProviderProvider;
    /**
     * This provider yields a whole DeviceLogSink array rather than one sink, so the set of sinks
     * is whatever array it returns at the moment get() runs.
     */
    private final javax.inject.Provider<DeviceLogSink[]> deviceLogSinksProvider;

    public ReportServiceFactory(AppModule appModule, javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<FlowProvider> flowProviderProvider, javax.inject.Provider<DeviceLogSink[]> deviceLogSinksProvider) {
        this.module = appModule;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.flowProviderProvider = flowProviderProvider;
        this.deviceLogSinksProvider = deviceLogSinksProvider;
    }

    public static ReportServiceFactory create(AppModule appModule, javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<FlowProvider> flowProviderProvider, javax.inject.Provider<DeviceLogSink[]> deviceLogSinksProvider) {
        return new ReportServiceFactory(appModule, preferenceStoreProvider, deviceConnectionProvider, profileRepositoryProvider, flowProviderProvider, deviceLogSinksProvider);
    }

    public static ServiceEvents provide(AppModule appModule, PreferenceStore preferenceStore, DeviceConnection deviceConnection, ProfileRepository profileRepository, FlowProvider flowProvider, DeviceLogSink[] deviceLogSinks) {
        // The array is handed to provideLoggingManager exactly as received; this method neither
        // copies nor checks it.
        return Preconditions.checkNotNullFromProvides(appModule.provideLoggingManager(preferenceStore, deviceConnection, profileRepository, flowProvider, deviceLogSinks));
    }

    @Override
    public ServiceEvents get() {
        // Providers are asked in field order, with the sink array last.
        return provide(this.module, this.preferenceStoreProvider.get(), this.deviceConnectionProvider.get(), this.profileRepositoryProvider.get(), this.flowProviderProvider.get(), this.deviceLogSinksProvider.get());
    }
}
