/*
 * Starts a session by subscribing the device to the MCU barcode telemetry event source.
 * startSession sends one subscribe request over the current connection. It completes if the reply
 * status maps to no exception; otherwise it logs and fails with the mapped exception.
 */
package app.feature

import device.events.SessionStarter
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import subscription.EventSource
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class McuTelemetrySubscription : TelemetryBase(), SessionStarter {
    override fun startSession(): Completable {
        // With no connection, this fails with an IllegalStateException rather than the internal
        // error the other features use.
        return deviceConnection()?.run {
            sendRequest(
                request = WearableApiWriteRequest(
                    data = WearableMessageMapper.buildSubscribeRequest(
                        eventSources = listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_MCU_V1)
                    )
                )
            ).flatMapCompletable {
                val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
                if (exception != null) {
                    Logger.error("Error subscribing to MCU Telemetry events v1 notifications")
                    return@flatMapCompletable Completable.error(exception)
                }
                Logger.info("Successfully subscribed to ${it.subscriptions.eventSourcesList} notifications")
                return@flatMapCompletable Completable.complete()
            }
        } ?: Completable.error(IllegalStateException("No session layer"))
    }

}
