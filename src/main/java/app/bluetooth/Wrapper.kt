package app.bluetooth

/**
 * Carries a value that may be absent through Rx streams, which do not accept null items.
 * Wrapper(null) stands for "no value".
 */
data class Wrapper<T>(val value: T?)
