/*
 * Builds the BLE scanner after three checks, in order: the device reports the Bluetooth LE
 * feature, the Bluetooth system service is a BluetoothManager, and that manager has an adapter.
 * Each failed check throws IllegalStateException. The adapter, the Nordic compat scanner, the
 * state receiver and the pairing stream factory are then passed into a BleDeviceScanner.
 */
package bluetoothle

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE
import app.bluetooth.BluetoothStateReceiver
import app.pairing.PairingStreamFactory
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import connection.BleDeviceScanner
import connection.BleScanner

open class BleScannerFactory(
    private val context: Context,
    private val bluetoothStateReceiver: BluetoothStateReceiver,
    private val scanCallbackProvider: PairingStreamFactory
) {
    /**
     * Open, so a subclass can return a different scanner. Nothing is cached, so each call runs the
     * checks again and builds a new BleDeviceScanner.
     */
    open fun createScanner(): BleScanner {
        if (!context.packageManager.hasSystemFeature(FEATURE_BLUETOOTH_LE)) {
            throw IllegalStateException("FEATURE_BLUETOOTH_LE not supported by device")
        } else {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
            if (bluetoothManager == null || bluetoothManager !is BluetoothManager) {
                throw IllegalStateException("BluetoothManager is null")
            } else {
                val bluetoothAdapter = bluetoothManager.adapter
                if (bluetoothAdapter == null) {
                    throw IllegalStateException("BluetoothAdapter is null")
                } else {
                    // The scanner comes from the compat library, not from the adapter.
                    val scanner =
                        BluetoothLeScannerCompat.getScanner()
                    return BleDeviceScanner(bluetoothAdapter, scanner, bluetoothStateReceiver, scanCallbackProvider)
                }
            }
        }
    }
}
