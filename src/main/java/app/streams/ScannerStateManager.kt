/*
 * Turns the device connection's status stream into scanner state events and republishes them on a
 * subject for subscribers. Construction starts a subscription that handles each connected or
 * disconnected status. For each one it builds an event from licence-gated visibility info, the
 * installation ID and the device info of the current or last connected scanner. The subscription
 * is held by the disposer, which die() or completion of the status stream disposes.
 */
package app.streams

import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.sdk.NoLicenseException
import de.valtalor.core.websockets.model.DeviceConnectedState
import de.valtalor.core.websockets.model.StreamsApiMessage
import app.device2.DeviceApi
import disposal.Disposer
import disposal.disposeBy
import timber.log.Timber
import app.license.LicenseSource
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.PublishSubject
import app.device4.DeviceConnection
import app.device4.DeviceIdSource

class ScannerStateManager(
    private val deviceService: DeviceConnection,
    private val installationIdProvider: DeviceIdSource,
    private val licenseService: LicenseSource
) : ScannerStateHelper {

    /**
     * Last device seen in a Connected status. It is kept after a disconnect so disconnect events
     * can still carry its serial; while it is null, before the first connection, disconnect
     * statuses emit nothing.
     */
    private var scanner: DeviceApi? = null

    /**
     * Declared before the init block because the subscription started there is registered with
     * this disposer.
     */
    private val disposer = Disposer.create()

    init {
        subscribeToConnectionStatus()
    }

    /**
     * As a PublishSubject it replays nothing, so a subscriber sees only events emitted after it
     * subscribes.
     */
    override val scannerStateEvents: PublishSubject<StreamsApiMessage.ScannerStateEvent> = PublishSubject.create()

    override fun die() {
        disposer.dispose()
    }

    private fun buildDeviceState(
        scanner: DeviceApi,
        state: DeviceConnectedState
    ): Maybe<StreamsApiMessage.ScannerStateEvent> {
        // Without a licence only empty visibility info is reported.
        var licencePresent = true
        // The flag is set to false on any licence error, but onErrorComplete turns only
        // NoLicenseException into completion; other errors end the stream and reach the onError
        // handler below.
        return licenseService.getLicensePackage(
            LicensePackage.DEVICE_VISIBILITY
        ).onErrorComplete { error ->
            licencePresent = false
            error is NoLicenseException
        }.andThen(
            Maybe.defer {
                // Maybe.defer delays reading the flag until the licence check has finished; read
                // when the chain is assembled, it would still be true.
                if (licencePresent) {
                    // If the visibility stream completes without an element, the zip produces
                    // nothing and no event is built for this status.
                    DeviceVisibilityInfo.fromDevice(scanner).firstElement()
                } else {
                    Maybe.just(DeviceVisibilityInfo())
                }
            }.toObservable()
        ).zipWith(
            installationIdProvider
                .getDeviceId()
                .toObservable()
        ).zipWith(
            scanner.getDeviceInfo().toObservable()
        ).firstElement().map {
            // The two zips nest as Pair(Pair(visibility, installationId), deviceInfo); this
            // flattens them so the next map can destructure three values.
            Triple(
                it.first.first,
                it.first.second,
                it.second
            )
        }.map { (visibilityInfo, installationId, deviceInfo) ->
            StreamsApiMessage.ScannerStateEvent(
                deviceBattery = visibilityInfo.batteryLevel?.batteryLevel,
                gatewaySerial = installationId,
                deviceSerial = deviceInfo.serialNumber ?: "<Missing Scanner Serial Number Data>",
                deviceConnectedState = state
            )
        }
    }

    private fun subscribeToConnectionStatus() {
        val connectionStatus = deviceService.observeConnectionStatus()
            .switchMapMaybe { bluetoothConnectionStatus ->
                when (bluetoothConnectionStatus) {
                    is BluetoothConnectionStatus.Connected -> {
                        scanner = bluetoothConnectionStatus.device
                        // switchMapMaybe drops an unfinished build when a newer status arrives, so
                        // a slow lookup for an older status never emits.
                        buildDeviceState(
                            scanner = bluetoothConnectionStatus.device,
                            state = DeviceConnectedState.STATE_CONNECTED
                        )
                    }
                    is BluetoothConnectionStatus.DisconnectedAndSearching,
                    is BluetoothConnectionStatus.Disconnected -> {
                        scanner?.let { scanner ->
                            buildDeviceState(
                                scanner = scanner,
                                state = DeviceConnectedState.STATE_DISCONNECTED
                            )
                        } ?: Maybe.empty()
                    }
                    else -> Maybe.empty()
                }
            }.distinctUntilChanged { webSocketScannerStateMessage ->
                webSocketScannerStateMessage.deviceConnectedState
            }

        // Only changes of connected state pass the distinctUntilChanged above. Connected, then
        // DisconnectedAndSearching, then Disconnected yields one connected and one disconnected
        // event; the second disconnect is dropped.
        connectionStatus
            .subscribeBy(
                onError = { error ->
                    Timber.e("Observing scanner state failed. Error: ${error.message}")
                },
                onComplete = {
                    disposer.dispose()
                },
                onNext = {
                    Timber.d("Got new scanner state: $it")
                    scannerStateEvents.onNext(it)
                }
            )
            .disposeBy(disposer)
    }
}
