/*
 * Supplies a GattManager from DeviceModule.provideDeviceManager, given a Context and a
 * GattComponent.Factory from providers. get() resolves both and calls the static
 * provideDeviceManager, which null-checks the module's result.
 */
package app.di2;

import android.content.Context;
import app.injection.GattComponent;
import connection.GattManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProxyOnlyFactory implements Factory<GattManager> {
    private final DeviceModule module;
    private final Provider<Context> contextProvider;
    /**
     * Holds a provider of the nested GattComponent.Factory type, not of a GattComponent.
     */
    private final Provider<GattComponent.Factory> factoryProvider;

    public ProxyOnlyFactory(DeviceModule deviceModule, Provider<Context> contextProvider, Provider<GattComponent.Factory> factoryProvider) {
        this.module = deviceModule;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ProxyOnlyFactory create(DeviceModule deviceModule, Provider<Context> contextProvider, Provider<GattComponent.Factory> factoryProvider) {
        return new ProxyOnlyFactory(deviceModule, contextProvider, factoryProvider);
    }

    @Override
    public GattManager get() {
        return provideDeviceManager(module, contextProvider.get(), factoryProvider.get());
    }

    /**
     * The static entry point is named provideDeviceManager rather than proxyProvide, so callers
     * that bypass get() must use this name.
     */
    public static GattManager provideDeviceManager(DeviceModule deviceModule, Context context, GattComponent.Factory factory) {
        return Preconditions.checkNotNullFromProvides(deviceModule.provideDeviceManager(context, factory));
    }
}
