/*
 * Defines the closed set of failures a device operation can raise, each a nested subclass with a
 * fixed message and no constructor arguments. Because the base constructor is private, new kinds
 * can only be added inside this class, so a when over DeviceException can stay exhaustive.
 */
package app.device2

sealed class DeviceException private constructor(message: String) : Throwable(
    message = message
) {
    class NotReadyException : DeviceException(message = "The device is not ready to execute the operation.")
    class InternalErrorException : DeviceException(message = "A device internal error occurred")
    class InvalidParameterException : DeviceException(message = "There is an invalid parameter.")
    class NotConnectedException : DeviceException(message = "Not connected to device.")
    class NotAllowedException : DeviceException(message = "The operation is not allowed by the device.")
    class NotSupportedException : DeviceException(message = "The operation is not supported by the device.")
    class ContentTooLongException : DeviceException(message = "Content text is too long.")
    class TimeoutException2 : DeviceException(message = "The operation on the device failed with a timeout error.")
    class ResponseParseException : DeviceException(message = "Response for the command could not be interpreted.")
}
