package firmware;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import io.runtime.velmerix.ble.BleTransport;

/**
 * The mcumgr (SMP) BLE transport to one scanner, used for firmware updates.
 */
public class DeviceConfig extends BleTransport {
    public DeviceConfig(Context context, BluetoothDevice device) {
        super(context, device);
    }
}
