/*
 * Unchecked IllegalStateException whose fixed message reports a completed update awaiting device
 * reboot.
 */
package de.valtalor.core.utils.velmerix;

public final class FirmwareUpdatePendingReboot extends IllegalStateException {
    public FirmwareUpdatePendingReboot() {
        super("Firmware Update is completed. Pending device reboot.");
    }
}
