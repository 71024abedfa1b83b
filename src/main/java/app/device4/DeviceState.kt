package app.device4

/**
 * The outcome of the latest attempt to configure the connected scanner.
 */
data class DeviceState(val status: ScanStatus)
