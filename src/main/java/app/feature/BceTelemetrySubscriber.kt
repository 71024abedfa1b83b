package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import de.valtalor.core.model.BceTelemetryEvents
import device.events.TelemetryEvents
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import factory.TelemetryBase
import gn.a_2
import rf.b_2
import rf.p_2
import eventsource.EventSource

class BceTelemetrySubscriber : TelemetryBase(), TelemetryEvents {

    /**
     * Subscribes to the device BCE telemetry v1 source alone; the mapped header status decides the
     * outcome.
     */
    private fun subscribeBceEvents(sl: DeviceConnection): b_2 =
        sl.sendRequest(
            WearableApiWriteRequest(
                WearableMessageMapper.buildSubscribeRequest(
                    listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1)
                )
            )
        ).u {
            // A mapped error means the subscription was rejected
            when (val error = WearableMessageMapper.mapStatusCode(it.header.status)) {
                null -> {
                    a_2.a.e("Successfully subscribed to ${it.subscriptions.barcode} notifications")
                    b_2.g()
                }

                else -> {
                    a_2.a.h("Error subscribing to BCE Telemetry events v1 notifications")
                    // The mapped error itself is passed on, not the raw header status.
                    b_2.o(error)
                }
            }
        }

    // Subscribes first, then keeps only the BCE telemetry messages from the device
    private fun observeBceEvents(sl: DeviceConnection): p_2<DeviceMessage2> =
        subscribeBceEvents(sl)
            .d(sl.observeDevice())
            .X { response ->
                response.payloadCase == DeviceMessage2.PayloadCase.BCE_TELEMETRY
            }

    /**
     * Only the on-time list of the BCE payload is carried into the result.
     */
    private fun parseBceEvents(deviceMessage: DeviceMessage2): BceTelemetryEvents {
        val onTimeEvents = deviceMessage.bceTelemetry.bceOnTimeList

        return BceTelemetryEvents(onTimeEvents)
    }

    /**
     * With no session layer no subscribe request is sent and an IllegalStateException goes to
     * p_2.V; otherwise each BCE telemetry message yields one BceTelemetryEvents.
     */
    override fun telemetryEvents(): p_2<BceTelemetryEvents> = when (val sl = sessionLayer) {
        null -> p_2.V(IllegalStateException("No session layer"))

        else -> observeBceEvents(sl).v0 { deviceMessage ->
            parseBceEvents(deviceMessage)
        }
    }
}
