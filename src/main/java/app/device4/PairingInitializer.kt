/*
 * Starts a Bluetooth pairing process from an Intent once runtime permissions are granted.
 * handleIntent reads the current connection status and tears down any existing or in-progress
 * connection. It then re-reads the status and combines it with parameters parsed from the intent.
 * Pairing starts only if the re-read status is Disconnected or Error, and the parameters are then
 * published on a BehaviorRelay that replays the last value. Subscriptions are collected in a
 * Disposer and released by die.
 */
package app.device4

import android.content.Intent
import app.filedata.RuntimePermissionsChecker
import app.pairing.PairingParametersParser
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import disposal.Disposer
import disposal.disposeBy
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Single

class PairingInitializer(
    private val deviceService: DeviceConnection,
    private val pairingParametersProvider: PairingParametersParser,
    private val runtimePermissionsChecker: RuntimePermissionsChecker
) : IntentHandler {

    /**
     * Keeps the parameters of the most recently started pairing. A relay never terminates, so a
     * failed parse cannot end it.
     */
    private val pairingParamsSubject = BehaviorRelay.create<PairingParameters>()

    private val disposer = Disposer.create()

    /**
     * Moves the device toward an idle state. Connected or connecting links are disconnected and a
     * reconnection search is reset, while an active search or an already idle state is only
     * logged.
     */
    private fun handleConnectionStatus(status: BluetoothConnectionStatus) {
        if (status is BluetoothConnectionStatus.Connected ||
            status is BluetoothConnectionStatus.Connecting ||
            status is BluetoothConnectionStatus.HardwareConnected
        ) {
            deviceService.disconnect()
        } else if (status is BluetoothConnectionStatus.DisconnectedAndSearching) {
            Timber.i("Canceling BLE search for reconnection to start new pairing process.")
            deviceService.reset()
        } else if (status is BluetoothConnectionStatus.Searching) {
            Timber.i("Already searching for a scanner. Will ignore new request to start pairing process.")
        } else if (status is BluetoothConnectionStatus.Disconnected ||
            status is BluetoothConnectionStatus.Error
        ) {
            Timber.i("Ready for starting new pairing process")
        }
    }

    /**
     * doAfterSuccess logs after the value has been passed downstream.
     */
    private fun createPairingParamsSingle(intent: Intent): Single<PairingParameters> {
        return pairingParametersProvider
            .parse(intent)
            .doAfterSuccess { pairingParameters: PairingParameters ->
                Timber.d("Pairing parameters ready to be used: $pairingParameters")
            }
    }

    override fun handleIntent(startPairingIntent: Intent) {
        // Without permissions nothing is subscribed, so neither the status nor the intent is read.
        if (!hasPermissions()) {
            Timber.i("Missing permissions, cannot start pairing. Please make sure all permissions are granted.")
            return
        }

        // Only the first emitted status is taken each time. If handleConnectionStatus leaves a
        // status other than Disconnected or Error, such as Searching, the request is skipped
        // below.
        val connectionStatus = deviceService.observeConnectionStatus()
            .firstOrError()
            .flatMap { oldState: BluetoothConnectionStatus ->
                handleConnectionStatus(oldState)
                // read the current value of connection status, after the action above may have changed it
                deviceService.observeConnectionStatus().firstOrError()
            }
        val pairingParameters = createPairingParamsSingle(startPairingIntent)

        // zipWith waits for both Singles. An error in either, such as a parse failure, goes to the
        // error handler and no pairing starts.
        connectionStatus.zipWith(pairingParameters) { first, second ->
            first to second
        }.subscribeBy({ error: Throwable ->
            Timber.i("Error while starting new pairing process. Error: ${error.message}")
            Timber.e(error, "Error while starting new pairing process.")
        }) { (connectionStatus: BluetoothConnectionStatus, pairingParameters: PairingParameters) ->
            if ((connectionStatus is BluetoothConnectionStatus.Disconnected) ||
                (connectionStatus is BluetoothConnectionStatus.Error)
            ) {
                Timber.d("Starting new pairing process with pairing parameters: $pairingParameters")
                // Publishes the parameters before startPairing, so relay observers already hold
                // the parameters in use.
                getPairingParamsSubject().accept(pairingParameters)
                deviceService.startPairing(pairingParameters.bleScanParameters)
            } else {
                Timber.i("Not starting new pairing process since current state is $connectionStatus")
            }
        }.disposeBy(disposer)
    }

    private fun hasPermissions(): Boolean {
        return runtimePermissionsChecker.arePermissionsGranted()
    }

    /**
     * Disposes every subscription made by handleIntent, cancelling any that are still waiting for
     * a status or parameters.
     */
    override fun die() {
        disposer.dispose()
    }

    fun getPairingParamsSubject() = pairingParamsSubject
}
