package app.cloud

import com.google.gson.annotations.SerializedName

/**
 * A log export requested by the cloud on the desired log-export topic: export the log lines whose
 * time lies in [timeRange] (epoch milliseconds, both ends inclusive) under the export [id], and
 * report the outcome with [taskToken].
 */
data class LogExportCommand(
    @SerializedName("id")
    val id: String,

    @SerializedName("task_token")
    val taskToken: String,

    @SerializedName("time_range")
    val timeRange: TimeRange
) {
    data class TimeRange(
        @SerializedName("from")
        val from: Long,

        @SerializedName("to")
        val to: Long
    )
}
