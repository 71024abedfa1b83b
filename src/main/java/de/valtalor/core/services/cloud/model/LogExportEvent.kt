/*
 * Holds a batch of exported log entries for one thing and export id, with snake_case JSON keys.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * eventType has a default, so callers pass only the other three fields.
 */
data class LogExportEvent(
    @SerializedName("event_type")
    val eventType: CloudEventType = CloudEventType.LOG_EXPORT_EVENT,

    @SerializedName("thing_name")
    val thingName: String,

    @SerializedName("export_id")
    val exportId: String,

    @SerializedName("log_events")
    val logEvents: List<LogExportEventMessage>
)
