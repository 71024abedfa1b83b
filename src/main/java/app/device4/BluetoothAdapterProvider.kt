/*
 * Supplies the Bluetooth pieces an advertiser needs: the system default adapter, plus a new,
 * unconfigured advertise-settings builder and advertise-data builder on every call.
 */
package app.device4

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings

class BluetoothAdapterProvider : BleAdvertiserSource {
    override fun getBluetoothAdapter(): BluetoothAdapter {
        return BluetoothAdapter.getDefaultAdapter()
    }

    override fun getAdvertiseSettingsBuilder(): AdvertiseSettings.Builder {
        return AdvertiseSettings.Builder()
    }

    override fun getAdvertiseDataBuilder(): AdvertiseData.Builder {
        return AdvertiseData.Builder()
    }
}
