/*
 * Reports a gateway's log export status as a LOG_EXPORT_STATE event for Gson to serialize.
 * taskToken and expectedLogEventsCount may be null, and Gson leaves null fields out by default.
 */
package de.valtalor.core.services.cloud.model

import app.cloud.ExportStatus

import com.google.gson.annotations.SerializedName

data class LogExportStateEvent(
    @SerializedName("event_type")
    val eventType: CloudEventType = CloudEventType.LOG_EXPORT_STATE,

    @SerializedName("gateway_id")
    val gatewayId: String,

    @SerializedName("gateway_export_status")
    val gatewayExportStatus: ExportStatus,

    @SerializedName("task_token")
    val taskToken: String?,

    @SerializedName("expected_log_events_count")
    val expectedLogEventsCount: Int?
)
