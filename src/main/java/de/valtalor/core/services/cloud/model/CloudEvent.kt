/*
 * Base of every cloud event type: it copies the values of a CloudEventCommonData into top-level
 * fields with snake_case JSON names, which Gson serializes next to each subclass's own fields. The
 * common data object itself is transient, so Gson leaves it out and only the copied values reach
 * the JSON. These values are read once, at construction. To change the counter or the time, build
 * a new event through withMessageCount or withTimeOffset rather than changing the old one.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

sealed class CloudEvent(
    @SerializedName("event_type")
    val eventType: CloudEventType,
    @Transient
    val cloudEventCommonData: CloudEventCommonData
) {
    @SerializedName("time_created")
    val timeCreated = cloudEventCommonData.timeCreated
    /**
     * Fixed version string sent with every event, independent of the common data.
     */
    @SerializedName("api_version")
    val apiVersion = "1.2"
    @SerializedName("device_serial")
    val deviceSerial = cloudEventCommonData.deviceSerial
    @SerializedName("device_model")
    val deviceModel = cloudEventCommonData.deviceModel
    @SerializedName("device_firmware")
    val deviceFirmware = cloudEventCommonData.deviceFirmware
    @SerializedName("device_manufacturer")
    val deviceManufacturer = cloudEventCommonData.deviceManufacturer
    @SerializedName("device_battery")
    val deviceBattery = cloudEventCommonData.deviceBattery
    @SerializedName("session_id")
    val sessionId = cloudEventCommonData.sessionId
    @SerializedName("session_message_counter")
    val sessionMessageCounter = cloudEventCommonData.sessionMessageCounter
    @SerializedName("gateway_physical_id")
    val gatewayPhysicalId = cloudEventCommonData.gatewayPhysicalId
    @SerializedName("gateway_model")
    val gatewayModel = cloudEventCommonData.gatewayModel
    @SerializedName("gateway_manufacturer")
    val gatewayManufacturer = cloudEventCommonData.gatewayManufacturer
    /**
     * Constant for all events, because CloudEventCommonData carries no gateway type.
     */
    @SerializedName("gateway_type")
    val gatewayType = "mobile"
    @SerializedName("gateway_firmware")
    val gatewayFirmware = cloudEventCommonData.gatewayFirmware
    @SerializedName("gateway_os_version")
    val gatewayOsVersion = cloudEventCommonData.gatewayOsVersion
    val customTags = cloudEventCommonData.customTags

    /**
     * Defaults to true, and subclasses can override it to reject incomplete events.
     */
    open fun isValid(): Boolean = true

    /**
     * Must return a new event whose common data carries the given counter, because the copied
     * fields above never change after construction.
     */
    abstract fun withMessageCount(messageCount: Int): CloudEvent

    abstract fun withTimeOffset(timeOffset: Long): CloudEvent
}
