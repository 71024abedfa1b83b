/*
 * A charging event that carries a list of time-series samples under charging_time_series_data. It
 * shares the CHARGING type with the single-notification event.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ChargingTimeSeriesCloudEvent(
    @Transient
    val cbCloudEventCommonData: CloudEventCommonData,
    @SerializedName("charging_time_series_data")
    val chargingTimeSeriesData: List<ChargingTimeSeriesData>
) : CloudEvent(eventType = CloudEventType.CHARGING, cloudEventCommonData = cbCloudEventCommonData) {

    /**
     * Copying is shallow, so the new event reuses the same sample list instance, and only the
     * common data changes.
     */
    override fun withMessageCount(messageCount: Int): CloudEvent = copy(
        cbCloudEventCommonData = cbCloudEventCommonData.withMessageCount(messageCount)
    )

    override fun withTimeOffset(timeOffset: Long): CloudEvent = copy(
        cbCloudEventCommonData = cbCloudEventCommonData.withTimeOffset(timeOffset)
    )
}
