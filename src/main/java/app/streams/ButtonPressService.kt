/*
 * Turns trigger gestures from whichever scanner is currently connected into ButtonPressEvent
 * messages and publishes them on buttonPresses. Connection status updates are narrowed to
 * Connected, and switchMap drops the previous device's trigger stream whenever a new connection
 * arrives. Each trigger is paired with the device's latest serial number and with the gateway id,
 * which is read synchronously from the id source on every press. The subscription is made in the
 * constructor and lives until die disposes it.
 */
package app.streams

import app.bluetooth.logErrorsAndContinue
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import disposal.Disposer
import disposal.disposeBy
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.websockets.model.StreamsApiMessage.ButtonPressEvent
import de.valtalor.core.websockets.model.TriggerGesture
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

internal class ButtonPressService(
    private val deviceService: DeviceConnection,
    private val installationIdProvider: DeviceIdSource
) : ButtonPressHelper {

    /**
     * Holds the one subscription made at construction, so that die can end it.
     */
    private val disposable = Disposer.create()

    init {
        subscribeToButtonPresses()
    }

    override val buttonPresses: PublishSubject<ButtonPressEvent> = PublishSubject.create()

    private fun subscribeToButtonPresses() {
        // Emissions that are not Connected, such as disconnects, are dropped here, so the previous
        // device's stream stays active until the next connection replaces it.
        val buttonPressStream = deviceService.observeConnectionStatus()
            .filter {
                it is BluetoothConnectionStatus.Connected
            }
            .map {
                (it as BluetoothConnectionStatus.Connected).device
            }
            .switchMap { device ->
                // each trigger of the connected device is paired with the device's serial number
                device.triggerEvents
                    .logErrorsAndContinue()
                    .withLatestFrom(
                        device.deviceInfo.map {
                            // A null serial number is replaced here, so deviceSerial is never
                            // null; triggers that arrive before deviceInfo first emits are dropped
                            // by withLatestFrom.
                            it.serialNumber ?: ""
                        }.toObservable()
                    ) { trigger, scannerSerial ->
                        ButtonPressEvent(
                            gatewaySerial = installationIdProvider.deviceId.blockingGet(),
                            deviceSerial = scannerSerial,
                            triggerGesture = when (trigger.gesture) {
                                // Any gesture other than single, double or triple click is
                                // reported as a single click.
                                PgGesture.SINGLE_CLICK -> TriggerGesture.TRIGGER_SINGLE_CLICK
                                PgGesture.DOUBLE_CLICK -> TriggerGesture.TRIGGER_DOUBLE_CLICK
                                PgGesture.TRIPLE_CLICK -> TriggerGesture.TRIGGER_TRIPLE_CLICK
                                else -> TriggerGesture.TRIGGER_SINGLE_CLICK
                            }
                        )
                    }
            }

        // An error reaching this subscriber ends it, so no further presses are published by this
        // instance.
        buttonPressStream.subscribeBy(
            onError = { error ->
                Timber.e(error, "Observing button press failed.")
                Timber.e("Observing button press failed. Error: ${error.message}")
            },
            onNext = {
                Timber.d("Got new button press: $it")
                buttonPresses.onNext(it)
            }
        ).disposeBy(disposable)
    }

    /**
     * Only the subscription is disposed; buttonPresses is not completed, so its subscribers get no
     * end signal.
     */
    override fun die() {
        disposable.dispose()
    }
}
