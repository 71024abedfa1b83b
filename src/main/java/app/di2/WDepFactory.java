/*
 * Produces an FwUpdateConnector through AppModule.provideFirmwareUpgradeManagerProvider from a
 * Context and a DeviceConnection held behind providers. get() resolves both and calls
 * proxyProvide, which rejects a null result.
 */
package app.di2;

import android.content.Context;
import app.device4.DeviceConnection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firmware.FwUpdateConnector;
import javax.inject.Provider;

/**
 * Its product type, FwUpdateConnector, is the input WrappedDepFactory takes to build a
 * FirmwareUpdatePreparer.
 */
public final class WDepFactory implements Factory<FwUpdateConnector> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceConnection> deviceConnectionProvider;

    public WDepFactory(AppModule appModule, Provider<Context> contextProvider, Provider<DeviceConnection> deviceConnectionProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
    }

    public static WDepFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<DeviceConnection> deviceConnectionProvider) {
        return new WDepFactory(appModule, contextProvider, deviceConnectionProvider);
    }

    public static FwUpdateConnector proxyProvide(AppModule appModule, Context context, DeviceConnection deviceConnection) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirmwareUpgradeManagerProvider(context, deviceConnection));
    }

    @Override
    public FwUpdateConnector get() {
        // The Context is resolved first, then the connection, and every call reruns the module
        // method.
        return proxyProvide(module, contextProvider.get(), deviceConnectionProvider.get());
    }
}
