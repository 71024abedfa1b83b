/*
 * Subscribes to the BCE telemetry v1 event source on the session layer, then streams the device's
 * BCE telemetry messages as BceTelemetryEvents. telemetryEvents checks the session layer and
 * subscribeBceEvents sends the request and checks its status. observeBceEvents starts listening
 * only after that completes and drops other payloads, and parseBceEvents maps each message it
 * keeps.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import de.valtalor.core.model.BceTelemetryEvents
import device.events.TelemetryEvents
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import factory.TelemetryBase
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import subscription.EventSource

class BceTelemetrySubscriber : TelemetryBase(), TelemetryEvents {

    /**
     * Sends one write request naming only the BCE source, then completes or fails on the status in
     * the response header.
     */
    private fun subscribeBceEvents(sl: DeviceConnection): Completable =
        sl.sendRequest(
            WearableApiWriteRequest(
                WearableMessageMapper.buildSubscribeRequest(
                    listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1)
                )
            )
        ).flatMapCompletable {
            // A mapped error means the subscription was rejected
            when (val error = WearableMessageMapper.mapStatusCode(it.header.status)) {
                null -> {
                    Timber.d("Successfully subscribed to ${it.subscriptions.eventSourcesList} notifications")
                    Completable.complete()
                }

                else -> {
                    Timber.e("Error subscribing to BCE Telemetry events v1 notifications")
                    // A rejection ends this Completable, so andThen in observeBceEvents never
                    // subscribes to observeDevice and the event stream fails with this error.
                    Completable.error(error)
                }
            }
        }

    // Subscribes first, then keeps only the BCE telemetry messages from the device
    private fun observeBceEvents(sl: DeviceConnection): Observable<DeviceMessage2> =
        subscribeBceEvents(sl)
            .andThen(sl.observeDevice())
            .filter { response ->
                response.payloadCase == DeviceMessage2.PayloadCase.BCE_TELEMETRY
            }

    private fun parseBceEvents(deviceMessage: DeviceMessage2): BceTelemetryEvents {
        // Only the on-time list is read from the message, and it is passed on as is.
        val onTimeEvents = deviceMessage.bceTelemetry.bceOnTimeMsList

        return BceTelemetryEvents(onTimeEvents)
    }

    /**
     * With no session layer no subscribe request is sent and an IllegalStateException goes to
     * Observable.error; otherwise each BCE telemetry message yields one BceTelemetryEvents.
     */
    override fun telemetryEvents(): Observable<BceTelemetryEvents> = when (val sl = sessionLayer) {
        // sessionLayer is read once into sl, so the chain below uses that one value.
        null -> Observable.error(IllegalStateException("No session layer"))

        else -> observeBceEvents(sl).map { deviceMessage ->
            parseBceEvents(deviceMessage)
        }
    }
}
