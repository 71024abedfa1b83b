/*
 * Converts between wearable protocol messages and app types. It wraps event sources into a
 * subscribe Request. It also maps a response StatusCode to a DeviceException, or to null on
 * success, so callers can treat any non-null result as the failure to raise.
 */
package ixnofen

import app.device.message.Request
import app.device.message.StatusCode
import app.device2.DeviceException
import timber.log.Timber
import subscription.EventSource
import subscription.SubscribeRequest

object WearableMessageMapper {
    /**
     * All the sources go into one SubscribeRequest. An empty iterable still builds a subscribe
     * request, just with no sources.
     */
    fun buildSubscribeRequest(eventSources: Iterable<EventSource>): Request = Request.newBuilder()
        .setSubscribe(SubscribeRequest.newBuilder().addAllEventSources(eventSources).build()).build()

    fun mapStatusCode(statusCode: StatusCode): DeviceException? {
        // Every status is logged at info level, including success.
        Timber.i("StatusCode received: $statusCode")
        return when (statusCode) {
            StatusCode.STATUS_CODE_SUCCESS -> null // actually does not throw exception.
            StatusCode.STATUS_CODE_INVALID_PARAMETER -> DeviceException.InvalidParameterException()
            StatusCode.STATUS_CODE_MESSAGE_NOT_SUPPORTED -> DeviceException.NotSupportedException()
            StatusCode.STATUS_CODE_OPERATION_NOT_PERMITTED -> DeviceException.NotAllowedException()
            StatusCode.STATUS_CODE_DEVICE_NOT_READY -> DeviceException.NotReadyException()
            StatusCode.STATUS_CODE_INTERNAL_ERROR -> DeviceException.InternalErrorException()
            StatusCode.STATUS_CODE_TIMEOUT -> DeviceException.TimeoutException2()
            StatusCode.STATUS_CODE_TEXT_TOO_LONG -> DeviceException.ContentTooLongException()
            // Both too-long codes map to the same exception, so callers cannot tell text from
            // header. Any code not listed here becomes ResponseParseException.
            StatusCode.STATUS_CODE_HEADER_TEXT_TOO_LONG -> DeviceException.ContentTooLongException()
            else -> DeviceException.ResponseParseException()
        }
    }
}
