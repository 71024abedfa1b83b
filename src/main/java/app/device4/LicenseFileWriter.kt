/*
 * Stores license bytes as a file in the app-specific external files directory.
 */
package app.device4

import android.content.Context
import timber.log.Timber
import java.io.File

class LicenseFileWriter(
    private val context: Context
) : ByteSink {
    override fun write(content: ByteArray) {
        // The directory is null when shared storage is unavailable, which fails the call instead
        // of writing.
        val parentDir = context.getExternalFilesDir(null) ?: throw IllegalStateException("App specific parent dir not available")

        try {
            // Replaces any existing license file.
            File(parentDir, "ValtaLorLicense.pgkey").writeBytes(content)
        } catch (ex: IllegalArgumentException) {
            Timber.w("Incorrect base 64 content received. Unable to crete new license file.")
        }
    }

    companion object
}
