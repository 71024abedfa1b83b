/*
 * Unchecked through UnsupportedOperationException, with a fixed message about a failed
 * high-priority connection request.
 */
package de.valtalor.core.utils.velmerix;

public final class HighPriorityConnectionException extends UnsupportedOperationException {
    public HighPriorityConnectionException() {
        super("Requesting high priority connection failed");
    }
}
