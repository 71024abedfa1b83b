/*
 * Saves received provisioning content into the app-specific external files directory under a fixed
 * name for each kind. onFirst writes the bulk file and onSecond the fleet file, both through
 * writeFile.
 */
package app.device4

import android.content.Context

import app.bluetooth.writeBytesSafely

import logging.Logger

import java.io.File

internal class ProvisioningFileWriter(
    private val context: Context
) : ByteArrayConsumer {

    private fun writeFile(content: ByteArray, fileName: String) {
        val parentDirectory = context.getExternalFilesDir(null)
        // If external storage is unavailable, this throws IllegalStateException, which the try
        // below does not catch.
        checkNotNull(parentDirectory) {
            "App specific parent dir not available"
        }
        try {
            File(parentDirectory, fileName).writeBytesSafely(content)
        } catch (ex: IllegalArgumentException) {
            Logger.warn(
                ex,
                "Incorrect base 64 content received. Unable to create new file."
            )
            Logger.trace(
                "Incorrect base 64 content received. Unable to create new file." +
                    " File: $fileName . Reason : ${ex.message}"
            )
        }
    }

    override fun onFirst(content: ByteArray) {
        writeFile(content, "bulk_provisioning_file.provision")
    }

    override fun onSecond(content: ByteArray) {
        writeFile(content, "fleet_provisioning_file.fleet")
    }

    companion object
}
