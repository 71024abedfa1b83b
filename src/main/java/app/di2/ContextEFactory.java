package app.di2;

import android.content.Context;
import app.device4.DeviceConnection;
import app.device4.TestDeviceManager;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Builds a TestDeviceManager from a Context and a device connection through
 * AppModule.provideDeviceCommandHelper.
 */
public final class ContextEFactory implements b_2<TestDeviceManager> {
    private final AppModule module;
    private final a_2<Context> contextProvider;
    private final a_2<DeviceConnection> deviceConnectionProvider;

    public ContextEFactory(AppModule appModule, a_2<Context> contextProvider, a_2<DeviceConnection> deviceConnectionProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
    }

    public static ContextEFactory create(AppModule appModule, a_2<Context> contextProvider, a_2<DeviceConnection> deviceConnectionProvider) {
        return new ContextEFactory(appModule, contextProvider, deviceConnectionProvider);
    }

    public static TestDeviceManager proxyProvide(AppModule appModule, Context context, DeviceConnection deviceConnection) {
        return d_2.c(appModule.provideDeviceCommandHelper(context, deviceConnection));
    }

    @Override
    public TestDeviceManager get() {
        // The Context is read first, then the connection. Both are fetched on each get(), and
        // neither is cached here.
        return proxyProvide(module, contextProvider.get(), deviceConnectionProvider.get());
    }
}
