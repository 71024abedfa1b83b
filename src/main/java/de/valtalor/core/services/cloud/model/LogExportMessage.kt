/*
 * Structured body of one exported log entry: its text, severity level and origin context.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class LogExportMessage(
    @SerializedName("message")
    val message: String,

    @SerializedName("level")
    val level: LogExportMessageLevel,

    @SerializedName("context")
    val context: LogExportMessageContext
)
