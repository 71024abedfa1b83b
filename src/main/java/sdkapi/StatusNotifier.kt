/*
 * Turns scanner events into ScannerMessage2 messages and pushes them through
 * SdkBinder.sendToClients to every registered SDK client. Each notify method builds one bundle
 * from its event, wraps it in a fresh ScannerMessage2 with only that bundle set, and hands it to
 * send. No state is kept between calls, so the methods can be called in any order.
 */
package sdkapi

import app.device.BarcodeData
import app.device.ButtonClick
import app.device.ButtonGesture
import app.device.ConnectionStatus
import app.device.DeviceModel
import app.device.ScannerMessage2
import app.device.StatusResult
import app.device.UnblockRequest
import app.device4.DeviceState
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus

/**
 * Pushes scanner events to the SDK clients registered with the binder, each as a ScannerMessage2
 * carrying the matching event bundle.
 */
class StatusNotifier(private val binder: SdkBinder) {

    /**
     * The device type is DEVICE3 for an SDK-capable device and MARK2 otherwise, the same split
     * the is-connected request makes between isBusy and isReady.
     */
    fun notifyConnectionStatus(status: BluetoothConnectionStatus, isSdkDevice: Boolean) {
        // The when is used as an expression without an else, so it must cover every status type; a
        // new type would fail to compile here until it is mapped. HardwareConnected is reported as
        // SETTING_UP, and DisconnectedAndSearching as RECONNECTING rather than SEARCHING.
        val state = when (status) {
            is BluetoothConnectionStatus.Error -> ConnectionStatus.State.ERROR
            is BluetoothConnectionStatus.Disconnected -> ConnectionStatus.State.DISCONNECTED
            is BluetoothConnectionStatus.Connecting -> ConnectionStatus.State.CONNECTING
            is BluetoothConnectionStatus.HardwareConnected -> ConnectionStatus.State.SETTING_UP
            is BluetoothConnectionStatus.Connected -> ConnectionStatus.State.CONNECTED
            is BluetoothConnectionStatus.DisconnectedAndSearching -> ConnectionStatus.State.RECONNECTING
            is BluetoothConnectionStatus.Searching -> ConnectionStatus.State.SEARCHING
        }
        val bundle = ConnectionStatus.newBuilder()
            .setStatus(state)
            .setDeviceType(if (isSdkDevice) DeviceModel.DEVICE3 else DeviceModel.MARK2)
            .build()
        send(ScannerMessage2.newBuilder().setStatusBundle(bundle).build())
    }

    fun notifyScannerConfiguration(result: DeviceState) {
        // Only the status code of the device state is forwarded.
        val bundle = StatusResult.newBuilder().setStatusCode(result.status.getStatus()).build()
        send(ScannerMessage2.newBuilder().setScannerConfigurationChangeBundle(bundle).build())
    }

    fun notifyButtonPressed(buttonId: Int) {
        val bundle = ButtonClick.newBuilder().setButtonId(buttonId).build()
        send(ScannerMessage2.newBuilder().setButtonPressedBundle(bundle).build())
    }

    fun notifyTriggerUnblocked(trigger: PgTrigger) {
        // The gesture is matched by its index; an index with no Gesture constant is sent as
        // GESTURE_INVALID instead of failing.
        val gesture = ButtonGesture.newBuilder()
            .setButtonId(trigger.buttonId)
            .setGesture(ButtonGesture.Gesture.forNumber(trigger.gesture.index) ?: ButtonGesture.Gesture.GESTURE_INVALID)
            .build()
        val bundle = UnblockRequest.newBuilder().setUnblockedBy(gesture).build()
        send(ScannerMessage2.newBuilder().setTriggersUnblockedBundle(bundle).build())
    }

    /**
     * A barcode without symbology is sent with an empty symbology.
     */
    fun notifyBarcodeScanned(data: ScannedBarcodeEventData) {
        val bundle = BarcodeData.newBuilder()
            .setValue(data.barcodeContent)
            .setSymbology(data.barcodeSymbology.valtaLorLabel ?: "")
            .build()
        send(ScannerMessage2.newBuilder().setBarcodeBundle(bundle).build())
    }

    /**
     * All notifications go through this one call, which encodes the message once for all clients.
     */
    private fun send(message: ScannerMessage2) = binder.sendToClients(message)
}
