/*
 * Unchecked IllegalStateException subtype carrying one fixed message about an early device
 * disconnect.
 */
package de.valtalor.core.ble;

public final class ConnectionInterruptedException extends IllegalStateException {
    public ConnectionInterruptedException() {
        super("Device Disconnected before connection was finalised.");
    }
}
