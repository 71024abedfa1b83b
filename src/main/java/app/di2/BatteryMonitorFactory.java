/*
 * Builds a StreamsApiMessagesHandler by asking AppModule.provideStreamsApiMessagesHandler for one.
 * The constructor and create only store the module and six javax.inject providers. Nothing is
 * resolved until get() runs, so each call fetches fresh values from the providers and asks the
 * module again; no instance is cached here. The static provide does the real work and can be
 * called directly with values already resolved.
 */
package app.di2;

import android.content.Context;
import app.cloud.CustomTagStore;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.di.Preconditions;
import app.di.Provider;
import app.license.LicenseSource;
import app.streams.StreamsApiMessagesHandler;
import app.system.SystemWrapper;

public final class BatteryMonitorFactory implements dagger.internal.Factory<StreamsApiMessagesHandler> {
    /**
     * The module whose provideStreamsApiMessagesHandler does the actual construction; it is stored
     * as given, with no null check.
     */
    private final AppModule module;
    private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;
    private final javax.inject.Provider<LicenseSource> licenseSourceProvider;
    private final javax.inject.Provider<SystemWrapper> systemWrapperProvider;
    private final javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CustomTagStore> customTagStoreProvider;

    public BatteryMonitorFactory(AppModule appModule, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<LicenseSource> licenseSourceProvider, javax.inject.Provider<SystemWrapper> systemWrapperProvider, javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CustomTagStore> customTagStoreProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.licenseSourceProvider = licenseSourceProvider;
        this.systemWrapperProvider = systemWrapperProvider;
        this.deviceIdSourceProvider = deviceIdSourceProvider;
        this.contextProvider = contextProvider;
        this.customTagStoreProvider = customTagStoreProvider;
    }

    public static BatteryMonitorFactory create(AppModule appModule, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<LicenseSource> licenseSourceProvider, javax.inject.Provider<SystemWrapper> systemWrapperProvider, javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CustomTagStore> customTagStoreProvider) {
        return new BatteryMonitorFactory(appModule, deviceConnectionProvider, licenseSourceProvider, systemWrapperProvider, deviceIdSourceProvider, contextProvider, customTagStoreProvider);
    }

    /**
     * Static, so it needs no factory instance. It passes the six values in the module method's
     * parameter order and hands the result to Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static StreamsApiMessagesHandler provide(AppModule appModule, DeviceConnection deviceConnection, LicenseSource licenseSource, SystemWrapper systemWrapper, DeviceIdSource deviceIdSource, Context context, CustomTagStore customTagStore) {
        return Preconditions.checkNotNullFromProvides(appModule.provideStreamsApiMessagesHandler(deviceConnection, licenseSource, systemWrapper, deviceIdSource, context, customTagStore));
    }

    @Override
    public StreamsApiMessagesHandler get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, from
        // deviceConnectionProvider to customTagStoreProvider. If one throws, the ones before it
        // have already run and the module is never called.
        return provide(this.module, this.deviceConnectionProvider.get(), this.licenseSourceProvider.get(), this.systemWrapperProvider.get(), this.deviceIdSourceProvider.get(), this.contextProvider.get(), this.customTagStoreProvider.get());
    }
}
