/*
 * Inflates gzip bytes held in memory by copying the decompressed output 1 KB at a time into a byte
 * buffer. It returns the whole result, and use closes both streams.
 */
package app.filedata

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

class GzipDecompressor : Transformer {
    override fun transform(data: ByteArray): ByteArray =
        GZIPInputStream(data.inputStream()).use { gzis ->
            ByteArrayOutputStream().use { byteStream ->
                gzis.to(byteStream)
            }
        }

    private fun GZIPInputStream.to(out: ByteArrayOutputStream): ByteArray {
        var buffer = ByteArray(1024)
        // read returns -1 only at the end of the gzip data; each other count is the exact number
        // of bytes to write.
        var readResult = this.read(buffer)
        while (readResult != -1) {
            out.write(buffer, 0, readResult)
            readResult = this.read(buffer)
        }

        val outputAsByteArray = out.toByteArray()
        return outputAsByteArray
    }
}
