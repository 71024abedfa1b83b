package binary;

/**
 * Reads unsigned integers from byte arrays.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * Reads length bytes (1 to 4) at offset as an unsigned value in the given byte order.
     *
     * @throws IllegalArgumentException if length is not 1 to 4 or the bytes run past the array
     */
    public static int toInt(byte[] bytes, int offset, Endian endian, int length) {
        if (length < 1 || length > 4) {
            throw new IllegalArgumentException("length must be 1 to 4, was " + length);
        }
        if (offset < 0 || offset + length > bytes.length) {
            throw new IllegalArgumentException("Cannot read " + length + " bytes at " + offset + " from " + bytes.length);
        }
        int result = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + i] & 0xFF;
            if (endian == Endian.LITTLE) {
                result |= b << (8 * i);
            } else {
                result = (result << 8) | b;
            }
        }
        return result;
    }
}
