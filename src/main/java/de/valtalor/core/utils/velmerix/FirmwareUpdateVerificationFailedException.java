/*
 * Unchecked IllegalStateException carrying a fixed message that firmware update verification
 * failed.
 */
package de.valtalor.core.utils.velmerix;

public final class FirmwareUpdateVerificationFailedException extends IllegalStateException {
    public FirmwareUpdateVerificationFailedException() {
        super("Firmware Update verification failed");
    }
}
