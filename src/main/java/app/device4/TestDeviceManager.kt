/*
 * Simulates a scanner for testing. It turns exported broadcast intents into barcode, trigger and
 * device-info events, and into connection calls on a DeviceConnection. On construction it
 * registers the receiver, seeds the device info with a fixed test record and subscribes to the
 * connection status. Barcodes and triggers are emitted only while that status is Connected with a
 * SimulatedMarkDevice. Connect, connecting, error and disconnect intents change no local state
 * themselves: they go to deviceService, whose status stream then sets the connected flag.
 */
package app.device4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.Symbology
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.services.TestDeviceInformation
import app.license.SimulatedMarkDevice
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import logging.Logger
import disposal.DisposableBag
import disposal.addTo

class TestDeviceManager(
    private val context: Context,
    private val deviceService: DeviceConnection
) : EventSource {

    companion object {
        /**
         * Actions the receiver listens for; TEST_DATA and ACTION_TEST_SDK_DATA are handled alike,
         * as a scanned barcode.
         */
        private const val TEST_DATA = "de.valtalor.core.events.providers.ACTION.TEST_DATA"
        private const val ACTION_TEST_SDK_DATA = "de.valtalor.core.events.providers.ACTION.TEST_SDK_DATA"
        private const val ACTION_TEST_SDK_CONNECT = "de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"
        private const val ACTION_TEST_SDK_DISCONNECT = "de.valtalor.core.events.providers.ACTION.TEST_SDK_DISCONNECT"
        private const val ACTION_TEST_DEVICE_INFO = "de.valtalor.core.events.providers.ACTION.TEST_DEVICE_INFO"
        private const val ACTION_TEST_DOUBLE_TRIGGER = "de.valtalor.core.events.providers.ACTION.TEST_DOUBLE_TRIGGER"
        private const val ACTION_TEST_TRIPLE_TRIGGER = "de.valtalor.core.events.providers.ACTION.TEST_TRIPLE_TRIGGER"
        private const val ACTION_TEST_SDK_HW_CONNECTED = "de.valtalor.core.events.providers.ACTION.TEST_SDK_HW_CONNECTED"
        private const val ACTION_TEST_SDK_CONNECTING = "de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECTING"
        private const val ACTION_TEST_SDK_CONNECTION_ERROR = "de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECTION_ERROR"
        /**
         * Extra keys read from incoming intents: the barcode text, an optional symbology name, and
         * a JSON device-info string.
         */
        private const val EXTRA_DATA = "de.valtalor.core.events.providers.EXTRA.SCANNED_DATA"
        private const val EXTRA_SCANNED_SYMBOLOGY = "de.valtalor.core.events.providers.EXTRA.SCANNED_SYMBOLOGY"
        private const val EXTRA_DEVICE_INFO = "de.valtalor.core.events.providers.EXTRA.DEVICE_INFO"

        /**
         * Seeded into deviceInfoSubject in init, so observers get a value before any device-info
         * intent arrives. Its serial does not start with "MD", so isMdDevice stays false until
         * this record is replaced.
         */
        private val testDeviceInfo = DeviceInfo(
            "Sample Labs Ltd", "TEST MARK",
            serialNumber = "TESTING"
        )
    }

    /**
     * True only while the latest connection status is Connected with a SimulatedMarkDevice; it
     * gates sendTestBarcode and both trigger methods.
     */
    private var deviceConnected: Boolean = false
    private var connectionStatus: BluetoothConnectionStatus? = null
    private var device: SimulatedMarkDevice? = null
    private var registered = false
    /**
     * Publish subjects keep no history: barcodes and triggers sent while nobody is subscribed are
     * lost.
     */
    private val scannedBarcodeSubject: Subject<ScannedBarcodeEventData> = PublishSubject.create()
    /**
     * A BehaviorSubject, so new observers get the latest info and isMdDevice can read its current
     * value.
     */
    private val deviceInfoSubject: BehaviorSubject<DeviceInfo> = BehaviorSubject.create()
    private val triggerSubject: Subject<PgTrigger> = PublishSubject.create()

    /**
     * Holds the connection-status subscription made in init.
     */
    private val disposables = DisposableBag.create()

    /**
     * Emits a DOUBLE_CLICK trigger tagged 1; when no simulated device is connected it only logs a
     * warning.
     */
    fun sendDoubleTrigger() {
        if (deviceConnected) {
            Logger.debug("send a double trigger event to the simulated mark")
            triggerSubject.onNext(PgTrigger(1, PgGesture.DOUBLE_CLICK))
        } else {
            Logger.warn("tried to send a double trigger event, but failed as no scanner is connected")
        }
    }

    /**
     * Called by the receiver for data intents and open to direct callers; drops the barcode with a
     * warning when not connected.
     */
    fun sendTestBarcode(scannedBarcodeEventData: ScannedBarcodeEventData) {
        if (deviceConnected) {
            Logger.debug("send a test barcode to the simulated mark")
            scannedBarcodeSubject.onNext(scannedBarcodeEventData)
        } else {
            Logger.warn("tried to send a test barcode, but failed as no mark is connected")
        }
    }

    /**
     * Publishes a DeviceInfo that holds only the parsed firmware revision and serial number,
     * replacing the seeded record; every other field is left to DeviceInfo's defaults.
     */
    fun setTestDeviceInfo(data: String) {
        val gson = Gson()
        try {
            // A null parse result reaches the error log after the Elvis, and malformed JSON throws
            // JsonSyntaxException; neither case emits anything.
            gson.fromJson(data, TestDeviceInformation::class.java)?.let { testInfo ->
                deviceInfoSubject.onNext(
                    DeviceInfo(
                        firmwareRevision = testInfo.firmwareVersion,
                        serialNumber = testInfo.serialNumber
                    )
                )
                Logger.debug("Received test deviceInfo: $testInfo")
            } ?: Logger.error("Received SET_DEVICE_INFO intent, but with wrongly formatted data.")
        } catch (e: JsonSyntaxException) {
            Logger.error("Received SET_DEVICE_INFO intent, but data was not valid JSON.")
        }
    }

    /**
     * Same as sendDoubleTrigger but with a TRIPLE_CLICK gesture.
     */
    fun sendTripleTrigger() {
        if (deviceConnected) {
            Logger.debug("send a double trigger event to the simulated mark")
            triggerSubject.onNext(PgTrigger(1, PgGesture.TRIPLE_CLICK))
        } else {
            Logger.warn("tried to send a double trigger event, but failed as no scanner is connected")
        }
    }

    /**
     * A missing value or serial gives false. Example: serial "MD1234" gives true, while the seeded
     * "TESTING" gives false.
     */
    private fun isMdDevice(): Boolean {
        return deviceInfoSubject.value?.serialNumber?.startsWith("MD") ?: false
    }

    /**
     * These return the subjects themselves, so holders can also push events into them.
     */
    override fun observeBarcodes(): Subject<ScannedBarcodeEventData> {
        return this.scannedBarcodeSubject
    }

    override fun observeTriggers(): Subject<PgTrigger> {
        return this.triggerSubject
    }

    override fun observeDeviceInfo(): BehaviorSubject<DeviceInfo> {
        return this.deviceInfoSubject
    }

    /**
     * Dispatches on the intent action; a null intent or an unlisted action is ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                TEST_DATA, ACTION_TEST_SDK_DATA -> {
                    // Data intents without the scanned-data extra are only logged.
                    intent.getStringExtra(EXTRA_DATA)?.let { testData ->
                        Logger.debug("Test data incoming: $testData")
                        // A missing symbology extra still produces Symbology(null), so the event
                        // always carries a symbology object.
                        val symbology = intent.getStringExtra(EXTRA_SCANNED_SYMBOLOGY)
                            ?.let { Symbology(it) } ?: Symbology(null)
                        sendTestBarcode(
                            ScannedBarcodeEventData(
                                barcodeContent = testData,
                                barcodeSymbology = symbology
                            )
                        )
                    } ?: Logger.debug("Test Scan Action received without data.")
                }
                // Asks deviceService for pairing mode with this manager as source, passing whether
                // the current serial starts with "MD".
                ACTION_TEST_SDK_CONNECT -> notifyConnect()
                // The error, connecting and hardware-connected intents push a status straight to
                // deviceService; only a later Connected status from its stream sets
                // deviceConnected.
                ACTION_TEST_SDK_CONNECTION_ERROR ->
                    dispatchConnectionStatus(
                        BluetoothConnectionStatus.Disconnected(
                            BluetoothConnectionStatus.Disconnected.Reason.UNKNOWN
                        )
                    )
                ACTION_TEST_SDK_CONNECTING ->
                    dispatchConnectionStatus(BluetoothConnectionStatus.Connecting())
                ACTION_TEST_SDK_HW_CONNECTED ->
                    dispatchConnectionStatus(BluetoothConnectionStatus.HardwareConnected())
                // The disconnect is reported with reason USER.
                ACTION_TEST_SDK_DISCONNECT -> disconnect()
                ACTION_TEST_DEVICE_INFO -> {
                    val deviceInfoString = intent.getStringExtra(EXTRA_DEVICE_INFO)
                    if (deviceInfoString == null) {
                        // Without the extra, the device info is left unchanged.
                        Logger.error("Received SET_DEVICE_INFO intent, but without data.")
                    } else {
                        setTestDeviceInfo(deviceInfoString)
                    }
                }
                ACTION_TEST_DOUBLE_TRIGGER -> sendDoubleTrigger()
                ACTION_TEST_TRIPLE_TRIGGER -> sendTripleTrigger()
            }
        }
    }

    init {
        Logger.debug("Test data registerReceiver")
        // Registered as exported, so broadcasts sent from outside the app are delivered to the
        // receiver.
        ContextCompat.registerReceiver(context, receiver, IntentFilter().also { intentFilter ->
            intentFilter.addAction(TEST_DATA)
            intentFilter.addAction(ACTION_TEST_SDK_DATA)
            intentFilter.addAction(ACTION_TEST_SDK_CONNECT)
            intentFilter.addAction(ACTION_TEST_SDK_DISCONNECT)
            intentFilter.addAction(ACTION_TEST_DEVICE_INFO)
            intentFilter.addAction(ACTION_TEST_DOUBLE_TRIGGER)
            intentFilter.addAction(ACTION_TEST_TRIPLE_TRIGGER)
            intentFilter.addAction(ACTION_TEST_SDK_HW_CONNECTED)
            intentFilter.addAction(ACTION_TEST_SDK_CONNECTING)
            intentFilter.addAction(ACTION_TEST_SDK_CONNECTION_ERROR)
        }, ContextCompat.RECEIVER_EXPORTED)
        registered = true
        deviceInfoSubject.onNext(testDeviceInfo)
        // Each status update rewrites the cached device. Any state other than Connected with a
        // SimulatedMarkDevice clears the flag, so a non-simulated device or a Connecting status
        // blocks test events.
        deviceService.observeConnectionStatus().subscribe { connectionStatus ->
            this.connectionStatus = connectionStatus
            when (connectionStatus) {
                is BluetoothConnectionStatus.Connected -> {
                    when (val connectedDevice = connectionStatus.device) {
                        is SimulatedMarkDevice -> {
                            this.device = connectedDevice
                            this.deviceConnected = true
                        }
                        else -> {
                            this.device = null
                            this.deviceConnected = false
                        }
                    }
                }
                else -> {
                    this.deviceConnected = false
                    this.device = null
                }
            }
        }.addTo(disposables)
    }

    /**
     * Called by the receiver for the connect intent; the "MD" check uses whatever device info was
     * last published.
     */
    fun notifyConnect() {
        deviceService.setPairingMode(this, isMdDevice())
    }

    /**
     * Passes a status to deviceService unchanged; the receiver uses it for the connecting,
     * hardware-connected and error intents.
     */
    fun dispatchConnectionStatus(connectionStatus: BluetoothConnectionStatus) {
        deviceService.setConnectionStatus(connectionStatus)
    }

    fun disconnect() {
        deviceService.disconnect(BluetoothConnectionStatus.Disconnected.Reason.USER)
    }
}
