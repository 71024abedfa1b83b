/*
 * Enumerates five AckState values in declaration order, with INVALID at ordinal zero.
 */
package app.feature;

public enum AckState {
    INVALID,
    ACK,
    NACK,
    LAST_ACK,
    START,
}
