package app.lostandfound.composables

/**
 * Sort modes of the lost-and-found list: by signal strength, or by the time of the last signal.
 */
enum class SignalType {
    SIGNAL_STRENGTH,
    LAST_SIGNAL
}
