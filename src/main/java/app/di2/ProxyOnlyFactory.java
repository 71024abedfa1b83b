package app.di2;

import android.content.Context;
import app.injection.GattComponent;
import connection.GattManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyOnlyFactory implements Factory<GattManager> {
    /**
     * Takes resolved instances directly instead of providers, so the class declares no fields and
     * holds no state.
     */
    public static GattManager create(DeviceModule deviceModule, Context context, GattComponent.Factory factory) {
        return Preconditions.checkNotNullFromProvides(deviceModule.provideDeviceManager(context, factory));
    }
}
