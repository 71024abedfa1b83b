/*
 * Opens the session by subscribing to the Bluetooth radio telemetry v1 event source through the
 * session layer. The returned Completable completes only when the response status maps to no
 * error. It fails with the mapped error, or with an IllegalStateException when there is no session
 * layer.
 */
package app.feature

import device.events.SessionControl
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import factory.TelemetryBase
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import subscription.EventSource

class BluetoothTelemetrySubscriber : TelemetryBase(), SessionControl {
    override fun openSession(): Completable {
        // With no session layer nothing is sent, and an IllegalStateException is handed to Completable.error
        // instead.
        return sessionLayer?.let { sl ->
            sl.sendRequest(
                WearableApiWriteRequest(
                    WearableMessageMapper.buildSubscribeRequest(
                        listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1)
                    )
                )
            ).flatMapCompletable {
                // A mapped error means the subscription was rejected
                when (val error = WearableMessageMapper.mapStatusCode(it.header.status)) {
                    // A null mapped status is taken as success, and the log lists the event
                    // sources the response reports.
                    null -> {
                        Timber.d("Successfully subscribed to ${it.subscriptions.eventSourcesList} notifications")

                        Completable.complete()
                    }

                    else -> {
                        // The mapped error is passed on unchanged to whoever subscribes to
                        // openSession.
                        Timber.e("Error subscribing to Bluetooth Telemetry events v1 notifications")

                        Completable.error(error)
                    }
                }
            }
        } ?: Completable.error(IllegalStateException("No session layer"))
    }
}
