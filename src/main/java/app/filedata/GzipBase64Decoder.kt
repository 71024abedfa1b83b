/*
 * Base64-decodes the text through the Codec and then un-gzips the bytes through the Transformer. A
 * failure in either step is rethrown as IllegalStateException with the original cause.
 */
package app.filedata

class GzipBase64Decoder(
    private val base64: Codec,
    private val gzipper: Transformer,
) : Decoder {
    override fun decode(stringData: String): ByteArray {
        try {
            val gzippedData = base64.decode(stringData)
            return gzipper.transform(gzippedData)
        } catch (t: Exception) {
            throw IllegalStateException("Exception while getting binaries from gzip+base64 content", t)
        }
    }
}
