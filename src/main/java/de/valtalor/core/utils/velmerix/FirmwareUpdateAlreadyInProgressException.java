/*
 * Unchecked IllegalStateException whose fixed message reports a firmware update already in
 * progress.
 */
package de.valtalor.core.utils.velmerix;

public final class FirmwareUpdateAlreadyInProgressException extends IllegalStateException {
    public FirmwareUpdateAlreadyInProgressException() {
        super("Firmware update failed: update already in progress!");
    }
}
