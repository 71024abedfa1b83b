/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * The answer to BleTransport.requestConnectionPriority.
 */
package io.runtime.velmerix.ble;

import android.bluetooth.BluetoothDevice;

public interface HighPrioCallback {
    void onRequestFailed(BluetoothDevice device, int status);

    void onRequestGranted(BluetoothDevice device);
}
