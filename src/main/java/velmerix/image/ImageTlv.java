package velmerix.image;

import binary.ByteUtil;
import binary.Endian;
import io.runtime.velmerix.exception.VelmeRixException;

import java.util.Arrays;

/**
 * This class represents an image tlv. An image tlv holds data about the image.
 */
public class ImageTlv {
    /** The Type of TLV */
    public final byte type;
    /** The size of the value of the trailer entry */
    public final short length;
    /** The value of the TLV ({@link #length} bytes) */
    public final byte[] value;

    /**
     * Construct TLV object by value
     * @param type the TLV type
     * @param length the TLV length
     * @param value the TLV value
     */
    private ImageTlv(byte type, short length, byte[] value) {
        this.type = type;
        this.length = length;
        this.value = value;
    }

    /**
     * Parses a {@link ImageTlv} portion of a file in the form of the array to an
     * object.
     *
     * @param bytes      The byte array.
     * @param startIndex The index at which to start parsing the array.
     * @return The {@link ImageTlv}.
     * @throws VelmeRixException if the byte array is too short to hold a TLV header or its value
     */
    public static ImageTlv parse(byte[] bytes, int startIndex)
            throws VelmeRixException {
        if (getHeaderSize() + startIndex > bytes.length)
            throw new VelmeRixException("The byte array is too short to be a VelmeRixImageTlvTrailerEntry");

        int index = startIndex;
        byte type = bytes[index]; index += 1; // what kind of value is this
        index += 1; // unused
        int valueLength = ByteUtil.toInt(bytes, index, Endian.LITTLE, 2) & 0xFFFF; // how long is this tlv
        index += 2;
        if (valueLength > bytes.length - index)
            throw new VelmeRixException("The byte array is too short to hold the VelmeRixImageTlvTrailerEntry value");
        byte[] value = Arrays.copyOfRange(bytes, index, index + valueLength); // make a copy

        return new ImageTlv(type, (short) valueLength, value);
    }

    /**
     * Get the size of a TLV header (in bytes)
     * @return the TLV header size
     */
    public static int getHeaderSize() { return 4; }

    /**
     * Get the total size of the trailer entry
     * @return the total size of the trailer entry
     */
    public int getTotalSize() { return ImageTlv.getHeaderSize() + (this.length & 0xFFFF); }
}
