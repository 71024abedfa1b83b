package connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.device2.DeviceApi
import app.ble.BleDevice
import de.valtalor.core.ble.ConnectionInterruptedException
import disposable.DisposableScope
import disposable.addTo
import gn.a_2
import app.injection.GattComponent
import java.util.LinkedList
import no.nordicsemi.android.ble.g_2.c_2
import pg.d
import rf.g_2
import rf.p_2
import rf.v_2
import app.bluetooth.Wrapper

open class GattManager(context: Context, private val pgDeviceComponentFactory: GattComponent.Factory) :
    no.nordicsemi.android.ble.g_2(context) {
    private val lock = Any()

    private val scope = DisposableScope.create()
    private var deviceSession: DeviceSession? = null
    private var connectEmitter: g_2<Wrapper<DeviceApi>>? = null

    private val disconnectCallbacks = LinkedList<() -> Unit>()

    private var gattCallback: GattCallback? = null

    override fun p(): c_2 {
        // The callback is created on the first call and the same instance is returned afterwards.
        return gattCallback ?: createGattCallback().also { gattCallback = it }
    }

    private fun createGattCallback(): GattCallback {
        return GattCallback()
    }

    private lateinit var pgDeviceComponent: GattComponent

    override fun N(): Boolean = true

    fun connect(device: BluetoothDevice): p_2<Wrapper<DeviceApi>> {
        a_2.e("Trying to connect to: " + device.address)
        // The old session is dropped before the new attempt, so it does not overlap with the new
        // one.
        deviceSession?.reset()
        deviceSession = null

        return p_2.z<Wrapper<DeviceApi>> { emitter ->
            synchronized(lock) {
                // A still-pending emitter from an earlier attempt gets an error before it is
                // replaced, so its subscriber is not left waiting forever.
                connectEmitter?.onError(IllegalStateException("New connection attempt to ${device.address}. Old connection attempt was canceled"))
                connectEmitter = emitter
                a_2.e("Started connection to: " + device.address)
                k(device)
                    .c0(false)
                    .j()
            }
        }
    }

    fun die() {
        a_2.e("GattManager.die() called")
        // emitError clears connectEmitter, so any connect() subscriber still waiting fails instead
        // of hanging after teardown.
        emitError(IllegalStateException("GattManager.die() calling during a connection attempt."))
        // Disposes every subscription registered with addTo, including those set up per
        // transmitter in I2.
        scope.clear()
        if (t()) {
            // j() is queued here so it runs together with the other disconnect callbacks inside
            // the Q handler, while the else branch runs it at once.
            disconnectCallbacks.add { j() }
            i()
            l()
                .Q {
                    a_2.e("Running callbacks for on disconnecting MARK!")
                    disconnectCallbacks.forEach {
                        it()
                    }
                    // The list is emptied after running, so callbacks run at most once and a later
                    // die() starts from an empty list.
                    disconnectCallbacks.clear()
                }
                .R { _, status ->
                    a_2.h("Error disconnecting with status code: $status!")
                }
                .j()
        } else {
            j()
        }
        deviceSession?.reset()
        deviceSession = null
    }

    fun addDisconnectCallback(callback: () -> Unit) {
        a_2.e("Adding callback for on disconnecting MARK!")
        disconnectCallbacks.add(callback)
    }

    private fun onDeviceReady(device: BleDevice) {
        synchronized(lock) {
            val emitter = connectEmitter
            if (emitter != null) {
                // The field is cleared under the lock before emitting, so onDeviceReady and
                // emitError never both deliver to the same emitter.
                connectEmitter = null
                emitter.d(Wrapper(device))
                emitter.a()
            } else {
                a_2.h("MarkEmitter undefined, did you call startScan before?")
            }
        }
    }

    private fun emitError(e: Throwable) {
        synchronized(lock) {
            val emitter = connectEmitter
            if (emitter != null) {
                connectEmitter = null
                emitter.onError(e)
            } else {
                a_2.e("MarkEmitter undefined ")
            }
        }
    }

    fun fetchRssi(): v_2<Int> {
        return v_2.g { emitter ->
            G().T { _: BluetoothDevice, rssi ->
                emitter.onSuccess(rssi)
            }.O { _: BluetoothDevice, _ ->
                emitter.onError(IllegalStateException("Fetching RSSI failed"))
            }.P {
                emitter.onError(IllegalStateException("Fetching RSSI failed"))
            }
                .j()
        }
    }

    companion object

    inner class GattCallback : c_2() {
        override fun I2() {
            I(517).T { _, mtu ->
                a_2.o("onMtuChanged: $mtu")
                deviceSession?.getCallbacks()?.forEach {
                    it.requestMtu(mtu)
                }
            }.j()
            // Every subscription made here is added to scope, so die() disposes all of them in one
            // scope.clear().
            deviceSession?.getCallbacks()?.forEach { transmitter ->
                transmitter.observeReads().O0 { queriedCharacteristic ->
                    F(queriedCharacteristic)
                        .X { _: BluetoothDevice, data ->
                            data.d()?.let {
                                transmitter.writeCharacteristic(
                                    queriedCharacteristic,
                                    it
                                )
                            }
                        }
                        .j()
                }.addTo(scope)
                transmitter.observeState()
                    .O0 { request ->
                        val characteristic = request.gattCharacteristic
                        val data = request.data
                        val hasHighestPriority =
                            request.highPriorityRequired

                        // Both the success and failure handlers of H run this same write, so the
                        // write happens whatever H reports.
                        val writeToCharacteristicWithCallback = {
                            P(
                                characteristic,
                                data,
                                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                            ).Z { _, _ ->
                                transmitter.enableNotifications(characteristic)
                            }.j()
                        }

                        if (hasHighestPriority) {
                            H(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                                .N {
                                    writeToCharacteristicWithCallback()
                                }
                                .O { _, _ ->
                                    writeToCharacteristicWithCallback()
                                }
                                .j()
                        } else {
                            writeToCharacteristicWithCallback()
                        }
                    }.addTo(scope)
                transmitter.observeNotifications().O0 { notificationCharacteristic ->
                    L(notificationCharacteristic)
                        .l { _: BluetoothDevice, data ->
                            data.d()?.let {
                                transmitter.writeWithResponse(
                                    notificationCharacteristic, it
                                )
                            }
                        }
                    n(notificationCharacteristic)
                        .j()
                }.addTo(scope)
                transmitter.observeMtu().O0 { priority ->
                    H(priority).j()
                }.addTo(scope)
                transmitter.disconnect()
            }
            // The elvis branch runs when either the session or its connection is null, because
            // also returns the non-null bleDevice.
            deviceSession?.connection?.also { bleDevice ->
                val transport = deviceSession?.transport
                if (transport != null) {
                    // Only a successful initialize leads to onDeviceReady; a failure ends the
                    // pending connect with that error.
                    bleDevice.initialize(transport)
                        .d(
                            { e -> emitError(e) },
                            { onDeviceReady(bleDevice) }
                        )
                        .addTo(scope)
                } else {
                    a_2.h("SessionLayer undefined!")
                    emitError(IllegalStateException("Could not create a Device. SessionLayer undefined!"))
                }
            }
                ?: run {
                    a_2.h("Device undefined!")
                    emitError(IllegalStateException("Could not create a Device. Device undefined!"))
                }
        }

        override fun O5() {
            a_2.e("start on device ready")
            super.O5()
            if (D2() != null) {
                val device = D2()
                a_2.e("Got device ready event for Device: ${device?.address}")

            } else {
                a_2.h("bluetooth Device not ready")
                emitError(
                    IllegalStateException(
                        "Could not create Device. Bluetooth Device not ready."
                    )
                )
            }
        }

        override fun S5() {
            a_2.o("Bluetooth service invalidated. Device is probably disconnected.")
            // Ends any pending connect attempt with ConnectionInterruptedException.
            emitError(ConnectionInterruptedException())
        }

        override fun o3(gatt: BluetoothGatt): Boolean {
            // The emitter is not cleared here, so a later onDeviceReady or emitError still ends
            // the same attempt.
            connectEmitter?.d(Wrapper(null))
            deviceSession?.reset()
            deviceSession = null

            // This is the only assignment of the lateinit component, and it is read only on the
            // next line.
            pgDeviceComponent = pgDeviceComponentFactory.create(gatt)

            deviceSession = DeviceSession().also { pgDeviceComponent.inject(it) }

            if (deviceSession?.connection == null) {
                val errorMessage = "Could not create device. Required characteristics missing."
                a_2.e(errorMessage)
                emitError(IllegalStateException(errorMessage))
                // Returning false rejects this gatt when the injected session has no connection.
                return false
            }
            return true
        }
    }
}
