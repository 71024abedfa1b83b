/*
 * Turns a DFU zip archive into a map from image index to firmware bytes. The injected
 * ArchiveReader unzips the data, and manifest.json must be present with content. Gson parses it
 * into a DfuManifest, and every .bin entry that has content is collected by file name. Each
 * manifest entry is then paired with its binary. A listed binary that is absent throws
 * FileNotFoundException, and binaries the manifest does not list are dropped.
 */
package de.valtalor.core.utils.velmerix

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import app.filedata.ArchiveReader
import app.filedata.ContentState
import firmware.PackageExtractor
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException

class DfuZipParser(
    private val fileZipper: ArchiveReader
) : PackageExtractor {
    @Throws(IOException::class)
    override fun extract(zipData: ByteArray): Map<Int, ByteArray> {
        val (manifest, binaries) = readArchive(zipData)
        // Keys come from imageIndex, so if two manifest entries share an index, associate keeps
        // the later entry's bytes.
        return manifest.files.associate { manifestFile ->
            val imageData = binaries[manifestFile.fileName]
                ?: throw FileNotFoundException(
                    "DFU zip file is missing ${manifestFile.fileName} which is required for updating slot ${manifestFile.imageIndex}, " +
                            "per manifest.json"
                )
            manifestFile.imageIndex to imageData
        }
    }

    @Throws(IOException::class)
    private fun readArchive(bs: ByteArray): Pair<DfuManifest, Map<String, ByteArray>> {
        val files = fileZipper.unzip(bs)
        val manifestState = files[MANIFEST_FILE_NAME]
        if (manifestState !is ContentState.WithContent) {
            throw FileNotFoundException("DFU zip file is missing valid $MANIFEST_FILE_NAME which is required to execute the update")
        }
        val manifest = parseManifest(manifestState.content)
        return manifest to extractBinaries(files)
    }

    private fun extractBinaries(
        map: Map<String, ContentState<ByteArrayOutputStream>>
    ) = map
        .filter { it.key.endsWith(".bin") && (it.value is ContentState.WithContent) }
        .mapValues { (it.value as ContentState.WithContent<ByteArrayOutputStream>).content.toByteArray() }

    private fun parseManifest(stream: ByteArrayOutputStream): DfuManifest {
        val gson = GsonBuilder().create()
        // The no-argument ByteArrayOutputStream.toString() decodes the bytes with the platform
        // default charset before Gson reads them.
        return gson.fromJson(stream.toString(), DfuManifest::class.java)
    }

    @Keep
    data class DfuManifest(
        val formatVersion: Int,
        val files: List<DfuFile>
    ) {
        @Keep
        data class DfuFile(
            @SerializedName("file")
            val fileName: String,
            @SerializedName("image_index")
            val imageIndex: Int
        )
    }

    companion object {
        private const val MANIFEST_FILE_NAME = "manifest.json"
    }
}
