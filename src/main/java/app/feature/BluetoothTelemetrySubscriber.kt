package app.feature

import device.events.SessionControl
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import factory.TelemetryBase
import gn.a_2
import rf.b_2
import eventsource.EventSource

class BluetoothTelemetrySubscriber : TelemetryBase(), SessionControl {
    /**
     * Subscribes to the Bluetooth radio telemetry v1 event source alone; the status in the
     * response header decides the outcome.
     */
    override fun openSession(): b_2 {
        // With no session layer nothing is sent, and an IllegalStateException is handed to b_2.o
        // instead.
        return sessionLayer?.let { sl ->
            sl.sendRequest(
                WearableApiWriteRequest(
                    WearableMessageMapper.buildSubscribeRequest(
                        listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1)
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
                        a_2.a.h("Error subscribing to Bluetooth Telemetry events v1 notifications")

                        // The mapped error itself is passed on, not the raw header status.
                        b_2.o(error)
                    }
                }
            }
        } ?: b_2.o(IllegalStateException("No session layer"))
    }
}
