package binary;

/**
 * Byte order of a multi-byte value.
 */
public enum Endian {
    BIG, LITTLE
}
