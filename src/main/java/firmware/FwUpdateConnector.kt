/*
 * Opens a separate BLE connection to a device for firmware upgrading and returns a firmware
 * upgrade manager and a VelmeRix manager that are both built on it. connect creates one transport
 * and registers a disconnect hook on the device profile. It then chains a connect step and a
 * high-priority request, each wrapping a callback-based request in a Completable. The resulting
 * Single emits both managers unless connecting fails or the transport reports it is not ready;
 * other priority errors are ignored. Every teardown path, whether on error or through the hook,
 * closes the transport and then releases it.
 */
package firmware

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_HIGH
import android.content.Context
import app.device2.DeviceException
import app.device4.DeviceConnection
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException
import de.valtalor.core.utils.velmerix.HighPriorityConnectionException
import io.runtime.velmerix.managers.VelmeRixManager
import io.runtime.velmerix.dfu.FirmwareUpgradeCallback
import io.runtime.velmerix.dfu.FirmwareUpgradeManager
import timber.log.Timber
import no.nordicsemi.android.ble.ConnectRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.runtime.velmerix.ble.BleTransport
import io.runtime.velmerix.ble.HighPrioCallback

class FwUpdateConnector(
    private val context: Context,
    private val deviceService: DeviceConnection,
) {
    /**
     * The managers and the disconnect hook are created when this is called, but no connection is
     * attempted until the returned Single is subscribed.
     */
    fun connect(
        bluetoothDevice: BluetoothDevice,
        callback: FirmwareUpgradeCallback,
    ): Single<Pair<FirmwareUpgradeManager, VelmeRixManager>> {

        // Both managers and the disconnect action share this one transport, so closing it ends the
        // upgrade and VelmeRix traffic together.
        val transport = DeviceConfig(context, bluetoothDevice)
        val firmwareUpgradeManager = FirmwareUpgradeManager(transport, callback)
        val velmeRix = VelmeRixManager(transport)

        // If the profile is null, no hook is registered and nothing else changes.
        deviceService.profile?.addDisconnectCallback(
            FwUpdateDisconnectAction(firmwareUpgradeManager, transport)
        )

        // andThen subscribes the priority request only after the connect Completable completes, so
        // the two requests never run at the same time.
        return connectTransport(transport)
            .andThen(requestHighPriority(transport).toSingleDefault(Pair(firmwareUpgradeManager, velmeRix)))
            .doOnError {
                // This runs when either step fails, for example with a DeviceNotConnectedException
                // or a NotReadyException. Close comes before release here, as in the disconnect
                // hook.
                transport.close()
                transport.release()
            }
    }

    private fun connectTransport(bleTransport: BleTransport): Completable =
        Completable.create { emitter: CompletableEmitter ->
            connectDevice(bleTransport, emitter)
        }.doOnError { ConnectErrorLogger(it) }

    /**
     * For example, if the device refuses the request, the resulting
     * HighPriorityConnectionException becomes completion and connect still emits the managers.
     */
    private fun requestHighPriority(bleTransport: BleTransport): Completable =
        Completable.create { emitter ->
            requestHighPrioInternal(bleTransport, emitter)
        }.doOnError { PrepareErrorLogger(it) }
            // Only a transport that is not ready fails; any other error completes.
            .onErrorComplete { it !is DeviceException.NotReadyException }

    // Registered on the device profile: when the user disconnects the scanner, the upgrade is
    // cancelled and the FW update connection is disconnected and closed.
    private class FwUpdateDisconnectAction(
        private val manager: FirmwareUpgradeManager,
        private val config: DeviceConfig,
    ) : () -> Unit {
        /**
         * The upgrade is cancelled before the disconnect request is queued. Closing and releasing
         * happen later, in the done or fail callback, not synchronously here.
         */
        override fun invoke() {
            Timber.tag("PGFWU").i("User called for disconnecting scanner: disconnecting from FW update connection!")

            manager.cancel()

            config.disconnect()
                .done { device -> onDisconnected(config, device) }
                .fail { device, status ->
                    onDisconnectFailed(device, status)
                    config.close()
                    config.release()
                }
                .enqueue()
        }

        companion object {
            private fun onDisconnected(config: DeviceConfig, device: BluetoothDevice) {
                Timber.tag("PGFWU").i("Disconnected from FW update connection!")
                // The transport is closed and released after the disconnect, also when it fails.
                config.close()
                config.release()
            }

            private fun onDisconnectFailed(device: BluetoothDevice, status: Int) {
                Timber.tag("PGFWU").i("Failed to disconnect scanner from FW update connection! Status: $status")
            }
        }
    }

    /**
     * This logger and PrepareErrorLogger both log the message at debug level. They are called from
     * doOnError, so the error passes on unchanged.
     */
    private object ConnectErrorLogger {
        operator fun invoke(e: Throwable) {
            Timber.d(e.localizedMessage)
        }
    }

    private object PrepareErrorLogger {
        operator fun invoke(e: Throwable) {
            Timber.d(e.localizedMessage)
        }
    }

    private companion object {
        /**
         * Queues a direct connect request with autoConnect off. Its done and fail callbacks settle
         * the emitter.
         */
        private fun connectDevice(
            bleTransport: BleTransport,
            emitter: CompletableEmitter,
        ) {
            Timber.tag("PGFWU").i("Establishing FW update connection")

            val btDevice = bleTransport.bluetoothDevice

            val connection = bleTransport.connect(btDevice)
                .done { onConnected(btDevice, emitter, it) }
                .fail { device, status -> onConnectionFailed(emitter, device, status) }
                .useAutoConnect(false)

            connection.enqueue()

            // This is set after enqueue, so disposing the subscription while the request is
            // pending cancels that request.
            emitter.setCancellable { cancelConnection(btDevice, connection) }
        }

        private fun onConnected(
            btDevice: BluetoothDevice,
            emitter: CompletableEmitter,
            it: BluetoothDevice,
        ) {
            Timber.tag("PGFWU").i("FW update connection successfully established with $btDevice")
            emitter.onComplete()
        }

        private fun onConnectionFailed(
            emitter: CompletableEmitter,
            device: BluetoothDevice,
            status: Int,
        ) {
            Timber.tag("PGFWU").w("FW update connection failed for $device with status = $status")
            // The numeric status is only logged; subscribers always receive a
            // DeviceNotConnectedException, whatever the status.
            emitter.onError(DeviceNotConnectedException())
        }

        private fun cancelConnection(
            btDevice: BluetoothDevice,
            connection: ConnectRequest,
        ) {
            Timber.tag("PGFWU").i("Cancelling pending FW update connection request to device = $btDevice")
            connection.cancelPendingConnection()
        }

        private fun requestHighPrioInternal(
            bleTransport: BleTransport,
            emitter: CompletableEmitter,
        ) {
            Timber.tag("PGFWU").i("Requesting high prio.")

            // Because this check comes before the request, an unready transport fails with
            // NotReadyException, the one error requestHighPriority passes on.
            if (!bleTransport.isReady()) {
                Timber.tag("PGFWU").i("Not ready to request high prio connection")
                emitter.onError(DeviceException.NotReadyException())
                return
            }

            bleTransport.requestConnectionPriority(
                CONNECTION_PRIORITY_HIGH,
                HighPrioRequestCallback(emitter, bleTransport),
            )
        }
    }

    /**
     * Settles the priority Completable from the result of the request. It holds the transport so
     * readiness can be checked again once the request is granted.
     */
    private class HighPrioRequestCallback(
        private val emitter: CompletableEmitter,
        private val bleTransport: BleTransport,
    ) : HighPrioCallback {
        override fun onRequestFailed(device: BluetoothDevice, status: Int) {
            Timber.tag("PGFWU").w("High prio request failed.")
            emitter.onError(HighPriorityConnectionException())
        }

        override fun onRequestGranted(device: BluetoothDevice) {
            Timber.tag("PGFWU").i("High prio granted.")
            // A grant alone does not complete the step. If the transport is not ready at this
            // point, the step fails with NotReadyException, which connect passes on as a failure.
            if (bleTransport.isReady()) {
                emitter.onComplete()
            } else {
                emitter.onError(DeviceException.NotReadyException())
            }
        }
    }
}
