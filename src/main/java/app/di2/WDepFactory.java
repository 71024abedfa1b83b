package app.di2;

import android.content.Context;
import app.device4.DeviceConnection;
import app.di.b_2;
import app.di.d_2;
import firmware.FwUpdateConnector;
import jh.a_2;

/**
 * Builds a FwUpdateConnector from a Context and a device connection. The resulting type is the
 * input that WrappedDepFactory consumes.
 */
public final class WDepFactory implements b_2<FwUpdateConnector> {
    private final AppModule module;
    private final a_2<Context> contextProvider;
    private final a_2<DeviceConnection> deviceConnectionProvider;

    public WDepFactory(AppModule appModule, a_2<Context> contextProvider, a_2<DeviceConnection> deviceConnectionProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
    }

    public static WDepFactory create(AppModule appModule, a_2<Context> contextProvider, a_2<DeviceConnection> deviceConnectionProvider) {
        return new WDepFactory(appModule, contextProvider, deviceConnectionProvider);
    }

    public static FwUpdateConnector proxyProvide(AppModule appModule, Context context, DeviceConnection deviceConnection) {
        return d_2.c(appModule.provideFirmwareUpgradeManagerProvider(context, deviceConnection));
    }

    @Override
    public FwUpdateConnector get() {
        // The Context is read before the device connection. If the first provider throws, the
        // second is never read.
        return proxyProvide(module, contextProvider.get(), deviceConnectionProvider.get());
    }
}
