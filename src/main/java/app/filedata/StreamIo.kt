/*
 * Stream helpers: copyStream moves all bytes from input to output in 1 KB chunks and closes both
 * streams, while readString reads text line by line in the platform default charset.
 */
package app.filedata

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * Utility methods in order to consume from an [InputStream]
 * and write into an [OutputStream]
 */
object StreamIo : StreamProcessor {
    override fun copyStream(input: InputStream, output: OutputStream) {
        // Both streams are closed when copying ends or throws, so callers must not reuse them.
        input.use {
            output.use {
                val buf = ByteArray(1024)
                while (true) {
                    // read returns the count of bytes read, which may be fewer than 1024, or -1 at
                    // end of stream.
                    val read = input.read(buf)
                    if (read == -1) {
                        break
                    }
                    output.write(buf, 0, read)
                }
                output.flush()
            }
        }
    }

    override fun readString(input: InputStream): String {
        val sb = StringBuilder()
        val reader = BufferedReader(
            InputStreamReader(input, Charset.defaultCharset()),
            8192
        )
        // Every line gets a trailing newline, so "a\r\nb" becomes "a\nb\n"; forEachLine closes the
        // reader, and with it the input stream, when it finishes.
        reader.forEachLine { line ->
            sb.append(line).append("\n")
        }
        return sb.toString()
    }
}
