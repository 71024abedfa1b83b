package velmerix.image;

import binary.ByteUtil;
import binary.Endian;
import io.runtime.velmerix.exception.VelmeRixException;

/**
 * The 4-byte info header that opens a non-compact TLV area of an MCUboot image: a 16-bit magic and
 * the 16-bit total length of the area, both little endian. The magic is 0x6907 for the TLV info
 * area and 0x6908 for the protected TLV area that precedes it.
 */
public class ImageTlvHeader {
    /** Magic of the TLV info area (unprotected TLVs, holding hash and signature). */
    public static final int TLV_INFO_MAGIC = 0x6907;
    /** Magic of the protected TLV area. */
    public static final int PROTECTED_TLV_INFO_MAGIC = 0x6908;

    private final int magic;
    private final int length;

    private ImageTlvHeader(int magic, int length) {
        this.magic = magic;
        this.length = length;
    }

    /**
     * Parses the header at startIndex.
     *
     * @throws VelmeRixException if fewer than 4 bytes are left or the magic is not a TLV magic
     */
    public static ImageTlvHeader parse(byte[] bytes, int startIndex) throws VelmeRixException {
        if (getHeaderSize() + startIndex > bytes.length)
            throw new VelmeRixException("The byte array is too short to be an image TLV header");
        int magic = ByteUtil.toInt(bytes, startIndex, Endian.LITTLE, 2);
        int length = ByteUtil.toInt(bytes, startIndex + 2, Endian.LITTLE, 2);
        if (magic != TLV_INFO_MAGIC && magic != PROTECTED_TLV_INFO_MAGIC)
            throw new VelmeRixException("Wrong image TLV magic: 0x" + Integer.toHexString(magic));
        return new ImageTlvHeader(magic, length);
    }

    /**
     * Get the size of a TLV header (in bytes)
     * @return the TLV header size
     */
    public static int getHeaderSize() { return 4; }

    /** The magic number read from the image. */
    public int getMagic() { return magic; }

    /** The total length of the TLV area as the header states it. */
    public int getLength() { return length; }

    /**
     * Whether this header opens the final TLV info area (magic 0x6907), the one MCUboot checks the
     * image hash against, rather than the protected area.
     */
    public boolean isConfirmed() { return magic == TLV_INFO_MAGIC; }
}
