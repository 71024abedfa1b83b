/*
 * Converts between strings and bytes with the platform Base64 class using flags 0, the default
 * alphabet with padding and line breaks in encoded output.
 */
package app.filedata

class Base64Codec : Codec {

    override fun decode(input: String): ByteArray = android.util.Base64.decode(input, 0)
        ?: throw IllegalStateException("Input cannot be base64 decoded")

    override fun encode(input: ByteArray): String = android.util.Base64.encodeToString(input, 0)
        ?: throw IllegalStateException("Binary input cannot be encoded as base64 string")
}
