package app.bluetooth

object DurationFormatter {

    fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        // 3725 gives "1:02:05"; hours are not zero-padded.
        return String.format("%d:%02d:%02d", hours, minutes, secs)
    }

    fun bytesToSeconds(bytes: Int): Double {
        // 1000 bytes gives 0.762 seconds.
        return bytes.toDouble() * 0.762 / 1000
    }

    /** The step count with grouping separators of the default locale, e.g. 12345 gives "12,345". */
    fun formatSteps(steps: Int): String = String.format("%,d", steps)
}
