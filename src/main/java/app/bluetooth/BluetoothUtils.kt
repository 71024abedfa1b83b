package app.bluetooth

import android.bluetooth.BluetoothAdapter
import no.nordicsemi.android.ble.observer.ConnectionObserver

object BluetoothUtils {

    @JvmStatic
    fun isBluetoothEnabled(adapter: BluetoothAdapter?): Boolean = adapter?.isEnabled == true

    /**
     * Whether a disconnect reason (ConnectionObserver.REASON_*) means the device went out of
     * reach rather than being disconnected on purpose, so that searching for it again makes sense.
     */
    @JvmStatic
    fun isCompatibleDevice(reason: Int): Boolean =
        reason == ConnectionObserver.REASON_LINK_LOSS || reason == ConnectionObserver.REASON_TIMEOUT
}
