/*
 * Supplies the Bluetooth adapter plus the settings and data builders from which a BLE
 * advertisement is assembled.
 */
package app.device4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;

public interface BleAdvertiserSource {
    BluetoothAdapter getBluetoothAdapter();
    AdvertiseSettings.Builder getAdvertiseSettingsBuilder();
    AdvertiseData.Builder getAdvertiseDataBuilder();
}
