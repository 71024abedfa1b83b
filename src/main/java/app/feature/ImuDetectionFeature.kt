/*
 * Streams IMU detection events from the wearable as ImuDetectedEvent values. imuDetections first
 * runs subscribeImuEvents, which asks the device to subscribe to the IMU detection event source
 * and fails on a mapped error status. It then switches to device messages with an
 * IMU_DETECTED_EVENT payload, converted by toImuDetectedEvent. Without a session layer, both paths
 * fail with IllegalStateException.
 */
package app.feature

import subscription.EventSource
import app.device.message.DeviceMessage2
import app.geometry.SensorEvent2
import de.valtalor.core.model.ImuDetectedEvent
import device.events.ImuEvents
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class ImuDetectionFeature : TelemetryBase(), ImuEvents {
    override fun imuDetections(): Observable<ImuDetectedEvent> =
        sessionLayer?.let {
            val imuDetectionEvent = subscribeImuEvents()
            val imuDetectionObserver: Observable<ImuDetectedEvent> =
                it.observeDevice().filter {
                    it.payloadCase == DeviceMessage2.PayloadCase.IMU_DETECTED_EVENT
                }.map {
                    Logger.i("received IMU EVENT Free fall")
                    it.imuDetectedEvent.toImuDetectedEvent()
                }

            // andThen subscribes to the message stream only after the subscribe request completes.
            // A failed subscription therefore ends the Observable with that error, and no events
            // are emitted.
            imuDetectionEvent.andThen(imuDetectionObserver)
        } ?: Observable.error(IllegalStateException("No session layer"))

    private fun subscribeImuEvents(): Completable {
        return sessionLayer?.sendRequest(
            request = WearableApiWriteRequest(
                WearableMessageMapper.buildSubscribeRequest(
                    listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1)
                )
            )
        )?.flatMapCompletable {
            val statusException = WearableMessageMapper.mapStatusCode(it.header.status)

            // A non-null mapped exception means the device's status reports the subscription as
            // failed, so no success is logged.
            if (statusException != null) {
                Logger.e("Error subscribing to IMU  events v1 notifications")
                return@flatMapCompletable Completable.error(statusException)
            }

            Logger.i(
                "Successfully subscribed to ${it.subscriptions.eventSourcesList} notifications"
            )
            Completable.complete()
        } ?: Completable.error(IllegalStateException("No session layer"))
    }

    private fun SensorEvent2.toImuDetectedEvent(): ImuDetectedEvent {
        Logger.d("Convert  wapi response to ImuDetectedEvent")
        // Only FREE_FALL has its own event, and every other type case becomes Unknown.
        return when (typeCase) {
            SensorEvent2.TypeCase.FREE_FALL -> ImuDetectedEvent.FreeFall
            else -> ImuDetectedEvent.Unknown
        }
    }
}
