/*
 * Bundles one MarkLogEvent with the DeviceInfo of its device.
 */
package de.valtalor.core.model

import de.valtalor.core.model.deviceinfo.DeviceInfo

data class PgDeviceLogData(
    val deviceLogEvent: MarkLogEvent,
    val deviceInfo: DeviceInfo
)
