/*
 * Finds or creates the log file for a device serial in a logs/scanner folder under the app's
 * external files directory, moving on to the next numbered file once one counts as large.
 */
package app.device4

import android.content.Context
import app.bluetooth.isLargeFile
import java.io.File

class LogFileProvider(private val context: Context) : FileResolver {
    override fun resolveFile(deviceSerial: String): File? {
        // getExternalFilesDir returns null when external storage is unavailable, and then no file
        // is returned.
        return context.getExternalFilesDir(null)
                ?.let { externalDir ->
                    File(File(externalDir, "logs"), "scanner").apply { mkdirs() }
                }
                ?.let { logDir ->
                    createLogFile(logDir, deviceSerial, 0)
                }
    }

    private fun createLogFile(logDir: File, deviceSerial: String, number: Int): File {
        val file = File(logDir, "${deviceSerial}_$number.log")
        // Recursion walks serial_0.log, serial_1.log and so on; if _0 is large and _1 is absent,
        // _1 is created and returned.
        return if (file.exists() && file.isLargeFile()) {
            createLogFile(logDir, deviceSerial, number + 1)
        } else {
            file.apply {
                createNewFile()
            }
        }

    }
}
