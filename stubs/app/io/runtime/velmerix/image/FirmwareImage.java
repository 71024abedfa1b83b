/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrImage: an MCUboot image given as bytes (header, body, TLV trailer with the
 * image's SHA-256, which SMP uses to name the image when testing or confirming it).
 */
package io.runtime.velmerix.image;

import io.runtime.velmerix.exception.VelmeRixException;

public class FirmwareImage {
    /** MCUboot image header magic, little-endian at offset 0. */
    private static final int IMAGE_MAGIC = 0x96f3b83d;
    private static final int HEADER_SIZE = 32;
    private static final int TLV_INFO_MAGIC = 0x6907;
    private static final int TLV_PROTECTED_INFO_MAGIC = 0x6908;
    private static final int TLV_SHA256 = 0x10;

    private final byte[] data;
    private final byte[] hash;

    private FirmwareImage(byte[] data, byte[] hash) {
        this.data = data;
        this.hash = hash;
    }

    /** Checks the MCUboot header and finds the SHA-256 TLV; throws if the bytes are no MCUboot image. */
    public static FirmwareImage fromBytes(byte[] data) throws VelmeRixException {
        if (data == null || data.length < HEADER_SIZE) {
            throw new VelmeRixException("Image is too short to hold an MCUboot header");
        }
        if (u32(data, 0) != IMAGE_MAGIC) {
            throw new VelmeRixException("Image does not start with the MCUboot magic");
        }
        int headerSize = u16(data, 8);
        int protectedSize = u16(data, 10);
        long imageSize = u32(data, 12) & 0xFFFFFFFFL;
        long tlvStart = headerSize + imageSize;
        if (tlvStart + 4 > data.length) {
            throw new VelmeRixException("Image is shorter than its header says");
        }
        int pos = (int) tlvStart;
        if (protectedSize > 0) {
            if (u16(data, pos) != TLV_PROTECTED_INFO_MAGIC) {
                throw new VelmeRixException("Protected TLV area not found");
            }
            pos += protectedSize;
        }
        if (pos + 4 > data.length || u16(data, pos) != TLV_INFO_MAGIC) {
            throw new VelmeRixException("Image TLV area not found");
        }
        int end = pos + u16(data, pos + 2);
        pos += 4;
        while (pos + 4 <= end && end <= data.length) {
            int type = u16(data, pos);
            int length = u16(data, pos + 2);
            if (type == TLV_SHA256 && length == 32 && pos + 4 + length <= data.length) {
                byte[] hash = new byte[32];
                System.arraycopy(data, pos + 4, hash, 0, 32);
                return new FirmwareImage(data, hash);
            }
            pos += 4 + length;
        }
        throw new VelmeRixException("Image has no SHA-256 TLV");
    }

    public byte[] getData() {
        return data;
    }

    /** The image's SHA-256 as its TLV gives it. */
    public byte[] getHash() {
        return hash;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static int u32(byte[] b, int at) {
        return u16(b, at) | u16(b, at + 2) << 16;
    }
}
