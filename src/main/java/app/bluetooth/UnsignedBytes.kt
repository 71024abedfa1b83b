package app.bluetooth

/**
 * Reads the byte as unsigned, so 0xFF gives 255 instead of -1.
 */
fun Byte.toUnsignedInt(): Int = toInt() and 0xFF
