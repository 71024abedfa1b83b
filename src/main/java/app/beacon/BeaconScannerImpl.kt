/*
 * Starts and stops a Bluetooth LE scan on one shared compat scanner, driven by the ResultListener
 * callbacks. onRejected starts a filtered scan that reports to the given callback, and onAccepted
 * stops the scan tied to that callback, so both need the same ScanCallback instance.
 */
package app.beacon

import android.os.ParcelUuid
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import java.util.UUID

class BeaconScannerImpl : ResultListener {

    private var scanner = BluetoothLeScannerCompat.getScanner()

    override fun onRejected(callback: ScanCallback) {

        // Only advertisements carrying this service UUID reach the callback.
        val filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(UUID.fromString("0000FCED-0000-1000-8000-00805F9B34FB")))
            .build()

        // Scan mode 1 (balanced)
        val scanSettings = ScanSettings.Builder()
            .setScanMode(1)
            .build()

        scanner.startScan(listOf(filter), scanSettings, callback)
    }

    override fun onAccepted(callback: ScanCallback) {
        scanner.stopScan(callback)
    }
}
