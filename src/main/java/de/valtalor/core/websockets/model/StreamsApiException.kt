/*
 * Groups the errors of the streams API into one sealed hierarchy. Each subclass fixes its
 * ErrorCode and passes the message and the event reference through. Because the class is sealed, a
 * when over a StreamsApiException can cover all eight subclasses without an else branch.
 */
package de.valtalor.core.websockets.model

/**
 * message is both overridden and handed to Exception, so the property and the superclass message
 * hold the same text.
 */
sealed class StreamsApiException(val errorCode: ErrorCode, override val message: String, val eventReferenceId: String?) : Exception(message) {

    class InvalidCommandException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.INVALID_COMMAND, message, eventReferenceId)

    /**
     * This class and TimeoutException require a non-null eventReferenceId, while the others accept
     * null.
     */
    class DeviceNotFoundException(message: String, eventReferenceId: String) : StreamsApiException(ErrorCode.DEVICE_NOT_FOUND, message, eventReferenceId)

    class PhotoModeDisabledException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.ERROR_PHOTO_MODE_DISABLED, message, eventReferenceId)

    class PhotoNotSupportedException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.ERROR_PHOTO_NOT_SUPPORTED, message, eventReferenceId)

    class PhotoModeCancelledException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.ERROR_PHOTO_REPORT_CANCELLED, message, eventReferenceId)

    class SetTagNotSupportedException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.ERROR_SET_TAG_NOT_SUPPORTED, message, eventReferenceId)

    class TimeoutException(message: String, eventReferenceId: String) : StreamsApiException(ErrorCode.TIMEOUT, message, eventReferenceId)

    /**
     * Carries ErrorCode.UNKNOWN for failures that none of the other subclasses describe.
     */
    class UnknownException(message: String, eventReferenceId: String?) : StreamsApiException(ErrorCode.UNKNOWN, message, eventReferenceId)
}
