/*
 * Serves files for the device layer from two places: bundled assets, read synchronously, and files
 * in the app's external files directory, looked up lazily on the IO scheduler. The getters for the
 * config, the license text and the network config archive all go through importFile. importFile
 * emits the file only when it already exists and otherwise fails with FileNotFoundException.
 * saveFile moves a file into a freshly emptied subfolder of that same directory, and clear uses it
 * to move the network config archive aside. delete removes top-level files by extension.
 */
package app.device4

import android.content.Context
import logging.Logger
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileNotFoundException

internal class AssetFileImporter(
    private val context: Context,
    private val schedulerProvider: FlowProvider
) : FileStore {

    /**
     * Reads the whole asset under the asset_files folder into memory. use closes the stream even
     * if reading throws, and a missing asset surfaces as the exception thrown by open.
     */
    private fun readAssetFile(filePathName: String): ByteArray {
        return context.assets
            .open(String.format("asset_files/%s", filePathName))
            .use { it.readBytes() }
            .also {
                Logger.debug("File data '$filePathName' has been retrieved.")
            }
    }

    private fun importFile(fileName: String): Single<File> {
        // The lookup runs on subscription, not when importFile is called, so each subscription
        // checks the directory again.
        return Single.fromCallable<File> {
            // If the external files directory is null, the elvis branch only logs and then falls
            // through to the same not-found path below.
            context.getExternalFilesDir(null)?.let { path ->
                val potentialFile = File(path, fileName)
                if (potentialFile.exists()) {
                    Logger.info("Found $fileName file: $potentialFile")
                    return@fromCallable potentialFile
                }
            } ?: Logger.error("Couldn't import $fileName, app directory unavailable.")

            Logger.info("No $fileName file found.")
            // Failing the Single lets callers tell a missing file apart from an empty one; a File
            // that is emitted existed when it was checked.
            throw FileNotFoundException()
        }.subscribeOn(schedulerProvider.io())
    }

    override fun delete(extension: String) {
        val path = context.getExternalFilesDir(null)
        if (path != null) {
            // Only direct children are listed, so files inside subfolders such as the one saveFile
            // creates are not matched. The extension is compared case-sensitively and without the
            // dot, e.g. "zip".
            val confs = path.listFiles { file ->
                file.extension == extension
            }

            if (confs != null && confs.isNotEmpty()) {
                confs.forEach { file ->
                    try {
                        if (file.delete()) {
                            Logger.info("Removed file $file")
                        } else {
                            Logger.info("Could not remove file $file")
                        }
                    } catch (e: SecurityException) {
                        Logger.info("Exception while removing file $file")
                    }
                }
            } else {
                Logger.info("No files with extension : $extension found to be moved")
            }
        }
    }

    override fun clear() {
        val path = context.getExternalFilesDir(null)
        if (path != null) {
            // Moves the archive into handledNetworkConfigFiles, so getCacheFile fails afterwards;
            // if the archive is absent, saveFile returns false and nothing changes.
            saveFile(File(path.toString() + "/network_config.zip"), "handledNetworkConfigFiles")
        }
    }

    override fun saveFile(file: File, destinationFolder: String): Boolean {
        if (file.exists()) {

            context.getExternalFilesDir(null)?.let { path ->
                val dest = File(path, destinationFolder)
                // Earlier contents of the folder are wiped first, so afterwards it holds at most
                // the one moved file.
                dest.deleteRecursively()
                dest.mkdir()

                val destFile = File(dest, file.name)

                // renameTo returns false instead of throwing when the move fails, and that is
                // reported to the caller as a false result.
                if (file.renameTo(destFile)) {
                    Logger.info("Successfully moved $file to $destFile")
                    return true
                } else {
                    Logger.info("Couldn't move $file to $destFile, move operation failed")
                }
            } ?: Logger.error("Couldn't move $file to $destinationFolder, app directory unavailable.")
        }

        return false
    }

    override fun getFile(relativePath: String): Single<File> {
        return importFile(relativePath)
    }

    override fun readBytes(filePathName: String) = readAssetFile(filePathName)

    override fun getDirectory(): Single<File> = importFile(CONFIG_FILE_NAME)

    override fun getText(): Single<String> {
        // Reads the whole file as text using the platform default charset.
        return importFile(LICENSE_FILE_NAME).map<String> { file ->
            val reader = file.reader()
            val fileContent = reader.readText()
            reader.close()
            fileContent
        }
    }

    override fun getCacheFile(): Single<File> = importFile(NETWORK_CONFIG_FILE_NAME)

    companion object {
        const val CONFIG_FILE_NAME = "ValtaLor.proconfig"
        private const val LICENSE_FILE_NAME = "ValtaLorLicense.pgkey"
        private const val NETWORK_CONFIG_FILE_NAME = "network_config.zip"
    }
}
