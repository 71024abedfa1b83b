/*
 * Writes Timber records of priority INFO and above to files in logDir, and exposes that directory
 * through the DeviceStore methods at the end. Each record is formatted on the caller's thread. A
 * task on one single-thread scheduler then adds it to a shared pending list and flushes the list
 * to the current file, so these writes run one at a time. The file name comes from a
 * LogFileManager that receives this tree as its store, with the file limit and the date.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.os.Process
import android.util.Log
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class FileLogTree(private val logDir: File) : Timber.Tree(), DeviceStore {

    private val maxFiles = 5
    /**
     * Created on first use, so its date is the day of the first written record and stays fixed for
     * the life of this tree.
     */
    private val session by lazy {
        val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
        LogFileManager(maxFiles, today, this)
    }
    /**
     * Lines stay here while logDir is not writable and go out with the next successful flush.
     */
    private val pendingLines = mutableListOf<String>()
    private val scheduler = Schedulers.single()

    private fun ensureDirectory() {
        if (!logDir.exists()) logDir.mkdirs()
    }

    private fun flushPending() {
        val file = getCurrentFile()
        val printWriter = PrintWriter(BufferedWriter(FileWriter(file, true)))
        pendingLines.forEach {
            printWriter.println(it)
        }
        pendingLines.clear()
        printWriter.flush()
        printWriter.close()
    }

    private fun formatLine(priority: Int, tag: String?, message: String): String {
        val pid = Process.myPid()
        val date = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS").format(Date())
        // Any other priority above INFO, such as Log.ASSERT, is marked "?".
        val priorityString = when (priority) {
            Log.ERROR -> "E"
            Log.WARN -> "W"
            Log.INFO -> "I"
            else -> "?"
        }
        val formattedTag = if (tag != null) "[$tag] " else ""
        return "[$date] [$pid] $priorityString: $formattedTag$message"
    }

    @Synchronized
    private fun getCurrentFile(): File {
        val name = session.getCurrentLogFile()
        val file = File(logDir, name)
        // Old logs are cleaned up on every lookup, before the caller writes.
        session.deleteOldLogs()
        return file
    }

    private fun postOperation(operation: () -> Unit) {
        Completable.fromAction { operation() }
                .subscribeOn(scheduler)
                .hide()
                .subscribe({}, { error ->
                    pendingLines.clear()
                    Log.e("FileLogTree", "Writing the log file failed", error)
                })
    }

    @SuppressLint("SimpleDateFormat")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only records from INFO and above are written to the log file
        if (priority < Log.INFO) {
            return
        }

        val line = formatLine(priority, tag, message)

        postOperation {
            ensureDirectory()
            pendingLines.add(line)
            if (logDir.canWrite()) {
                flushPending()
            }
        }
    }

    override fun getAll(): List<String> {
        // File.list returns null when logDir is missing or unreadable, and that gives an empty
        // list.
        return logDir.list()?.toList() ?: listOf()
    }

    override fun isFull(fileName: String): Boolean {
        val file = File(logDir, fileName)
        return file.isLargeFile()
    }

    override fun delete(fileName: String) {
        val file = File(logDir, fileName)
        file.delete()
    }

    override fun createFile(name: String) {
        File(logDir, name).createNewFile()
    }
}
