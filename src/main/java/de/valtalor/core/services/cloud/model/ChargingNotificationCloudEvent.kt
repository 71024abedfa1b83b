/*
 * A charging event with the advertised charging state and an optional device temperature, under
 * snake_case JSON keys. The common event data sits in a transient field and goes to the CloudEvent
 * base with the CHARGING type.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ChargingNotificationCloudEvent(
    @Transient
    val cbCloudEventCommonData: CloudEventCommonData,
    @SerializedName("charging_state")
    val chargingState: AdvertisingDeviceState,
    @SerializedName("device_temperature")
    val deviceTemperature: Float?
) :
    CloudEvent(eventType = CloudEventType.CHARGING, cloudEventCommonData = cbCloudEventCommonData) {

    /**
     * Returns a data-class copy with only the common data replaced, so the original event stays
     * unchanged.
     */
    override fun withMessageCount(messageCount: Int): CloudEvent =
        this.copy(cbCloudEventCommonData = cbCloudEventCommonData.withMessageCount(messageCount))

    override fun withTimeOffset(timeOffset: Long): CloudEvent =
        this.copy(cbCloudEventCommonData = cbCloudEventCommonData.withTimeOffset(timeOffset))
}
