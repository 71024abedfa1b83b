/*
 * Device data sent as JSON with snake_case keys. deviceInfo is transient and only seeds defaults:
 * serial, firmware version, model and manufacturer copy from it unless passed explicitly, and
 * serial falls back to an empty string.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.valtalor.core.model.deviceinfo.DeviceInfo

@JsonClass(generateAdapter = true)
data class Device(
    @Transient
    val deviceInfo: DeviceInfo? = null,

    @Json(name = "device_serial")
    val deviceSerial: String = deviceInfo?.serialNumber ?: "",

    @Json(name = "device_battery_level")
    val deviceBatteryLevel: Int? = null,

    @Json(name = "device_firmware_version")
    val deviceFirmwareVersion: String? = deviceInfo?.firmwareRevision,

    @Json(name = "device_model")
    val deviceModel: String? = deviceInfo?.modelNumber,

    @Json(name = "device_manufacturer")
    val deviceManufacturer: String? = deviceInfo?.manufacturer
)
