/*
 * Reads archives either from bytes in memory or from a file on disk. unzip loads every ZIP entry
 * into memory, keyed by its name. readFile finds one entry in a file and returns it as a string.
 * extractEntry scans the ZIP entries and throws ZipNoEntries when none matches; that exception
 * alone triggers a retry of the same file as a gzip-compressed tar. Any other failure, or a tar
 * search that finds nothing, ends in NoContent.
 */
package app.filedata

import de.valtalor.connect.utils.ZipNoEntries
import timber.log.Timber
import org.kamranzafar.jtar.TarInputStream
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

class ZipArchiveReader : ArchiveReader {
    override fun unzip(zipFileData: ByteArray): Map<String, ContentState<ByteArrayOutputStream>> =
        readZipEntries(ByteArrayInputStream(zipFileData))

    override fun readFile(archiveFile: File, archiveItemName: String): ContentState<String> =
        extractEntry(archiveFile, archiveItemName) { stream -> stream.toString() }

    private fun readZipEntries(stream: InputStream): Map<String, ContentState<ByteArrayOutputStream>> =
        ZipInputStream(stream).use { zis ->
            val entries = mutableMapOf<String, ContentState<ByteArrayOutputStream>>()

            // Each nextEntry positions the stream at one entry, so reading until -1 returns only
            // that entry's bytes.
            var zipEntry = zis.nextEntry
            while (zipEntry != null) {
                val byteStream = readStreamFully(zis)
                // If two entries share a name, the later one overwrites the earlier.
                entries[zipEntry.name] = ContentState.WithContent(byteStream)
                zis.closeEntry()

                zipEntry = zis.nextEntry
            }
            entries
        }

    private fun <T> extractEntry(archiveFile: File, entryPath: String, transform: (ByteArrayOutputStream) -> T): ContentState<T> {
        try {
            // A file that is not a ZIP yields no entry, so the loop ends and ZipNoEntries sends
            // control to the tar attempt.
            ZipInputStream(FileInputStream(archiveFile)).use { zis ->
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val isEntryFound = zipEntry.name == entryPath
                    if (isEntryFound) {
                        val stream = readStreamFully(zis)
                        val fileContent = transform(stream)
                        zis.closeEntry()
                        // Returning from inside use still closes the stream.
                        return ContentState.WithContent(fileContent)
                    }
                    zis.closeEntry()
                    zipEntry = zis.nextEntry
                }
                throw ZipNoEntries()
            }
        } catch (t: Exception) {
            // Entry not found in a zip archive: retry reading the file as a gzipped tar archive
            if (t is ZipNoEntries) {
                Timber.e("Zip extraction of file $entryPath failed : ${t.message}")

                try {
                    // The file is buffered, gunzipped and untarred in that order; both use blocks
                    // close their streams, even on the early return.
                    FileInputStream(archiveFile).use { fis -> TarInputStream(GZIPInputStream(BufferedInputStream(fis))).use { tis ->
                        var tarEntry = tis.nextEntry
                        while (tarEntry != null) {
                            val isEntryFound = tarEntry.name == entryPath
                            if (isEntryFound) {
                                val stream = readStreamFully(tis)
                                val fileContent = transform(stream)
                                return ContentState.WithContent(fileContent)
                            }

                            tarEntry = tis.nextEntry
                        }
                    } }
                } catch (t: Exception) {
                    Timber.e("Tar extraction of file $entryPath failed : ${t.message}")
                }
            }
        }
        // Reached when neither format holds the entry or when a different exception ended the ZIP
        // scan.
        return ContentState.NoContent("No file in archive named $entryPath")
    }

    /**
     * Reads one byte per call, accumulating into the same buffer; tailrec makes the recursion
     * iterative, so large entries do not grow the call stack.
     */
    private tailrec fun readStreamFully(stream: InputStream, byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()): ByteArrayOutputStream {
        val nextByte = stream.read()
        val isFinished = nextByte == -1
        if (isFinished) {
            return byteArrayOutputStream
        }
        byteArrayOutputStream.write(nextByte)
        return readStreamFully(stream, byteArrayOutputStream)
    }
}
