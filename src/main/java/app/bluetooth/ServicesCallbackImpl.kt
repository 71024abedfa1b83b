package app.bluetooth

import android.content.Context
import android.content.Intent
import app.device4.ServiceBinder
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.websockets.model.StreamsApiMessage
import scanner.ScanCallbacks

/**
 * Where the rule actions deliver their results. It reaches the service's components through the
 * ServiceBinder:
 * keyboard output goes to the keyboard manager, SDK output to the SDK clients registered with
 * addBarcodeListener, web socket events to the web socket integration and MQTT events to the MQTT
 * integration.
 */
internal class ServicesCallbackImpl(
    private val context: Context,
    private val binder: ServiceBinder,
) : ScanCallbacks {

    override fun onBarcodeScanned(eventData: ScannedBarcodeEventData) {
        binder.getKeyboardManager().onBarcodeScanned(eventData)
    }

    override fun onBarcodeScannedTimed(
        eventData: ScannedBarcodeEventData,
        time0: Long,
        time1: Long,
        time2: Long,
    ) {
        binder.getKeyboardManager().onBarcodeScannedTimed(eventData, time0, time1, time2)
    }

    override fun onReset() {
        binder.getKeyboardManager().onReset()
    }

    override fun onStatusCode(code: Int) {
        binder.getKeyboardManager().onStatusCode(code)
    }

    override fun onBarcodeReceived(eventData: ScannedBarcodeEventData) {
        // Every registered SDK client gets the barcode; with none registered it is dropped.
        binder.getConnectedServices().values.forEach { listener ->
            listener.onBarcodeScanned(eventData)
        }
    }

    override fun sendEvent(message: StreamsApiMessage) {
        // getLocationSource() returns the web socket integration
        binder.getLocationSource().sendOverWebSocket(message)
    }

    override fun onStreamsMessage(message: StreamsApiMessage) {
        // getSessionStore() returns the MQTT integration
        binder.getSessionStore().onStreamsMessage(message)
    }

    override fun startActivityIntent(intent: Intent) {
        // Started from the service, outside any activity, so the intent needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
