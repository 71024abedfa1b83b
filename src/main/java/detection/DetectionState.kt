package detection

/**
 * What proximity detection currently sees: off, on with nobody within the security distance, somebody within it,
 * and somebody within it for longer than the alert delay.
 */
enum class DetectionState {
    STOPPED,
    SEARCHING,
    CONTACT_DETECTED,
    CONTACT_CRITICAL
}
