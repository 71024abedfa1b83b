/*
 * Bridges display-device connection events and the display part of the intent API. A subscription
 * made at construction follows the connection status. It keeps the connected display device and
 * the last status, tells the set-screen handler about connects and disconnects, and broadcasts a
 * DISPLAY_STATE intent on each change. Incoming requests resend that stored status, open the
 * pairing screen, disconnect through the connection service, or forward a set-screen request whose
 * outcome is broadcast as a result intent. die disposes the subscriptions held.
 */
package api.intent

import android.content.Context
import android.content.Intent
import app.device2.DeviceApi
import app.device2.DeviceException
import app.device4.DeviceConnection
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.coreui.activities.PairingActivity
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import scanner.Terminable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class DisplayApiHandler(
    private val context: Context,
    private val intentBroadcaster: IntentApiBroadcaster,
    private val deviceService: DeviceConnection,
    private val intentSetScreenApiHandler: IntentSetScreenApiHandler
) : DisplayIntentApi,
    Terminable {
    private val disposables = CompositeDisposable()
    /**
     * Non-null only while a device with a display is connected; it decides whether a Disconnected
     * event or a disconnect request has any effect.
     */
    private var displayDevice: DeviceApi? = null
    /**
     * Starts as Disconnected, so a state request made before any display connects reports
     * DISCONNECTED; it changes only for display devices.
     */
    private var connectionStatus: BluetoothConnectionStatus = BluetoothConnectionStatus.Disconnected()
    init {
        // Subscribed in init, so status tracking starts with construction and lasts until die
        // disposes it.
        disposables.add(deviceService.observeConnectionStatus().subscribe(this::handleConnectionStatus))
    }

    private fun handleConnectionStatus(status: BluetoothConnectionStatus) {
        when (status) {
            is BluetoothConnectionStatus.Connected -> {
                // Connections of devices without a display are ignored: the stored device and
                // status stay as they were, and nothing is broadcast.
                if (status.device.hasDisplay()) {
                    intentSetScreenApiHandler.onDisplayConnected(status.device)
                    displayDevice = status.device
                    connectionStatus = status
                    broadcastStatusText(connectionStatus)
                }
            }
            is BluetoothConnectionStatus.Disconnected -> {
                // Only a display that was being tracked triggers this path, so a Disconnected
                // event while no display is held is dropped without a broadcast.
                if (displayDevice != null) {
                    intentSetScreenApiHandler.onDisplayDisconnected()
                    displayDevice = null
                    connectionStatus = status
                    broadcastStatusText(connectionStatus)
                }
            }
            else -> Unit
        }
    }

    private fun broadcastStatusText(connectionStatus: BluetoothConnectionStatus) {
        // Maps the status to the text sent in the DISPLAY_STATE extra; HardwareConnected returns
        // early, so no intent is sent for it.
        val statusText = when (connectionStatus) {
            is BluetoothConnectionStatus.Error -> "ERROR"
            is BluetoothConnectionStatus.Disconnected -> "DISCONNECTED"
            is BluetoothConnectionStatus.DisconnectedAndSearching -> "RECONNECTING"
            is BluetoothConnectionStatus.Connecting -> "CONNECTING"
            is BluetoothConnectionStatus.Connected -> "CONNECTED"
            is BluetoothConnectionStatus.Searching -> "SEARCHING"
            is BluetoothConnectionStatus.HardwareConnected -> return
        }
        broadcastDisplayState(statusText)
    }

    private fun broadcastDisplayState(state: String) {
        val intent = Intent()
        with(intent) {
            action = "com.valtalor.api.DISPLAY_STATE"
            putExtra("com.valtalor.api.extra.DISPLAY_STATE", state)
        }
        intentBroadcaster.broadcast(intent)
    }

    private fun disconnectDisplay() {
        if (displayDevice == null) {
            Timber.d("Display disconnect neglected. Display device not connected")
        } else {
            Timber.d("disconnecting from Display because in Intent called for it")
            deviceService.disconnect()
        }
    }

    override fun setScreen(intent: Intent) {
        // The first lambda handles errors and the trailing one handles completion; a
        // TimeoutException2 is reported as the busy message, and any other error with its own
        // message.
        val disposable = intentSetScreenApiHandler.setScreen(intent).subscribeBy(
            {
                when (it) {
                    is DeviceException.TimeoutException2 ->
                        sendSetScreenResult(
                            false,
                            "ERROR: The display device is currently busy!"
                        )
                    else -> sendSetScreenResult(false, it.message)
                }

            }) {
            sendSetScreenResult(true, null)
        }

        // Keeping the disposable lets die cancel a set-screen call still in flight, so no result
        // is broadcast after that.
        disposable.addTo(disposables)
    }

    private fun sendSetScreenResult(success: Boolean, error: String?) {
        val intent = Intent()
        with(intent) {
            action = "com.valtalor.api.SET_DISPLAY_SCREEN_RESULT"
            putExtra("com.valtalor.api.extra.DISPLAY_SET_SCREEN_SUCCESS", success)
            // The error extra is added only when a message exists, so success results, and errors
            // whose message is null, carry just the success flag.
            error?.let { putExtra("com.valtalor.api.extra.DISPLAY_SET_SCREEN_ERROR", it) }
        }
        intentBroadcaster.broadcast(intent)
    }

    override fun connectDisplay(intent: Intent) {
        val deviceName = intent.getStringExtra("com.valtalor.api.extra.DISPLAY_DEVICE_NAME")
        // The device name is read only for this log; the pairing screen opens whether or not a
        // name was sent.
        if (deviceName.isNullOrEmpty()) {
            Timber.tag("PGAPI").i(
                "Did not receive a device Name via Intent"
            )
        }
        openPairingScreen()
    }

    private fun resendConnectionState() {
        broadcastStatusText(connectionStatus)
    }

    private fun openPairingScreen() {
        PairingActivity.start(context)
    }

    override fun getDisplayState(intent: Intent) {
        resendConnectionState()
    }

    override fun disconnect(intent: Intent) {
        disconnectDisplay()
    }

    /**
     * Disposes the status subscription and any pending set-screen calls; a disposed
     * CompositeDisposable disposes anything added later at once, so set-screen calls made after
     * this never report a result.
     */
    override fun die() {
        disposables.dispose()
    }

    companion object
}
