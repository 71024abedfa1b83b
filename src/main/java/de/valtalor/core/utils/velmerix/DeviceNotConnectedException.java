/*
 * Unchecked IllegalStateException with a fixed message about no device connection.
 */
package de.valtalor.core.utils.velmerix;

public final class DeviceNotConnectedException extends IllegalStateException {
    public DeviceNotConnectedException() {
        super("Not connected to device");
    }
}
