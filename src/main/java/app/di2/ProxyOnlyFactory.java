package app.di2;

import android.content.Context;
import app.injection.GattComponent;
import connection.GattManager;
import app.di.b_2;
import app.di.d_2;

public final class ProxyOnlyFactory implements b_2<GattManager> {
    /**
     * Takes resolved instances directly instead of providers, so the class declares no fields and
     * holds no state.
     */
    public static GattManager create(DeviceModule deviceModule, Context context, GattComponent.Factory factory) {
        return d_2.c(deviceModule.provideDeviceManager(context, factory));
    }
}
