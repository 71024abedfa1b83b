/*
 * Declares the contract for one Bluetooth device connection. Status is pushed in through
 * setConnectionStatus and read back as a stream, next to controls for disconnecting, scanning,
 * pairing, reading RSSI and resetting.
 */
package app.device4

import app.bluetooth.Wrapper
import app.device2.DeviceApi
import connection.GattManager
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface DeviceConnection {

    fun observeConnectionStatus(): Observable<BluetoothConnectionStatus>
    fun setConnectionStatus(status: BluetoothConnectionStatus)
    val device: DeviceApi?

    // Emits the connected device, or an empty wrapper while not connected.
    fun observeDeviceState(): Observable<Wrapper<DeviceApi>> =
        observeConnectionStatus()
            .map<Wrapper<DeviceApi>> {
                // Example: Connected(deviceA) maps to Wrapper(deviceA), and any other status maps
                // to Wrapper(null). distinctUntilChanged then compares consecutive wrappers with
                // equals, so runs of non-connected statuses can collapse into one emission.
                when (it) {
                    is BluetoothConnectionStatus.Connected -> Wrapper(it.device)
                    else -> Wrapper(null)
                }
            }
            .distinctUntilChanged()

    fun disconnect(reason: BluetoothConnectionStatus.Disconnected.Reason = BluetoothConnectionStatus.Disconnected.Reason.USER)
    fun die()
    val profile: GattManager?
    fun readRssi(): Single<Int>
    val address: String?
    fun setPairingMode(pairingMode: EventSource, enabled: Boolean)
    fun startScan()
    fun startPairing(pairingParameter: PairingParameters.BleScanParameters)
    fun reset()
}
