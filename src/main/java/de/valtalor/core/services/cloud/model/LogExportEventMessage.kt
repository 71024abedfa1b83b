/*
 * One exported log entry: a Long timestamp paired with its structured message.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class LogExportEventMessage(
    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("message")
    val message: LogExportMessage
)
