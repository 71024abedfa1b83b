/*
 * Connects button-trigger blocking in the app model (PgCommand, PgTrigger, PgGesture) with the
 * wearable's protocol messages, using the connection held in sessionLayer. initialize runs the
 * base initialization and then subscribes the device to the button-trigger event source.
 * blockTriggers turns BlockTriggersParams into a BlockingRule request through buildConfig and
 * toProtoTriggers, and reports the device's reply status as a Completable. triggers streams
 * TRIGGERS_UNBLOCKED messages back as PgTrigger values, so gestures are mapped in both directions.
 * If sessionLayer is null, either public call fails with InternalErrorException.
 */
package app.feature

import app.ble.transport.DeviceConnection
import subscription.EventSource
import app.device.message.Request
import app.device.message.DeviceMessage2
import app.device2.DeviceException
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.configuration.parsing.getDurationFromMillis
import device.events.TriggerControl
import factory.TelemetryBase
import app.device.ButtonGesture.Gesture as ButtonGesture
import fenritix.BlockingRule
import fenritix.ButtonTrigger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class ButtonTriggerFeature : TelemetryBase(), TriggerControl {
    /**
     * Completes only when the reply status maps to no exception, and a mapped status becomes the
     * error. takeOverQueue passes the command's replaceQueueFlag on to sendRequest.
     */
    override fun blockTriggers(request: PgCommand<BlockTriggersParams>): Completable {
        val configurationRequest = request.data.buildConfig()
        return sessionLayer?.sendRequest(
            request = WearableApiWriteRequest(configurationRequest),
            takeOverQueue = request.params.replaceQueueFlag
        )?.flatMapCompletable { response ->
            val statusCode = response.header.status
            WearableMessageMapper.mapStatusCode(statusCode)?.let { Completable.error(it) }
                ?: Completable.complete()
        } ?: Completable.error(DeviceException.InternalErrorException())
    }

    /**
     * Only messages whose payload is TRIGGERS_UNBLOCKED pass, and each one reports the trigger
     * that ended a block. The error fallback applies if sessionLayer is null at the moment
     * triggers() is called.
     */
    override fun triggers(): Observable<PgTrigger> = sessionLayer?.observeDevice()?.filter {
        it.payloadCase == DeviceMessage2.PayloadCase.TRIGGERS_UNBLOCKED
    }?.map {
        val trigger = it.triggersUnblocked.unblockedBy
        PgTrigger(
            buttonId = trigger.buttonId,
            gesture = when (trigger.gesture) {
                ButtonGesture.LONG_PRESS -> PgGesture.LONG_PRESS
                ButtonGesture.SINGLE_CLICK -> PgGesture.SINGLE_CLICK
                ButtonGesture.DOUBLE_CLICK -> PgGesture.DOUBLE_CLICK
                ButtonGesture.TRIPLE_CLICK -> PgGesture.TRIPLE_CLICK
                else -> PgGesture.GESTURE_INVALID
            }
        )
    } ?: Observable.error(DeviceException.InternalErrorException())

    override fun initialize(sessionLayer: DeviceConnection): Completable {
        val subscribeRequest = WearableMessageMapper.buildSubscribeRequest(
            listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BUTTON_TRIGGER_V1)
        )
        // The parameter shadows the sessionLayer property, so the subscribe request goes to the
        // connection passed in. andThen subscribes to that request only after super.initialize
        // completes.
        return super.initialize(sessionLayer).andThen(
            sessionLayer.sendRequest(
                WearableApiWriteRequest(subscribeRequest)
            ).flatMapCompletable {
                val statusException = WearableMessageMapper.mapStatusCode(it.header.status)

                // On a failed status, the warning still lists the event sources the device reports
                // as subscribed. Initialization then fails with the mapped exception.
                if (statusException != null) {
                    Logger.w(
                        "Error subscribing to button trigger v1 notifications, but subscribed to: ${it.subscriptions.eventSourcesList}"
                    )

                    return@flatMapCompletable Completable.error(statusException)
                }

                Logger.i("Successfully subscribed to ${it.subscriptions.eventSourcesList}")
                Completable.complete()
            }
        )
    }

    private fun BlockTriggersParams.buildConfig(): Request {
        // blockAll ignores block and covers the four named gestures of button id 1.
        // GESTURE_INVALID is not among them.
        val protoButtonTriggers = if (blockAll) {
            listOf(
                PgTrigger(1, PgGesture.LONG_PRESS),
                PgTrigger(1, PgGesture.SINGLE_CLICK),
                PgTrigger(1, PgGesture.DOUBLE_CLICK),
                PgTrigger(1, PgGesture.TRIPLE_CLICK)
            )
        } else {
            block
        }.toProtoTriggers()
        val protoUnblockedTriggers = unblockBy.toProtoTriggers()
        // Negative timeouts fall back to 0
        val timeoutMillis = timeout.takeIf { it >= 0 } ?: 0

        // The BlockingRule carries the blocked triggers, the unblocking triggers and the timeout.
        // For example, a timeout of -5 is sent as a 0 ms duration, and 1500 is sent as 1500 ms.
        return Request.newBuilder().apply {
            setSetTriggersBlock(BlockingRule.newBuilder().apply {
                addAllBlocked(protoButtonTriggers)
                addAllUnblockedBy(protoUnblockedTriggers)
                setBlockingTimeout(timeoutMillis.getDurationFromMillis())
            }.build())
        }.build()
    }

    private fun List<PgTrigger>.toProtoTriggers(): List<ButtonTrigger> {
        return map { trigger ->
            ButtonTrigger.newBuilder().apply {
                setButtonId(trigger.buttonId)
                // The when lists every PgGesture case with no else branch, so any new PgGesture
                // value must be mapped here before this compiles.
                setGesture(when (trigger.gesture) {
                    PgGesture.GESTURE_INVALID -> ButtonGesture.GESTURE_INVALID
                    PgGesture.LONG_PRESS -> ButtonGesture.LONG_PRESS
                    PgGesture.SINGLE_CLICK -> ButtonGesture.SINGLE_CLICK
                    PgGesture.DOUBLE_CLICK -> ButtonGesture.DOUBLE_CLICK
                    PgGesture.TRIPLE_CLICK -> ButtonGesture.TRIPLE_CLICK
                })
            }.build()
        }
    }
}
