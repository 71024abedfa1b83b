/*
 * Enumerates three panel kinds: error, instructions and active profile.
 */
package app.pairing2;

public enum PanelType {
    ERROR,

    INSTRUCTIONS,

    ACTIVE_PROFILE
}
