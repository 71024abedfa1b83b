/*
 * Turns button presses from a connected device into PgTrigger events, and subscribes the device to
 * button notifications. pgTriggers reads the device message stream from sessionLayer and keeps
 * only PRESSED_BUTTON payloads. It maps double and triple clicks to a PgTrigger carrying the
 * button id, and logs and drops any other gesture. initialize first completes the base
 * initialization and then sends a subscribe request for the button v1 event source. A non-null
 * status mapping of the response becomes an error.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import app.device2.DeviceException
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import device.events.TriggerEvents
import subscription.EventSource
import factory.TelemetryBase
import app.device.ButtonGesture.Gesture as ButtonGesture
import logging.Logger
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Emits a PgTrigger for double-click and triple-click button gestures.
 */

class ButtonTriggerFeature2 :
    TelemetryBase(),
    TriggerEvents {

    /**
     * Only PRESSED_BUTTON messages are considered. Without a connection, InternalErrorException is
     * passed to Observable.error instead.
     */
    override fun pgTriggers(): Observable<PgTrigger> {
        return sessionLayer?.let {
            // The inner return exits pgTriggers directly with the filtered stream, so the elvis
            // fallback below only applies when sessionLayer is null.
            return it.observeDevice().filter { deviceMessage ->
                deviceMessage.payloadCase == DeviceMessage2.PayloadCase.PRESSED_BUTTON
            }.flatMap { deviceMessage2 ->
                when (deviceMessage2.pressedButton.gesture) {
                    ButtonGesture.DOUBLE_CLICK -> Observable.just(
                        PgTrigger(
                            deviceMessage2.pressedButton.buttonId,
                            PgGesture.DOUBLE_CLICK
                        ),
                    )
                    ButtonGesture.TRIPLE_CLICK -> Observable.just(
                        PgTrigger(
                            deviceMessage2.pressedButton.buttonId,
                            PgGesture.TRIPLE_CLICK
                        ),
                    )
                    else -> {
                        Logger.debug("Unsupported gesture: ${deviceMessage2.pressedButton.gesture}")
                        // Returning an empty Observable from flatMap drops this message without
                        // ending or failing the trigger stream.
                        Observable.empty()
                    }
                }
            }
        } ?: Observable.error(DeviceException.InternalErrorException())
    }

    override fun initialize(sessionLayer: DeviceConnection): Completable {
        val subscribeRequest = WearableMessageMapper.buildSubscribeRequest(
            listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BUTTON_V1)
        )
        // andThen waits for the request's result only after super.initialize completes; if the
        // base initialization fails, that error ends the returned Completable and no response is
        // awaited.
        return super.initialize(sessionLayer).andThen(
            sessionLayer.sendRequest(WearableApiWriteRequest(subscribeRequest)).flatMapCompletable {
                val statusCode = it.header.status
                val mappedException = WearableMessageMapper.mapStatusCode(
                    statusCode = statusCode
                )
                if (mappedException != null) {
                    // The error log still lists the event sources that the response reports as
                    // subscribed.
                    Logger.error("Error subscribing to button v1 notifications, but subscribed to: ${it.subscriptions.eventSourcesList}")
                    Completable.error(mappedException)
                } else {
                    Logger.info("Successfully subscribed to ${it.subscriptions.eventSourcesList}")
                    Completable.complete()
                }
            }
        )
    }
}
