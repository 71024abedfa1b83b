/*
 * Builds the GATT connection manager from the context and a per-device GATT component factory.
 */
package app.di2

import android.content.Context
import app.injection.GattComponent
import connection.GattManager

class DeviceModule {
    fun provideDeviceManager(
        context: Context,
        pgDeviceComponentFactory: GattComponent.Factory
    ): GattManager {
        return GattManager(context, pgDeviceComponentFactory)
    }
}
