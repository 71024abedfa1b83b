/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrImage: an MCUboot image given as bytes.
 */
package io.runtime.velmerix.image;

import io.runtime.velmerix.exception.VelmeRixException;

public class FirmwareImage {
    /** MCUboot image header magic, little-endian at offset 0. */
    private static final int IMAGE_MAGIC = 0x96f3b83d;
    private static final int HEADER_SIZE = 32;

    private final byte[] data;

    private FirmwareImage(byte[] data) {
        this.data = data;
    }

    /** Checks the MCUboot header magic; throws if the bytes are no MCUboot image. */
    public static FirmwareImage fromBytes(byte[] data) throws VelmeRixException {
        if (data == null || data.length < HEADER_SIZE) {
            throw new VelmeRixException("Image is too short to hold an MCUboot header");
        }
        int magic = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
        if (magic != IMAGE_MAGIC) {
            throw new VelmeRixException("Image does not start with the MCUboot magic");
        }
        return new FirmwareImage(data);
    }

    public byte[] getData() {
        return data;
    }
}
