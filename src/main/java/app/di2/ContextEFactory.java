/*
 * Supplies a TestDeviceManager built by AppModule.provideDeviceCommandHelper from a Context and a
 * DeviceConnection. get() pulls both from their providers and routes them through proxyProvide,
 * where a null module result fails with NullPointerException.
 */
package app.di2;

import android.content.Context;
import app.device4.DeviceConnection;
import app.device4.TestDeviceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextEFactory implements Factory<TestDeviceManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceConnection> deviceConnectionProvider;

    public ContextEFactory(AppModule appModule, Provider<Context> contextProvider, Provider<DeviceConnection> deviceConnectionProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
    }

    public static ContextEFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<DeviceConnection> deviceConnectionProvider) {
        return new ContextEFactory(appModule, contextProvider, deviceConnectionProvider);
    }

    public static TestDeviceManager proxyProvide(AppModule appModule, Context context, DeviceConnection deviceConnection) {
        // A caller already holding both objects can call this directly; it skips the providers but
        // keeps the same null check on the result.
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceCommandHelper(context, deviceConnection));
    }

    @Override
    public TestDeviceManager get() {
        // The Context is fetched before the connection because arguments are evaluated left to
        // right.
        return proxyProvide(module, contextProvider.get(), deviceConnectionProvider.get());
    }
}
