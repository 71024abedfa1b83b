/*
 * Picks the log file to write to for the current day and prunes old ones, using names of the form
 * log_<date>_<index>.log in the given store. getCurrentLogFile lists today's files and creates
 * index 0 if there are none. Otherwise it takes the file with the highest parsed timestamp and
 * starts the next index once the store reports that file full. deleteOldLogs ranks every matching
 * file by the same timestamp and removes the oldest ones beyond retainCount.
 */
package app.bluetooth

import java.io.IOException

class LogFileManager(
    private val retainCount: Int,
    private val formattedToday: String,
    private val fileSystem: DeviceStore
) {
    @Throws(IOException::class)
    fun getCurrentLogFile(): String {
        with(getLogFiles(buildDatePattern(formattedToday))) {
            if (isEmpty()) {
                return createFirstLogFile()
            }
            // Within one day only the index differs, so the largest timestamp is the highest
            // index.
            val logFile = maxByOrNull { parseTimestamp(it) }
                ?: throw IllegalStateException("This should not be null at this point.")

            // A full log file is continued in the next one of the same day
            return if (fileSystem.isFull(logFile))
                createNextLogFile(logFile)
            else logFile
        }
    }

    @Throws(IOException::class)
    private fun createFirstLogFile(): String {
        val name = buildFileName(formattedToday, 0)
        fileSystem.createFile(name)
        return name
    }

    @Throws(IOException::class)
    private fun createNextLogFile(previousLog: String): String {
        // The new name keeps today's date and takes the previous index plus one, so _2 follows _1.
        val index = parseIndex(previousLog)
        val name = buildFileName(formattedToday, index + 1)
        fileSystem.createFile(name)
        return name
    }

    // Combines the three date parts and the file index into one sortable number
    private fun parseTimestamp(logFile: String): Int {
        val pattern = "log_([0-9]*)\\.([0-9]*)\\.([0-9]*)_([0-9]*)\\.log"
        val logHour = pattern.toRegex().find(logFile)
            ?: throw IllegalArgumentException("File name not formatted properly")

        // Example: log_1.2.3_4.log gives 1*10000000 + 2*100000 + 3*1000 + 4 = 10203004.
        return logHour.groupValues[1].toInt() * 10000000 + logHour.groupValues[2].toInt() * 100000 +
            logHour.groupValues[3].toInt() * 1000 + logHour.groupValues[4].toInt()
    }

    private fun parseIndex(logFile: String): Int {
        val pattern = "log_([0-9]*)\\.([0-9]*)\\.([0-9]*)_([0-9]*)\\.log"
        val matchResult = pattern.toRegex().find(logFile)
            ?: throw IllegalArgumentException("File name not formatted properly")

        return matchResult.groupValues[4].toInt()
    }

    private fun getLogFiles(pattern: String): List<String> =
        fileSystem.all.filter { pattern.toRegex().matches(it) }

    fun deleteOldLogs() {
        val logs = getLogFiles("log_([0-9]*)\\.([0-9]*)\\.([0-9]*)_([0-9]*)\\.log")
        // With 7 files and retainCount 5, the two with the lowest timestamps are deleted. With 5
        // files or fewer, nothing is touched.
        if (logs.size <= retainCount) {
            return
        }
        logs.sortedBy { parseTimestamp(it) }
            .take(logs.size - retainCount)
            .forEach { fileSystem.delete(it) }
    }

    private fun buildDatePattern(date: String) = "log_${date}_[0-9]*\\.log"

    private fun buildFileName(date: String, index: Int) = "log_${date}_$index.log"
}
