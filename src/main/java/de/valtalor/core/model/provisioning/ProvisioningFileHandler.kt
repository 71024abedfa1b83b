/*
 * Turns archive files announced under two suffix keys into parsed provisioning data as one Rx
 * stream. The fleet and bulk streams run the same pipeline: each emitted string is resolved to a
 * File, the archive is read for a config JSON and a certificate, and the result is tagged with its
 * type. The two streams are merged, so their items may interleave. An invalid archive throws
 * inside map, which ends its own stream with an error and, through the merge, the combined stream
 * too.
 */
package de.valtalor.core.model.provisioning

import com.google.gson.Gson
import app.filedata.ArchiveReader
import app.filedata.ContentState
import app.device4.FileStore
import app.device4.StringStore
import timber.log.Timber
import java.io.File
import io.reactivex.rxjava3.core.Observable

class ProvisioningFileHandler(
    private val fileObserver: StringStore,
    private val fileImporter: FileStore,
    private val fileZipper: ArchiveReader
) : IProvisioningFileHandler {

    companion object {
        const val FLEET_PROVISIONING_FILE_SUFFIX = "fleet"
        const val BULK_PROVISIONING_FILE_SUFFIX = "provision"
        private const val CONFIG_JSON_FILENAME = "config.json"
        private const val CONFIG_JSON_V2_FILENAME = "config-v2.json"
        private const val BULK_CERTIFICATE_FILE_NAME = "certificate.p12"
        private const val FLEET_CERTIFICATE_FILE_NAME = "bootstrap-certificate.p12"
    }

    override fun observeAndImportProvisioningFiles(): Observable<ProvisioningFileData> {
        return observeAndImportFleetProvisioningFiles()
            .mergeWith(observeAndImportBulkProvisioningFiles())
    }

    private fun observeAndImportProvisioningFiles(suffix: String): Observable<ProvisioningFileData> {
        // concatMapSingle waits for each getFile Single to finish before taking the next string,
        // so files are handled strictly in the order they are emitted.
        return fileObserver.observeTextPreference(suffix)
            .concatMapSingle { fileImporter.getFile(it) }
            .map { handleAndMoveProvisioningFile(it) }
            .onErrorResumeNext { error ->
                Observable.error(error)
            }
    }

    private fun observeAndImportBulkProvisioningFiles(): Observable<ProvisioningFileData> {
        return observeAndImportProvisioningFiles(BULK_PROVISIONING_FILE_SUFFIX)
            .map { data ->
                data.fileType = ProvisioningFileType.BULK
                data
            }
    }

    private fun observeAndImportFleetProvisioningFiles(): Observable<ProvisioningFileData> {
        return observeAndImportProvisioningFiles(FLEET_PROVISIONING_FILE_SUFFIX)
            .map { data ->
                data.fileType = ProvisioningFileType.FLEET
                data
            }
    }

    private fun handleAndMoveProvisioningFile(file: File): ProvisioningFileData {
        return extractProvisioningFileData(file)
    }

    /**
     * The entry names are chosen regardless of suffix, so a fleet archive may carry
     * certificate.p12 and a bulk archive bootstrap-certificate.p12. For example, an archive
     * holding only config.json and certificate.p12 gets NoContent on the first read of each pair
     * and then uses the second name.
     */
    private fun extractProvisioningFileData(file: File): ProvisioningFileData {
        // Prefer the v2 config and the fleet certificate, fall back to the older names
        var provisioningAttributes = getProvisioningAttributes(
            file,
            CONFIG_JSON_V2_FILENAME
        )

        if (provisioningAttributes == null) {
            provisioningAttributes = getProvisioningAttributes(
                file,
                CONFIG_JSON_FILENAME
            )
        }

        var certificate = getCertificate(
            file,
            FLEET_CERTIFICATE_FILE_NAME
        )

        if (certificate == null) {
            certificate = getCertificate(
                file,
                BULK_CERTIFICATE_FILE_NAME
            )
        }

        // Both parts are required. The warning records which part was missing, and the success log
        // shows only the certificate length, never its content.
        if (provisioningAttributes == null || certificate == null) {
            Timber.w("Provisioning file invalid: ${file.name} attributes present:${provisioningAttributes != null} certificate present:${certificate != null}")
            throw Exception("Provisioning file invalid")
        } else {
            Timber.i("Provisioning file valid: ${file.name} attributes:$provisioningAttributes, certificateLength:${certificate.length}")
        }

        return ProvisioningFileData(
            provisioningAttributes,
            certificate,
            file.path
        )
    }

    private fun getProvisioningAttributes(
        file: File,
        fileName: String
    ): ProvisioningAttributesFileData? {
        val configJson = fileZipper.readFile(file, fileName)
        return when (configJson) {
            is ContentState.WithContent -> {
                Gson().fromJson(
                    configJson.content,
                    ProvisioningAttributesFileData::class.java
                )
            }
            is ContentState.NoContent -> null
        }
    }

    private fun getCertificate(file: File, fileName: String): String? {
        val certificate = fileZipper.readFile(file, fileName)

        // The certificate is returned as the entry's text content, unchanged.
        return when (certificate) {
            is ContentState.WithContent -> certificate.content
            is ContentState.NoContent -> null
        }
    }

}
