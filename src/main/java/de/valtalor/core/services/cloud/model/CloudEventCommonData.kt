/*
 * Holds the shared metadata for a cloud event: creation time, optional device and session details,
 * required gateway details and custom tags.
 */
package de.valtalor.core.services.cloud.model

data class CloudEventCommonData(
    val timeCreated: Long,
    val deviceSerial: String? = null,
    val deviceModel: String? = null,
    val deviceFirmware: String? = null,
    val deviceManufacturer: String? = null,
    val deviceBattery: Float? = null,
    val sessionId: String? = null,
    val sessionMessageCounter: Int? = null,
    val gatewayPhysicalId: String? = null,
    val gatewayModel: String,
    val gatewayManufacturer: String,
    val gatewayFirmware: String,
    val gatewayOsVersion: String,
    val customTags: CustomTags = CustomTags()
) {
    /**
     * Returns a copy with only the session counter replaced and leaves the original unchanged.
     */
    fun withMessageCount(count: Int) = copy(sessionMessageCounter = count)
    /**
     * Shifts the time rather than replacing it: a timeCreated of 1000 with an offset of 250 gives
     * 1250, and a negative offset moves it earlier.
     */
    fun withTimeOffset(offset: Long) = copy(timeCreated = timeCreated + offset)
}
