/*
 * Keeps the stored config source and MD5 hash in step with the config file in the app's external
 * files directory. sendPacket deletes the file, records the given source and clears the hash.
 * sendBytes writes new content, then records the source and the hash of the written file. stream
 * reads both stored values on each subscription and reconciles them with what is on disk. All of
 * these methods use the same two preference keys.
 */
package app.device4

import android.content.Context
import app.bluetooth.writeBytesSafely
import app.filedata.FileHasher2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

// This class stores the config file source and checksum in the key-value storage.
internal class ConfigSourceTracker(
    private val context: Context,
    private val keyValueStorage: PreferenceStore,
    private val hashing: FileHasher2,
) : ByteTransferSession {

    override fun sendPacket(source: ProvisioningSource) {
        val configFolder = context.getExternalFilesDir(null)
            ?: throw IllegalStateException("App specific parent dir not available")
        File(configFolder, "ValtaLor.proconfig").delete()
        keyValueStorage.putInt(KEY_CONFIG_FILE_SOURCE, source.code)
        keyValueStorage.putString(KEY_CONFIG_FILE_MD5, null)
    }

    override fun sendBytes(
        bytes: ByteArray,
        source: ProvisioningSource,
    ) {
        val configFolder = context.getExternalFilesDir(null)
            ?: throw IllegalStateException("App specific parent dir not available")
        val configFile = File(configFolder, "ValtaLor.proconfig")
        configFile.writeBytesSafely(bytes)
        // The hash is taken from the file after it is written, so it reflects the bytes as stored.
        val md5 = hashing.hashFile(configFile)
        keyValueStorage.putInt(KEY_CONFIG_FILE_SOURCE, source.code)
        keyValueStorage.putString(KEY_CONFIG_FILE_MD5, md5)
    }

    private fun makeSavedConfigData(isSourceSaved: Boolean, savedMd5: String) =
        SavedConfigData(isSourceSaved = isSourceSaved, savedMd5 = savedMd5)

    private fun persistConfigState(savedConfig: SavedConfigData) {
        val configFileDir = context.getExternalFilesDir(null) ?: return
        val configFilePath = File(configFileDir, "ValtaLor.proconfig")
        val configFileExists = configFilePath.exists()
        // When the file is missing, the hash is the empty string. That is the same value stream
        // substitutes when reading the saved hash fails, so in the last branch these two cases
        // compare equal.
        val actualMd5 = if (configFileExists) hashing.hashFile(configFilePath) else ""

        // TODO: Can inconsistency happen here (e.g. source true but MD5 different)?
        if (!savedConfig.isSourceSaved && configFileExists) {
            // No source recorded but a file present: treat the file as placed through the file
            // system and adopt its current hash.
            keyValueStorage.putInt(KEY_CONFIG_FILE_SOURCE, ProvisioningSource.FILE_SYSTEM.code)
            keyValueStorage.putString(KEY_CONFIG_FILE_MD5, actualMd5)
        } else if (!savedConfig.isSourceSaved && !configFileExists) {
            // Neither a source nor a file: record the initial no-config state and clear the hash.
            keyValueStorage.putInt(KEY_CONFIG_FILE_SOURCE, ProvisioningSource.INITIAL_NO_CONFIG_STATE.code)
            keyValueStorage.putString(KEY_CONFIG_FILE_MD5, null)
        } else if (actualMd5 != savedConfig.savedMd5) {
            // This should only be the case if an inconsistency was saved (e.g. source set
            // to true while the MD5 checksum doesn't match), which should never occur.
            // TODO: Keep or remove this check?
            keyValueStorage.putInt(KEY_CONFIG_FILE_SOURCE, ProvisioningSource.FILE_SYSTEM.code)
            keyValueStorage.putString(KEY_CONFIG_FILE_MD5, actualMd5)
        }
    }

    /**
     * A missing source reads as -1 and maps to false, while a source code of 0 or higher maps to
     * true. Read errors become false or an empty hash, so the zip always gets both inputs before
     * persistConfigState runs.
     */
    override val stream
        get() = Single.zip(
            keyValueStorage.getInt(KEY_CONFIG_FILE_SOURCE, -1).map { source -> source > -1 }.onErrorReturn { false },
            keyValueStorage.observeString(KEY_CONFIG_FILE_MD5).onErrorReturn { "" },
            ::makeSavedConfigData,
        ).flatMapCompletable { data ->
            Completable.fromCallable { persistConfigState(data) }
        }

    companion object {
        private const val KEY_CONFIG_FILE_SOURCE = "configFileSource"
        private const val KEY_CONFIG_FILE_MD5 = "configFileMd5"
    }
}
