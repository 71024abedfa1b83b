/*
 * Produces a zero-padded hex digest of a file's contents by streaming it through the first
 * MessageDigest the platform offers. It tries MD5, then the SHA-256 names. hashFile opens and
 * closes the file, and hashStream reads it in 8 KB chunks.
 */
package app.filedata

import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

class FileHasher : FileHasher2 {
    override fun hashFile(file: File): String {
        val md = createDigest() ?: throw UnsupportedOperationException("No available Message Digest algorithm")
        return FileInputStream(file).use { fis ->
            hashStream(fis, md)
        }
    }

    private fun hashStream(inputStream: InputStream, digest: MessageDigest): String {
        var n = 0
        val buffer = ByteArray(8192)
        // The loop stops on -1 at end of stream, and also on a read of 0.
        while (inputStream.read(buffer).also { n = it } > 0) {
            digest.update(buffer, 0, n)
        }
        val digestAsBytes = digest.digest()
        // Signum 1 reads the bytes as a positive number, so the hex has no minus sign. BigInteger
        // drops leading zero digits, and the padding below restores them up to 32 characters.
        val bigInt = BigInteger(1, digestAsBytes)
        val bigIntAsStringHex = bigInt.toString(16)
        val formatted = String.format("%32s", bigIntAsStringHex)
        return formatted.replace(' ', '0')
    }

    private fun createDigest(): MessageDigest? =
        listOf("MD5", "SHA-256", "SHA256").firstNotNullOfOrNull { algorithm ->
            try {
                MessageDigest.getInstance(algorithm).also {
                    Timber.i("Message Digest with algorithm $algorithm used")
                }
            } catch (e: Exception) {
                null
            }
        }
}
