/*
 * Connects a scanner device's connection and config to other apps through Intents. The constructor
 * subscribes to the device service's connection status. The last status and the connected device
 * are stored, and each change is broadcast as a SCANNER_STATE Intent. Incoming requests open the
 * pairing screen, disconnect, rebroadcast the stored state, or query or set the device config and
 * broadcast the reply. Scanned barcodes are packed into Intents that carry the content under
 * several key families, then broadcast or used to start an activity by action or by component.
 */
package api.intent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.device2.DeviceApi
import app.device2.MarkConfig
import app.device4.DeviceConnection
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.coreui.activities.PairingActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.nio.charset.Charset
import logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy

class ScannerBroadcaster(
        private val context: Context,
        private val broadcaster: IntentApiBroadcaster,
        private val deviceService: DeviceConnection
) : ScannerIntentApiHandler {

    /**
     * Starts as Disconnected, so a state request before any status update is answered with
     * "DISCONNECTED".
     */
    private var connectionStatus: BluetoothConnectionStatus = BluetoothConnectionStatus.Disconnected()
    private val disposables = CompositeDisposable()

    /**
     * Set only on Connected and cleared only on Disconnected; statuses such as Error or Connecting
     * leave the previous device in place.
     */
    private var displayDevice: DeviceApi? = null

    /**
     * The subscription starts in the constructor, so a status the service emits synchronously is
     * handled and broadcast before construction finishes.
     */
    init {
        disposables.add(
                deviceService.observeConnectionStatus().subscribe { onConnectionStatus(it) }
        )
    }

    /**
     * A null intent becomes a null bundle, which handleConfig treats as a config query.
     */
    override fun handleConfigRequest(intent: Intent?) {
        handleConfig(intent?.extras)
    }

    override fun connectScanner(intent: Intent) {
        openPairingScreen()
    }

    override fun getScannerState(intent: Intent) {
        rebroadcastStatus()
    }

    override fun disconnectScanner(intent: Intent) {
        disconnectScanner()
    }

    override fun sendStartActivityAction(barcode: ScannedBarcodeEventData, action: String?) {
        broadcaster.startActivity(createBarcodeIntentWithAction(barcode, action))
    }

    override fun sendIntent(barcode: ScannedBarcodeEventData, action: String?) {
        broadcaster.broadcast(createBarcodeIntentWithAction(barcode, action))
    }

    /**
     * If either name is null or empty, the barcode is dropped after logging and no activity is
     * started.
     */
    override fun sendStartActivityComponent(barcode: ScannedBarcodeEventData, packageName: String?, activity: String?) {
        if (packageName.isNullOrEmpty() || activity.isNullOrEmpty()) {
            Logger.error("Some component data for startActivity() are missing: " +
                    "\n package = $packageName" +
                    " \n activity = $activity")
        } else {
            broadcaster.startActivity(createBarcodeIntentWithComponent(barcode, packageName, activity))
        }
    }

    private fun openPairingScreen() {
        PairingActivity.start(context)
    }

    private fun rebroadcastStatus() {
        broadcastConnectionStatus(connectionStatus)
    }

    private fun disconnectScanner() {
        Logger.debug("disconnecting from Scanner because the SDK called it")
        deviceService.disconnect()
    }

    private fun handleConfig(config: Bundle?) {
        // without a bundle the connected MARK is only queried for its config
        val markConfig = config
                ?.let {
                    (try {
                        // A bundle without the nested CONFIG_BUNDLE still builds a MarkConfig with
                        // a null flag, so it is treated as a set, not a query.
                        MarkConfig(
                                it.getBundle("com.valtalor.api.extra.CONFIG_BUNDLE")
                                        ?.getBooleanExtra("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED")
                        )
                    } catch (e: Exception) {
                        Logger.exception(e, "PGAPI: Error parsing the provided config")
                        // This non-local return leaves handleConfig, so a malformed value sends no
                        // command at all.
                        return
                    }).also {
                        "PGAPI: Setting config $it on connected MARK".also { Logger.info(it) }
                    }
                }
                ?: run {
                    "PGAPI: Querying connected MARK for it\'s config".also { Logger.info(it) }
                    // Reached only when the Intent had no extras, because the let branch either
                    // returns or yields a MarkConfig; a null config in the command is the query.
                    null
                }

        // A missing or non-Boolean value counts as false.
        val replace = (config?.get("com.valtalor.api.extra.REPLACE_QUEUE") as? Boolean) ?: false
        // With no device stored, only the warning is logged and no CONFIG broadcast follows;
        // otherwise the device's reply, to a query or a set, is broadcast through broadcastConfig.
        displayDevice?.sendCommand(PgCommand(markConfig, PgCommandParams(replace)))
                ?.subscribeBy(
                        onError = { Logger.exception(it, "PGAPI: Error getting/setting config") },
                        onSuccess = { broadcastConfig(it) }
                )
                ?.also { disposables.add(it) }
                ?: run {
                    Logger.warn("PGAPI: No MARK connected")
                }
    }

    /**
     * A null defaultScanAckEnabled leaves the key out of the nested bundle, so receivers see it as
     * absent rather than false.
     */
    private fun broadcastConfig(config: MarkConfig) {
        broadcaster.broadcast(
                Intent().apply {
                    action = "com.valtalor.api.CONFIG"
                    putExtra(
                            "com.valtalor.api.extra.CONFIG_BUNDLE", Bundle().apply {
                                config.defaultScanAckEnabled?.let {
                                    putBoolean("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED", it)
                                }
                            }
                    )
                }
        )
    }

    /**
     * Every status is stored, including HardwareConnected, even though broadcastConnectionStatus
     * sends nothing for it.
     */
    private fun onConnectionStatus(connectionStatus: BluetoothConnectionStatus) {
        when (connectionStatus) {
            is BluetoothConnectionStatus.Connected -> {
                displayDevice = connectionStatus.device
            }
            is BluetoothConnectionStatus.Disconnected -> {
                displayDevice = null
            }
            else -> {}
        }
        this.connectionStatus = connectionStatus
        broadcastConnectionStatus(connectionStatus)
    }

    private fun broadcastConnectionStatus(connectionStatus: BluetoothConnectionStatus) {
        // The when is an expression without else, so a new status subtype must be mapped here.
        // HardwareConnected returns early, so neither a change to it nor a state request while it
        // is current produces a broadcast.
        val status = when (connectionStatus) {
            is BluetoothConnectionStatus.Error -> "ERROR"
            is BluetoothConnectionStatus.Disconnected -> "DISCONNECTED"
            is BluetoothConnectionStatus.DisconnectedAndSearching -> "RECONNECTING"
            is BluetoothConnectionStatus.Connecting -> "CONNECTING"
            is BluetoothConnectionStatus.Connected -> "CONNECTED"
            is BluetoothConnectionStatus.Searching -> "SEARCHING"
            is BluetoothConnectionStatus.HardwareConnected -> return
        }
        broadcastScannerState(status)
    }

    private fun broadcastScannerState(state: String) {
        broadcaster.broadcast(
                Intent().apply {
                    action = "com.valtalor.api.SCANNER_STATE"
                    putExtra("com.valtalor.api.extra.SCANNER_STATE", state)
                }
        )
    }

    /**
     * A null or blank action falls back to the generic action; " " becomes
     * "com.valtalor.api.BARCODE".
     */
    private fun createBarcodeIntentWithAction(barcode: ScannedBarcodeEventData, action: String?): Intent {
        return createBarcodeIntent(barcode).also {
            it.action = if (action.isNullOrBlank()) "com.valtalor.api.BARCODE" else action
        }
    }

    /**
     * Setting a component makes the Intent explicit, aimed at the named class in that package.
     */
    private fun createBarcodeIntentWithComponent(barcode: ScannedBarcodeEventData, packageName: String, className: String): Intent {
        return createBarcodeIntent(barcode).also {
            it.component = ComponentName(packageName, className)
        }
    }

    private fun createBarcodeIntent(barcode: ScannedBarcodeEventData): Intent {
        val intent = Intent()
        // The same content goes under the ValtaLor key and both datawedge-style key families, so
        // receivers that read any of these keys get the barcode.
        intent.putExtra("com.symbol.datawedge.data_string", barcode.barcodeContent)
        intent.putExtra("com.valtalor.api.extra.BARCODE_DATA", barcode.barcodeContent)
        intent.putExtra("com.motorolasolutions.emdk.datawedge.data_string", barcode.barcodeContent)

        // provide the scan bytes as well, encoded with the default charset
        intent.putExtra("com.motorolasolutions.emdk.datawedge.decode_data", barcode.barcodeContent.toByteArray(Charset.defaultCharset()))
        intent.putExtra("com.symbol.datawedge.decode_data", barcode.barcodeContent.toByteArray(Charset.defaultCharset()))
        // provide the symbology information if the barcode has one
        if (barcode.hasSymbology) {
            intent.putExtra("com.symbol.datawedge.label_type", barcode.barcodeSymbology.getDataWedgeLabel())
            intent.putExtra("com.motorolasolutions.emdk.datawedge.label_type", barcode.barcodeSymbology.getDataWedgeLabel())
            intent.putExtra("com.valtalor.api.extra.BARCODE_SYMBOLOGY", barcode.barcodeSymbology.valtaLorLabel)
        }
        // These values are the same for every barcode; nothing from ScannedBarcodeEventData feeds
        // them.
        intent.putExtra("com.symbol.datawedge.source", "scanner")
        intent.putExtra("com.motorolasolutions.emdk.datawedge.source", "scanner")
        intent.putExtra("com.symbol.datawedge.decoded_mode", "single_decode")
        return intent
    }

    companion object {
        /**
         * The cast gives null for a missing key but throws ClassCastException for a value of
         * another type, which handleConfig catches as a parse error.
         */
        private fun Bundle.getBooleanExtra(key: String): Boolean? = this[key] as Boolean?
    }
}
