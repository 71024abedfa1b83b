package app.streams

import app.bluetooth.logErrorsAndContinue
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.disposal.Disposer
import app.disposal.disposeBy
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.websockets.model.StreamsApiMessage.ButtonPressEvent
import de.valtalor.core.websockets.model.TriggerGesture
import gn.a_2
import pg.j
import rg.b_2

internal class ButtonPressService(
    private val deviceService: DeviceConnection,
    private val installationIdProvider: DeviceIdSource
) : ButtonPressHelper {

    private val disposable = Disposer.create()

    /**
     * disposable is declared above this block so it already exists when the subscription started
     * here is registered with it.
     */
    init {
        subscribeToButtonPresses()
    }

    override val buttonPresses: b_2<ButtonPressEvent> = b_2.q1()

    private fun subscribeToButtonPresses() {
        val buttonPressStream = deviceService.observeConnectionStatus()
            .X {
                // Only Connected statuses pass this filter, so the cast in the next step cannot
                // fail.
                it is BluetoothConnectionStatus.Connected
            }
            .v0 {
                (it as BluetoothConnectionStatus.Connected).device
            }
            .U0 { device ->
                // each trigger of the connected device is paired with the device's serial number
                device.triggerEvents
                    .logErrorsAndContinue()
                    .j1(
                        device.deviceInfo.A {
                            // A device without a serial number still produces press events; the
                            // scanner id falls back to an empty value instead of dropping the
                            // trigger.
                            it.serialNumber ?: ""
                        }.S()
                    ) { trigger, scannerSerial ->
                        ButtonPressEvent(
                            deviceInstallationId = installationIdProvider.deviceId.f(),
                            scannerInstallationId = scannerSerial,
                            triggerGesture = when (trigger.gesture) {
                                // Gestures other than single, double or triple click are reported
                                // as a single click.
                                PgGesture.SINGLE_CLICK -> TriggerGesture.TRIGGER_SINGLE_CLICK
                                PgGesture.DOUBLE_CLICK -> TriggerGesture.TRIGGER_DOUBLE_CLICK
                                PgGesture.TRIPLE_CLICK -> TriggerGesture.TRIGGER_TRIPLE_CLICK
                                else -> TriggerGesture.TRIGGER_SINGLE_CLICK
                            }
                        )
                    }
            }

        // Every event is logged and then re-emitted on buttonPresses, and the subscription is tied
        // to disposable.
        buttonPressStream.j(
            onError = { error ->
                a_2.g(error, "Observing button press failed.")
                a_2.h("Observing button press failed. Error: ${error.message}")
            },
            onNext = {
                a_2.e("Got new button press: $it")
                buttonPresses.d(it)
            }
        ).disposeBy(disposable)
    }

    /**
     * Disposing ends the subscription, so no further presses reach buttonPresses.
     */
    override fun die() {
        disposable.dispose()
    }
}
