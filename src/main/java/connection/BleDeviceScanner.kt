/*
 * Scans for BLE devices advertising either of two service UUIDs and resolves a Single with the
 * first one that fits the caller's pairing parameters. The public startScan builds an Rx chain,
 * and subscribing to it calls the private startScan, which registers the platform scan. Each
 * result's manufacturer data selects a matching rule: Scan2Pair name equality, reconnection, or
 * proximity by RSSI and name pattern. A non-null scanResultEmitter, guarded by lock, marks a scan
 * as running, so only one subscription can scan at a time. The scan stops through stopScan on the
 * first match, on timeout or disposal, or when release or die is called.
 */
package connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import app.bluetooth.BluetoothUtils
import app.bluetooth.Releasable
import app.bluetooth.SessionCallbacks
import de.valtalor.core.model.bluetooth.PairingParameters.BleScanParameters
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest.ExpectedConnectionType
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest.ExpectedConnectionType.DEFAULT
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest.ExpectedConnectionType.PROXIMITY
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest.ExpectedConnectionType.RECONNECT
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData.ConnectionRequest.ExpectedConnectionType.UNSUPPORTED
import logging.Logger
import app.pairing.PairingStreamFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import java.util.concurrent.TimeUnit

internal class BleDeviceScanner(
    private val bluetoothAdapter: BluetoothAdapter,
    private val leScanner: BluetoothLeScannerCompat,
    private val bluetoothStateReceiver: SessionCallbacks,
    private val scanCallbackProvider: PairingStreamFactory
) : BleScanner, Releasable {

    companion object

    /**
     * Guards scanResultEmitter and scanCallback, which are always set and cleared together inside
     * this lock.
     */
    private val lock = Object()
    private var scanResultEmitter: ObservableEmitter<ScanResult>? = null
    private var scanCallback: ScanCallback? = null

    init {
        // Hands this scanner, as a Releasable, to the session callbacks object; die later calls
        // die on that object as well.
        bluetoothStateReceiver.attach(this)
    }

    private fun startScan(bleScanParameters: BleScanParameters, emitter: ObservableEmitter<ScanResult>) = synchronized(lock) {
        Logger.debug("Not yet scanning...")
        val scanSettings = ScanSettings.Builder().setScanMode(1).build()
        // Filters for the two advertised service UUIDs
        val legacyOptimusFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("EDEB0000-EB7D-4F49-B749-4A78607395DD")).build()
        val newOptimusFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FCED-0000-1000-8000-00805F9B34FB")).build()

        // This runs again at subscription time because the check in the public startScan releases
        // the lock before subscribing, so a second scan could claim the emitter in between.
        if (scanResultEmitter != null) {
            Logger.info("DeviceEmitter already set... Returning error for the new subscription")
            emitter.onError(IllegalStateException("Scanning already in progress"))
        } else if (BluetoothUtils.isBluetoothEnabled(bluetoothAdapter)) {
            scanResultEmitter = emitter
            Logger.debug("Bluetooth enabled. Starting scan...")
            try {
                leScanner.startScan(
                    listOf(legacyOptimusFilter, newOptimusFilter),
                    scanSettings,
                    scanCallbackProvider.createStream(emitter).also { scanCallback = it }
                )
            } catch (e: RuntimeException) {
                // A scan that never started must not leave the scanner marked busy.
                scanResultEmitter = null
                scanCallback = null
                // Because this is rethrown from inside Observable.create's subscribe block, RxJava
                // delivers it to the subscriber as onError.
                throw e
            }

            // Disposing the chain, whether from firstOrError after a match or from the timeout,
            // runs stopScan here; if doOnNext already stopped the scan, this call finds no emitter
            // and only logs.
            emitter.setCancellable {
                stopScan()
            }

            Logger.debug("Scanning for bleScanParameters: $bleScanParameters")
        } else {
            Logger.debug("Bluetooth not enabled. Not starting scan!")
            emitter.onError(IllegalStateException("Bluetooth not enabled. Not starting scan!"))
        }
    }

    /**
     * Returns null when the manufacturer data parses to something other than a ConnectionRequest,
     * and the caller then drops the advertisement.
     */
    private fun getExpectedConnectionType(scanRecord: ScanRecord): ExpectedConnectionType? {
        val manufacturerData = scanRecord.manufacturerSpecificData
        if (manufacturerData == null || manufacturerData.size() == 0) {
            Logger.debug("manufacturerSpecificData is empty, assuming it is legacy advertising protocol.")
            return DEFAULT
        }

        Logger.debug("manufacturerSpecificData = ${manufacturerData.size()}")
        val connectionRequest = PgSpecificAdvertisingData.Factory(manufacturerData).create() as? ConnectionRequest
        return connectionRequest?.expectedConnectionTypeByDevice
    }

    private fun matchesProximityPairing(result: ScanResult, parameters: BleScanParameters): Boolean {
        val scanRecord = result.scanRecord ?: return false
        val deviceName = scanRecord.deviceName ?: return false
        val rssiThreshold = parameters.rssiThreshold
        if (rssiThreshold == null) {
            Logger.info("Proximity Pairing not enabled on Android side (or RSSI threshold just not provided), but there is a scanner expecting this type of connection.")
            return false
        }

        Logger.debug("Actual RSSI value is ${result.rssi}")
        // Both conditions must hold: with a threshold of -70, an RSSI of -65 passes and -80 fails,
        // whatever the name.
        return result.rssi >= rssiThreshold && deviceName.isProximityDeviceName()
    }

    private fun matchesScan2Pair(scanRecord: ScanRecord, parameters: BleScanParameters): Boolean {
        val deviceName = scanRecord.deviceName
        if (deviceName == null) {
            Logger.debug("Can't retrieve advertising name from ScanRecord. Ignoring it...")
            return false
        }

        val advertisingName = parameters.advertisingName
        if (advertisingName == null) {
            Logger.info("Advertising name for scanning BLE devices is not provided and can't be matched. Is Scan2Pair enabled?")
            return false
        }

        // This is an exact, case-sensitive comparison of the whole advertised name.
        return deviceName == advertisingName
    }

    // Device names that may take part in proximity pairing
    private fun String.isProximityDeviceName() = Regex("^(MARK2-|MARKB-|MD-|DLHS-|LEO-|MARK3-|MARKB2-)[0-9]{5,6}\$").matches(this)

    /**
     * A RECONNECT advertisement is accepted only when the caller marked this as a reconnection
     * attempt, and it still needs the Scan2Pair name match.
     */
    private fun matchesReconnection(scanRecord: ScanRecord, parameters: BleScanParameters) = parameters.isReconnectionAttempt && matchesScan2Pair(scanRecord, parameters)

    /**
     * The emitter is cleared before any error is signalled, so a stopScan re-entered from that
     * error's cancellation finds nothing to stop. With no emitter, nothing is stopped and only a
     * debug line is written.
     */
    private fun stopScan(exception: Exception? = null) = synchronized(lock) {
        val stopSuccessful = scanResultEmitter?.let {
            scanResultEmitter = null
            exception?.let(it::onError)
            leScanner.stopScan(scanCallback!!)
            scanCallback = null
            true
        } ?: false

        if (!stopSuccessful) {
            Logger.debug("Stopping scan with no scanResultEmitter!")
        }
    }

    override fun startScan(bleScanParameters: BleScanParameters): Single<FoundBleDeviceWrapper> {
        Logger.debug("Should start scan with bleScanParameters: $bleScanParameters")

        // This is a fast rejection for a scan that is already running; the authoritative check
        // repeats under the lock once the chain is subscribed.
        synchronized(lock) {
            if (scanResultEmitter != null) {
                val error = IllegalStateException("Scanning already in progress")
                Logger.info("DeviceEmitter already set... Returning error for the new connection attempt")
                return Single.error(error)
            }

            Logger.info("No deviceEmitter currently active")
        }

        // The scan starts only when the returned Single is subscribed, not when this method is
        // called.
        return Observable.create<ScanResult> { emitter -> startScan(bleScanParameters, emitter) }
            .filter { HasScanRecordPredicate(it) }
            .filter { result ->
                val scanRecord = with(result.scanRecord!!) {
                    // The manufacturer data in the advertisement decides which matching rule
                    // applies to this result.
                    val expectedConnectionType = getExpectedConnectionType(this)
                    Logger.info("Scanner's expected connection type is $expectedConnectionType")

                    when (expectedConnectionType) {
                        null -> {
                            Logger.info("Advertisement was not a Connection Request. Ignoring it...")
                            false
                        }

                        DEFAULT -> {
                            Logger.info("Checking if device matches Scan2Pair criteria.")
                            matchesScan2Pair(this, bleScanParameters)
                        }

                        RECONNECT -> {
                            Logger.info("Checking if device matches Reconnection criteria.")
                            matchesReconnection(this, bleScanParameters)
                        }

                        PROXIMITY -> {
                            Logger.info("Checking if device matches Proximity Pairing criteria.")
                            matchesProximityPairing(result, bleScanParameters)
                        }

                        UNSUPPORTED -> {
                            // Inside with, deviceName is the ScanRecord's advertised name, which
                            // may be null here.
                            Logger.info("Unsupported connection type expected by the scanner (deviceName=$deviceName). Ignoring it...")
                            Logger.info("Please update the app to use new pairing variant.")
                            false
                        }
                    }
                }
                // This holds the Boolean decision from the when expression and serves as the
                // filter's result.
                scanRecord
            }
            .timeout(bleScanParameters.scanDuration, TimeUnit.MILLISECONDS)
            .doOnError { LogErrorConsumer(it) }
            .doOnNext { stopScan() }
            .map { result ->
                val deviceName = result.scanRecord?.deviceName
                // Each accepting branch of the filter already required a non-null device name, so
                // results reaching this point carry one.
                if (deviceName != null) {
                    return@map FoundBleDeviceWrapper(
                        device = result.device,
                        advertisingName = deviceName
                    )
                }

                Logger.error("ScanRecord and device name in it should not be null in this point")
                throw IllegalStateException("ScanRecord and device name in it should not be null in this point")
            }
            .firstOrError()
    }

    /**
     * Stops any running scan without signalling an error to its subscriber, then tears down the
     * session callbacks object.
     */
    override fun die() {
        stopScan()
        bluetoothStateReceiver.die()
    }

    /**
     * Fails the active subscription with this exception and stops the platform scan; if no scan is
     * running, it only logs.
     */
    override fun release() {
        stopScan(IllegalStateException("Bluetooth disabled while scanning"))
    }

    /**
     * Drops results without a scan record, so the later filter can safely dereference scanRecord
     * with !!.
     */
    private object HasScanRecordPredicate : (ScanResult) -> Boolean {
        override fun invoke(result: ScanResult): Boolean {
            val scanResultExists = result.scanRecord != null
            if (!scanResultExists) {
                Logger.debug("Can't retrieve ScanRecord from ScanResult (yet). Ignoring it for now...")
            }

            return scanResultExists
        }
    }

    /**
     * Runs for every error in the chain, including the TimeoutException raised when no device
     * matches within scanDuration.
     */
    private object LogErrorConsumer : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.exception(throwable, "Error finding device: ${throwable.cause}")
        }
    }

    /**
     * Pairs the found device with its advertised name so callers do not have to read the scan
     * record again.
     */
    data class FoundBleDeviceWrapper(val device: BluetoothDevice, val advertisingName: String)
}
