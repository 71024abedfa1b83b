/*
 * Reads log files whose names start with "log_" from the app's external "logs" directory and turns
 * their lines into export events within a requested time range. Files are listed and parsed on
 * schedulerProvider.flowC. If no files are found, the stream completes without emitting anything.
 * Otherwise each file is parsed line by line, and lists of events are emitted. A batch is flushed
 * before an addition would push its estimated size past 100 KiB. A batch never spans two files,
 * and the stream completes after the last file.
 */
package app.cloud

import android.content.Context
import app.device4.FlowProvider
import de.valtalor.core.services.cloud.model.LogExportEventMessage
import de.valtalor.core.services.cloud.model.LogExportMessage
import de.valtalor.core.services.cloud.model.LogExportMessageContext
import de.valtalor.core.services.cloud.model.LogExportMessageLevel
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class LogExportProcessor(
    private val context: Context,
    private val schedulerProvider: FlowProvider
) : LogExportSource {

    override fun fetchLogExports(logExportCommand: LogExportCommand): Observable<List<LogExportEventMessage>> {
        return exportLogs(logExportCommand)
    }

    private fun listLogFiles(): List<File> {
        // getExternalFilesDir returns null when external storage is unavailable, and listFiles
        // returns null on failure; both cases give an empty list.
        val logsDir = context.getExternalFilesDir("logs")
        return logsDir?.listFiles()
            ?.filter { it.name.startsWith("log_") }
            ?: emptyList()
    }

    private fun fetchLogFiles(): Observable<List<File>> {
        return Observable.fromCallable { listLogFiles() }
    }

    private fun exportLogs(logExportCommand: LogExportCommand): Observable<List<LogExportEventMessage>> {
        return fetchLogFiles()
            .subscribeOn(schedulerProvider.flowC)
            .observeOn(schedulerProvider.flowC)
            .filter { it.isNotEmpty() }
            .switchMap { fileList ->
                Observable.create<List<LogExportEventMessage>> { emitter ->
                    emitBatches(logExportCommand, fileList, emitter)
                }
            }
    }

    private fun emitBatches(
        logExportCommand: LogExportCommand,
        fileList: List<File>,
        emitter: ObservableEmitter<List<LogExportEventMessage>>
    ) {
        // Batch state is reset after each file, so events from different files never share a list.
        val currentBatch = mutableListOf<LogExportEventMessage>()
        var currentBatchSize = 0
        val fromTimestamp = logExportCommand.timeRange.from
        val toTimestamp = logExportCommand.timeRange.to
        fileList.forEach { file ->
            file.forEachLine { line ->
                parseLogLine(line, fromTimestamp, toTimestamp)?.let {
                    // For example, a 1,000-byte message counts as 1,400, so 73 fit (102,200 bytes)
                    // and the 74th triggers a flush first.
                    val messageSize = estimateSize(it.message.message)
                    // Flush before the batch would exceed 100 KiB
                    if ((currentBatchSize + messageSize) > 100 * 1024) {
                        // toList() copies the batch, so the clear() below cannot change the list
                        // already emitted.
                        emitter.onNext(currentBatch.toList())
                        currentBatch.clear()
                        currentBatchSize = 0
                    }
                    currentBatch.add(it)
                    currentBatchSize += messageSize
                }
            }
            // Flushes the remainder of each file, however small it is.
            if (currentBatch.isNotEmpty()) {
                emitter.onNext(currentBatch.toList())
                currentBatch.clear()
                currentBatchSize = 0
            }
        }
        emitter.onComplete()
    }

    // UTF-8 payload size plus a fixed per-message overhead
    private fun estimateSize(string: String): Int {
        return string.toByteArray().size + 400
    }

    private fun parseLogLine(
        line: String,
        fromTimestamp: Long,
        toTimestamp: Long
    ): LogExportEventMessage? {
        // The pattern expects "[timestamp] [digits] I|W|E:", then an optional " [tag]" and the
        // message. find() lets the match start anywhere in the line, and lines without a match are
        // skipped.
        val logRegex =
            "\\[(?<timestamp>.*?)\\] \\[(?<processId>\\d+)] (?<logLevel>I|W|E):(?: \\[(?<tag>.*?)])? (?<message>.*)".toRegex()
        val matchResult = logRegex.find(line) ?: return null
        val timestamp = matchResult.groups["timestamp"]?.value ?: ""
        val message = matchResult.groups["message"]?.value ?: ""
        val processId = matchResult.groups["processId"]?.value
        val logLevel = matchResult.groups["logLevel"]?.value ?: ""
        val tag = matchResult.groups["tag"]?.value
        // The timestamp is read in the device's default time zone and locale; a line whose
        // timestamp cannot be parsed is skipped.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.getDefault())
        val date = try {
            dateFormat.parse(timestamp)
        } catch (e: ParseException) {
            return null
        }
        val unixTimeStamp = date?.time ?: 0L
        // Both bounds are inclusive: with from=1000 and to=2000, lines at 1000 and 2000 are kept
        // and a line at 2001 is dropped.
        return if (unixTimeStamp < fromTimestamp || unixTimeStamp > toTimestamp) {
            null
        } else {
            LogExportEventMessage(
                timestamp = date?.time ?: 0L,
                message = LogExportMessage(
                    message = message,
                    level = when (logLevel) {
                        "I" -> LogExportMessageLevel.INFO
                        "W" -> LogExportMessageLevel.WARNING
                        "E" -> LogExportMessageLevel.ERROR
                        else -> throw IllegalArgumentException("Unknown message type")
                    },
                    context = LogExportMessageContext(
                        processId = processId?.toInt(), logTag = tag
                    )
                )
            )
        }

    }
}
