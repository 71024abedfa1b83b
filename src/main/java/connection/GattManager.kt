package connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.device2.DeviceApi
import app.ble.BleDevice
import de.valtalor.core.ble.ConnectionInterruptedException
import disposal.Disposer
import disposal.addTo
import timber.log.Timber
import app.injection.GattComponent
import java.util.LinkedList
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleManager.BleManagerGattCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.bluetooth.Wrapper

/**
 * Drives one BLE connection at a time through the BleManager request queue. connectDevice arms a
 * pending emitter, and the GattCallback fills it in. isRequiredServiceSupported builds a fresh
 * ConnectionState from the discovered GATT, initialize wires each transmitter to GATT requests,
 * and the BleDevice initialization either completes or fails the emitter.
 */
open class GattManager(context: Context, private val pgDeviceComponentFactory: GattComponent.Factory) :
    BleManager(context) {
    /**
     * Guards connectEmitter in connectDevice, onDeviceReady and emitError, so only one thread
     * swaps or finishes the pending emitter at a time.
     */
    private val lock = Any()

    /**
     * Collects every Rx subscription made in initialize(); die() clears it, ending all transmitter
     * wiring at once.
     */
    private val scope = Disposer.create()
    /**
     * Replaced on each service discovery and reset whenever a new connect starts or die() runs, so
     * it only describes the latest link.
     */
    private var deviceSession: ConnectionState? = null
    /**
     * Non-null only while a connection attempt waits for a result; onDeviceReady and emitError
     * null it before signalling, so each attempt gets one terminal event from them.
     */
    private var connectEmitter: ObservableEmitter<Wrapper<DeviceApi>>? = null

    /**
     * Queued work run once after die()'s disconnect finishes, on success or failure alike, then
     * emptied.
     */
    private val disconnectCallbacks = LinkedList<() -> Unit>()

    private var gattCallback: GattCallback? = null

    override fun getGattCallback(): BleManagerGattCallback {
        // Creates the callback lazily on first use and returns the same instance afterwards.
        return gattCallback ?: createGattCallback().also { gattCallback = it }
    }

    private fun createGattCallback(): GattCallback {
        return GattCallback()
    }

    /**
     * Assigned in isRequiredServiceSupported before it is used to inject the new session.
     */
    private lateinit var pgDeviceComponent: GattComponent

    /**
     * Asks BleManager to clear the device's GATT cache on disconnect, so the next connection
     * rediscovers services.
     */
    override fun shouldClearCacheWhenDisconnected(): Boolean = true

    /**
     * The previous session is reset when this is called, but the connect request is only enqueued
     * when the Observable is subscribed. A successful attempt emits Wrapper(null) on discovery,
     * then Wrapper(device), then completes.
     */
    fun connectDevice(device: BluetoothDevice): Observable<Wrapper<DeviceApi>> {
        Timber.d("Trying to connect to: " + device.address)
        deviceSession?.reset()
        deviceSession = null

        return Observable.create<Wrapper<DeviceApi>> { emitter ->
            synchronized(lock) {
                // A still-pending earlier attempt is failed before its emitter is overwritten, so
                // its subscriber is not left waiting forever.
                connectEmitter?.onError(IllegalStateException("New connection attempt to ${device.address}. Old connection attempt was canceled"))
                connectEmitter = emitter
                Timber.d("Started connection to: " + device.address)
                // useAutoConnect(false) makes a direct connection attempt instead of waiting in
                // the background for the device.
                super.connect(device)
                    .useAutoConnect(false)
                    .enqueue()
            }
        }
    }

    fun die() {
        Timber.d("GattManager.die() called")
        // Fails any pending connectDevice subscriber first, so it does not hang while the link is
        // torn down.
        emitError(IllegalStateException("GattManager.die() calling during a connection attempt."))
        // Disposes every subscription registered with addTo, including those set up per
        // transmitter in initialize().
        scope.clear()
        if (isConnected) {
            // close() is queued here so it runs together with the other disconnect callbacks inside
            // the done or fail handler, while the else branch runs it at once.
            disconnectCallbacks.add { close() }
            // Drops queued requests so the disconnect is not stuck behind them.
            cancelQueue()
            disconnect()
                .done {
                    Timber.d("Running callbacks for on disconnecting MARK!")
                    disconnectCallbacks.forEach {
                        it()
                    }
                    disconnectCallbacks.clear()
                }
                .fail { _, status ->
                    Timber.e("Error disconnecting with status code: $status!")
                    disconnectCallbacks.forEach {
                        it()
                    }
                    disconnectCallbacks.clear()
                }
                .enqueue()
        } else {
            close()
        }
        // The session is dropped right away, without waiting for the disconnect to finish.
        deviceSession?.reset()
        deviceSession = null
    }

    /**
     * Callbacks added here only run from die(), after its disconnect succeeds or fails; they are
     * not run when die() finds the device already disconnected.
     */
    fun addDisconnectCallback(callback: () -> Unit) {
        Timber.d("Adding callback for on disconnecting MARK!")
        disconnectCallbacks.add(callback)
    }

    /**
     * Reached when BleDevice.initialize completes. It delivers the ready device and closes the
     * stream, and logs instead if no attempt is pending.
     */
    private fun onDeviceReady(device: BleDevice) {
        synchronized(lock) {
            val emitter = connectEmitter
            if (emitter != null) {
                connectEmitter = null
                emitter.onNext(Wrapper(device))
                emitter.onComplete()
            } else {
                Timber.e("MarkEmitter undefined, did you call startScan before?")
            }
        }
    }

    /**
     * Errors the pending attempt and forgets it; a later call with no pending attempt only logs.
     */
    private fun emitError(e: Throwable) {
        synchronized(lock) {
            val emitter = connectEmitter
            if (emitter != null) {
                connectEmitter = null
                emitter.onError(e)
            } else {
                Timber.d("MarkEmitter undefined ")
            }
        }
    }

    fun fetchRssi(): Single<Int> {
        // The Single succeeds with the RSSI from the with handler. It fails with the same
        // exception whether the read fails or the library rejects the request as invalid.
        return Single.create { emitter ->
            readRssi().with { _: BluetoothDevice, rssi ->
                emitter.onSuccess(rssi)
            }.fail { _: BluetoothDevice, _ ->
                emitter.onError(IllegalStateException("Fetching RSSI failed"))
            }.invalid {
                emitter.onError(IllegalStateException("Fetching RSSI failed"))
            }
                .enqueue()
        }
    }

    companion object {}

    private inner class GattCallback : BleManagerGattCallback() {
        /**
         * Requests are enqueued in order: the MTU first, then per-transmitter wiring, then device
         * initialization.
         */
        override fun initialize() {
            // 517 is the largest MTU Android will request. The negotiated value passed to each
            // transmitter may be lower.
            requestMtu(517).with { _, mtu ->
                Timber.i("onMtuChanged: $mtu")
                deviceSession?.getCallbacks()?.forEach {
                    it.requestMtu(mtu)
                }
            }.enqueue()
            // For each transmitter, reads it asks for are performed and their values handed back.
            // Writes it asks for are sent, and notifications it names are enabled and forwarded to
            // it.
            deviceSession?.getCallbacks()?.forEach { transmitter ->
                transmitter.observeReads().subscribe { queriedCharacteristic ->
                    readCharacteristic(queriedCharacteristic)
                        .with { _: BluetoothDevice, data ->
                            data.value?.let {
                                // Skipped when the read returned no value.
                                transmitter.writeCharacteristic(
                                    queriedCharacteristic,
                                    it
                                )
                            }
                        }
                        .enqueue()
                }.addTo(scope)
                // Each emitted request becomes one GATT write. Notifications on that
                // characteristic are enabled on the transmitter only after the write succeeds.
                transmitter.observeState()
                    .subscribe { request ->
                        val characteristic = request.gattCharacteristic
                        val data = request.data
                        val hasHighestPriority =
                            request.isHighPriorityRequired

                        // Both the success and failure handlers of requestConnectionPriority run this same write, so the
                        // write happens whatever requestConnectionPriority reports.
                        val writeToCharacteristicWithCallback = {
                            writeCharacteristic(
                                characteristic,
                                data,
                                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                            ).with { _, _ ->
                                transmitter.enableNotifications(characteristic)
                            }.enqueue()
                        }

                        // Example: with isHighPriorityRequired true, a high connection priority is
                        // requested first and the write follows it. Otherwise the write is
                        // enqueued at once.
                        if (hasHighestPriority) {
                            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                                .done {
                                    writeToCharacteristicWithCallback()
                                }
                                .fail { _, _ ->
                                    writeToCharacteristicWithCallback()
                                }
                                .enqueue()
                        } else {
                            writeToCharacteristicWithCallback()
                        }
                    }.addTo(scope)
                // setNotificationCallback only registers the handler; enableNotifications is the
                // queued request that turns notifications on.
                transmitter.observeNotifications().subscribe { notificationCharacteristic ->
                    setNotificationCallback(notificationCharacteristic)
                        .with { _: BluetoothDevice, data ->
                            data.value?.let {
                                transmitter.writeWithResponse(
                                    notificationCharacteristic, it
                                )
                            }
                        }
                    enableNotifications(notificationCharacteristic)
                        .enqueue()
                }.addTo(scope)
                // Each value from observeMtu is enqueued as a connection priority request.
                transmitter.observeMtu().subscribe { priority ->
                    requestConnectionPriority(priority).enqueue()
                }.addTo(scope)
                transmitter.disconnect()
            }
            // Initialization needs both the session's connection and its transport. A null
            // transport or connection fails the pending attempt instead.
            deviceSession?.connection?.also { bleDevice ->
                val transport = deviceSession?.transport
                if (transport != null) {
                    bleDevice.initialize(transport)
                        .subscribeBy(
                            { e -> emitError(e) },
                            { onDeviceReady(bleDevice) }
                        )
                        .addTo(scope)
                } else {
                    Timber.e("SessionLayer undefined!")
                    emitError(IllegalStateException("Could not create a Device. SessionLayer undefined!"))
                }
            }
                ?: run {
                    Timber.e("Device undefined!")
                    emitError(IllegalStateException("Could not create a Device. Device undefined!"))
                }
        }

        /**
         * Only checks that a device is present. The pending emitter is completed by the initialize
         * path, not here.
         */
        override fun onDeviceReady() {
            Timber.d("start on device ready")
            super.onDeviceReady()
            if (bluetoothDevice != null) {
                val device = bluetoothDevice
                Timber.d("Got device ready event for Device: ${device?.address}")

            } else {
                Timber.e("bluetooth Device not ready")
                emitError(
                    IllegalStateException(
                        "Could not create Device. Bluetooth Device not ready."
                    )
                )
            }
        }

        override fun onServicesInvalidated() {
            Timber.i("Bluetooth service invalidated. Device is probably disconnected.")
            // Fails the pending attempt, if any, so a link that drops during setup ends in an
            // error instead of hanging.
            emitError(ConnectionInterruptedException())
        }

        /**
         * Runs after service discovery and before initialize(). It replaces the session with one
         * injected from this GATT.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // The subscriber first sees an empty Wrapper here, before any ready device is emitted.
            connectEmitter?.onNext(Wrapper(null))
            deviceSession?.reset()
            deviceSession = null

            pgDeviceComponent = pgDeviceComponentFactory.create(gatt)

            deviceSession = ConnectionState().also { pgDeviceComponent.inject(it) }

            if (deviceSession?.connection == null) {
                val errorMessage = "Could not create device. Required characteristics missing."
                Timber.d(errorMessage)
                emitError(IllegalStateException(errorMessage))
                // Returning false makes BleManager stop the connection, so initialize() never runs
                // with a session that lacks a connection.
                return false
            }
            return true
        }
    }
}
