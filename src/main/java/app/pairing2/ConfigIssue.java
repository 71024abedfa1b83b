/*
 * Enumerates three configuration issue states: NONE and two problem kinds.
 */
package app.pairing2;

public enum ConfigIssue {
    NONE,
    UNSUPPORTED_FEATURES,
    CORRUPTED_CONFIGURATION_FILE
}
