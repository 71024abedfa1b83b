/*
 * Describes a photo report sent as a PHOTO_REPORT cloud event; the common data is marked
 * transient, so Gson writes only the report_* fields.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class PhotoReportCloudEvent(
    @Transient
    val iCloudEventCommonData: CloudEventCommonData,

    @SerializedName("report_id")
    val id: String,

    @SerializedName("report_title")
    val title: String,

    @SerializedName("report_type")
    var type: ReportType = ReportType.INCIDENT,

    @SerializedName("report_summary")
    var summary: String? = null,

    @SerializedName("report_description")
    var description: String?
) : CloudEvent(
    CloudEventType.PHOTO_REPORT,
    iCloudEventCommonData
) {
    /**
     * Valid only when id and title are both non-empty; type, summary and description are not
     * checked.
     */
    override fun isValid(): Boolean {
        return id.isNotEmpty() && title.isNotEmpty()
    }

    /**
     * Swaps only the common data through copy, so the report fields carry over unchanged.
     */
    override fun withMessageCount(count: Int): PhotoReportCloudEvent {
        return copy(iCloudEventCommonData = iCloudEventCommonData.withMessageCount(count))
    }

    override fun withTimeOffset(offset: Long): PhotoReportCloudEvent {
        return copy(iCloudEventCommonData = iCloudEventCommonData.withTimeOffset(offset))
    }
}
