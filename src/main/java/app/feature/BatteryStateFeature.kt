/*
 * Exposes the device's battery level as a stream and subscribes the device to battery state
 * notifications during initialization. initialize runs the base initialization first, then sends a
 * subscribe request for the battery state event source and turns the reply's status into success
 * or an error.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import app.device2.DeviceException
import de.valtalor.core.model.BatteryLevel
import device.events.BatteryEvents
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import subscription.EventSource
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class BatteryStateFeature : TelemetryBase(), BatteryEvents {
    /**
     * Keeps only battery state messages and maps each one to a BatteryLevel. If no connection is
     * available when this is called, the stream fails at once with an internal error.
     */
    override fun batteryLevels(): Observable<BatteryLevel> = deviceConnection()?.observeDevice()?.filter {
        it.payloadCase == DeviceMessage2.PayloadCase.BATTERY_STATE
    }?.map {
        BatteryLevel(batteryLevel = it.batteryState.level)
    } ?: Observable.error(DeviceException.InternalErrorException())

    override fun initialize(sessionLayer: DeviceConnection): Completable {
        val subscribe = WearableMessageMapper.buildSubscribeRequest(
            eventSources = listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1)
        )
        return super.initialize(sessionLayer).andThen(
            sessionLayer.sendRequest(
                request = WearableApiWriteRequest(
                    data = subscribe
                )
            ).flatMapCompletable {
                // A non-null result means the device rejected the request. The reply's
                // subscription list is logged to show what is subscribed despite the failure.
                val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
                if (exception != null) {
                    Logger.warn(
                        "Error subscribing to battery state v1 notifications, but subscribed to: " +
                                it.subscriptions.eventSourcesList
                    )
                    return@flatMapCompletable Completable.error(exception)
                }
                Logger.info("Successfully subscribed to ${it.subscriptions.eventSourcesList}")
                return@flatMapCompletable Completable.complete()
            }
        )
    }
}
