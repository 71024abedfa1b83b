package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Level of an exported log line, taken from its I/W/E marker.
 */
enum class LogExportMessageLevel {
    @SerializedName("INFO")
    INFO,

    @SerializedName("WARNING")
    WARNING,

    @SerializedName("ERROR")
    ERROR
}
