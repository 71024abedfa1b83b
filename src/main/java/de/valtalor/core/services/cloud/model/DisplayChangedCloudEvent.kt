/*
 * Describes a display change as a cloud event, with its template, refresh type, validity time in
 * milliseconds and fields, which Gson writes under snake_case names. The common event data is
 * marked @Transient, so Gson leaves it out of the JSON and it goes only to the CloudEvent base.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class DisplayChangedCloudEvent(
    @Transient val dcCloudEventCommonData: CloudEventCommonData,

    @SerializedName("time_validity_duration")
    val timeValidityDurationInMs: Int,
    @SerializedName("display_template_id")
    val displayTemplateId: DisplayTemplateId,
    @SerializedName("display_refresh_type")
    val displayRefreshType: DisplayRefreshType,
    @SerializedName("display_fields")
    val displayFields: List<DisplayField>
) : CloudEvent(CloudEventType.DISPLAY_CHANGED, dcCloudEventCommonData) {
    /**
     * Builds a new event through copy, so the base class also gets the updated common data.
     */
    override fun withMessageCount(count: Int): DisplayChangedCloudEvent {
        return copy(dcCloudEventCommonData = dcCloudEventCommonData.withMessageCount(count))
    }

    override fun withTimeOffset(timeOffset: Long): DisplayChangedCloudEvent {
        return copy(dcCloudEventCommonData = dcCloudEventCommonData.withTimeOffset(timeOffset))
    }
}
