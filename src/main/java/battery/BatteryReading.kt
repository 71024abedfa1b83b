package battery

/**
 * Reads a GATT Battery Level value (0x2A19): one unsigned byte holding a percentage. Values above
 * 100 are not defined by the characteristic and are capped.
 */
fun Byte.toBatteryReading(): Int = (toInt() and 0xFF).coerceAtMost(100)
