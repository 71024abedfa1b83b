package app.filedata

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The class is responsible for downloading the file from an url,
 * and saving it in external storage. It implements the [PairResolver] interface.
 *
 */
class FileDownloader(
    private val context: Context,
    private val inOutStreams: StreamProcessor
) : PairResolver {

    private fun createDownloadFile(fileName: String): File? {
        // Null when external storage is unavailable.
        val externalDir = context.getExternalFilesDir(null) ?: return null

        val f = File(externalDir, fileName)

        // A leftover file with the same name is replaced.
        if (f.exists()) f.delete()

        if (!f.createNewFile()) return null

        return f
    }

    /**
     * Connects once so an unreachable address fails before any file is created; the download then
     * opens its own connection through openStream.
     */
    private fun connectToUrl(address: String): URL {
        val url = URL(address)
        val urlConn = url.openConnection()
        urlConn.connect()
        (urlConn as? HttpURLConnection)?.disconnect()
        return url
    }

    private fun buildTempName(extension: String): String {
        // Uses the last six digits of the clock, e.g. 1700000123456 gives "dl_123456.temp"; names
        // repeat every 1,000,000 ms.
        return "dl_${System.currentTimeMillis().toString().takeLast(6)}.${extension}"
    }

    private fun renameToExtension(file: File, temp: String, new: String) {
        val loc = file.absoluteFile.absolutePath.replace(".$temp", ".$new")
        file.renameTo(File(loc))
    }

    private fun downloadFile(address: String, extensionName: String) {
        val url = connectToUrl(address)

        // at first, we create an empty temp file
        // the temp file will receive a renaming with the correct extension once download is done
        val downloadFile = createDownloadFile(buildTempName("temp"))
            ?: throw FileNotFoundException("No download destination file created")

        val bis = BufferedInputStream(url.openStream())
        val fos = FileOutputStream(downloadFile)
        // copyStream closes both streams.
        inOutStreams.copyStream(bis, fos)
        renameToExtension(downloadFile, "temp", extensionName)
    }

    /**
     * Nothing runs until subscribed; any exception from the download ends the Completable with an
     * error.
     */
    override fun pairWith(url: String, extension: String): Completable {
        return Completable.fromRunnable { downloadFile(url, extension) }
    }
}
