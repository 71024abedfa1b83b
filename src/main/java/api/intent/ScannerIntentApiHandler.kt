package api.intent

import android.content.Intent
import de.valtalor.core.model.ScannedBarcodeEventData

/**
 * Scanner side of the intent API: the scanner requests the router dispatches, and the barcode
 * output that rules send to other apps.
 */
interface ScannerIntentApiHandler {

    /**
     * Broadcasts the current scanner state again (GET_SCANNER_STATE).
     */
    fun getScannerState(intent: Intent)

    /**
     * Opens the pairing screen (CONNECT).
     */
    fun connectScanner(intent: Intent)

    /**
     * Disconnects the connected scanner (DISCONNECT).
     */
    fun disconnectScanner(intent: Intent)

    /**
     * With null, queries the connected scanner for its config (GET_CONFIG). With an intent, sets
     * the config it carries (SET_CONFIG). The resulting config is broadcast either way.
     */
    fun handleConfigRequest(intent: Intent?)

    /**
     * Starts an activity with the barcode, using the given action or the default barcode action.
     */
    fun sendStartActivityAction(barcode: ScannedBarcodeEventData, action: String?)

    /**
     * Broadcasts the barcode, using the given action or the default barcode action.
     */
    fun sendIntent(barcode: ScannedBarcodeEventData, action: String?)

    /**
     * Starts the given activity of the given package with the barcode.
     */
    fun sendStartActivityComponent(
        scannedBarcodeEvent: ScannedBarcodeEventData,
        appPackage: String?,
        activityClassPath: String?
    )
}
