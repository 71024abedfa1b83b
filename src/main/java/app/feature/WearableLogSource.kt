/*
 * Turns a wearable's log notifications into mark-log events. During initialize, once the base
 * initialization completes, a subscribe request for the telemetry logging v1 event source is sent.
 * markLogs then keeps only LOG_DATA device messages and maps each one to a MarkLogEvent carrying
 * the first line of the message and a mapped severity. dismissMark sends a stream-logs request
 * whose filter starts at the given id. If deviceConnection() returns null, both methods fail with
 * an IllegalStateException.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import app.device.message.Request
import app.log.LogEntry
import app.log.LogFilter
import app.log.LogSeverity
import logging.Logger
import de.valtalor.core.model.MarkLogEvent
import de.valtalor.core.model.MarkLogSeverity
import device.events.MarkLog
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import subscription.EventSource
import subscription.SubscribeRequest
import ixnofen.WearableApiWriteRequest

internal class WearableLogSource : TelemetryBase(), MarkLog {

    /**
     * Keeps only LOG_DATA payloads, so toLogEvent can safely read response.logData.
     */
    private object LogDataFilter : (DeviceMessage2) -> Boolean {
        override fun invoke(response: DeviceMessage2): Boolean {
            return response.payloadCase == DeviceMessage2.PayloadCase.LOG_DATA
        }
    }

    private object SubscribeSuccessLogger : (DeviceMessage2) -> Unit {
        override fun invoke(response: DeviceMessage2) {
            Logger.info("Successfully subscribed to ${response.subscriptions.eventSourcesList} notifications")
        }
    }

    private object SubscribeErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Logger.error("Error subscribing to logging v1 notifications")
        }
    }

    /**
     * Emits one event for each LOG_DATA message from observeDevice, and other payload kinds are
     * dropped.
     */
    override fun markLogs(): Observable<MarkLogEvent> {
        val device = deviceConnection()
            ?: return Observable.error(
                IllegalStateException("${DeviceConnection::class.java.simpleName} may not be null")
            )

        return device.observeDevice().filter(LogDataFilter).map(::toLogEvent)
    }

    override fun dismissMark(id: Int): Completable {
        val device = deviceConnection()
            ?: return Completable.error(
                IllegalStateException("${DeviceConnection::class.java.simpleName} may not be null")
            )
        // The given id becomes the fromId of the stream-logs filter. The device's reply value is
        // discarded, and only its success or error passes through.
        val filter: LogFilter = LogFilter.newBuilder().setFromId(id).build()
        val logsRequest: Request = Request.newBuilder().setStreamLogs(filter).build()
        return Completable.fromSingle(device.sendRequest(WearableApiWriteRequest(logsRequest)))
    }

    /**
     * Passes both the mapped severity and the raw severityValue, so the numeric value is still
     * available when the mapping yields UNRECOGNIZED.
     */
    private fun toLogEvent(response: DeviceMessage2): MarkLogEvent = with(response.logData) {
        MarkLogEvent(this.id, this.msg.toStringUtf8().firstLine(), this.timestamp, this.toMarkLogSeverity(), severityValue)
    }

    private fun LogEntry.toMarkLogSeverity(): MarkLogSeverity = when (this.severity) {
        LogSeverity.LOG_SEVERITY_ERROR -> MarkLogSeverity.ERROR
        LogSeverity.LOG_SEVERITY_WARNING -> MarkLogSeverity.WARNING
        LogSeverity.LOG_SEVERITY_INFO -> MarkLogSeverity.INFO
        LogSeverity.LOG_SEVERITY_DEBUG -> MarkLogSeverity.DEBUG
        LogSeverity.LOG_SEVERITY_INVALID -> MarkLogSeverity.INVALID
        LogSeverity.UNRECOGNIZED -> MarkLogSeverity.UNRECOGNIZED
        null -> MarkLogSeverity.UNRECOGNIZED
    }

    // Keeps only the first line of a multi-line log message.
    private fun String.firstLine() = split("\r\n")[0]

    /**
     * The subscription is sent only after super.initialize completes, and a failure in either step
     * fails the returned Completable.
     */
    override fun initialize(sessionLayer: DeviceConnection): Completable = super.initialize(sessionLayer).andThen(sessionLayer.subscribeLogs())

    private fun DeviceConnection.subscribeLogs(): Completable {
        val subscribeRequest = SubscribeRequest.newBuilder()
            .addEventSources(EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1)
            .build()
        val request = Request.newBuilder()
            .setSubscribe(subscribeRequest).build()
        // The logging hooks only observe the result, so errors still propagate through the
        // Completable.
        val singleRequest = sendRequest(WearableApiWriteRequest(request))
            .doOnSuccess(SubscribeSuccessLogger)
            .doOnError(SubscribeErrorLogger)
        return Completable.fromSingle(singleRequest)
    }
}
