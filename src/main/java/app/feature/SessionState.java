/*
 * Enumerates three SessionState values, with INVALID at ordinal zero ahead of STARTED and ENDED.
 */
package app.feature;

public enum SessionState {
    INVALID,
    STARTED,
    ENDED,
}
