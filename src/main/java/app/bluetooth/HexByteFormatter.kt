/*
 * Formats one byte as two lowercase hex digits; toUByte makes -1 become "ff".
 */
package app.bluetooth

internal object HexByteFormatter : (Byte) -> CharSequence {
    override operator fun invoke(byte: Byte): CharSequence =
        byte.toUByte().toString(16).padStart(2, '0')
}
