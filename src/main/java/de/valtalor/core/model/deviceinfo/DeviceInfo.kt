package de.valtalor.core.model.deviceinfo

import de.valtalor.core.model.PgDeviceType

/**
 * What the scanner reports about itself (Device Information Service or the wearable API's
 * hardware info). The device type, and with it brand and family, follow from the serial number.
 */
data class DeviceInfo(
    val manufacturerName: String? = null,
    val modelNumber: String? = null,
    val pnpIdEntry: PnpDeviceInfoEntry? = null,
    val serialNumber: String? = null,
    val firmwareRevision: String? = null,
    val hardwareRevision: String? = null,
    val softwareRevision: String? = null
) {
    val manufacturer: String? get() = manufacturerName

    /** The barcode scan engine revision is reported as the software revision. */
    val bceRevision: String? get() = softwareRevision

    val deviceType: PgDeviceType get() = PgDeviceType.fromSerial(serialNumber)

    val brand: String? get() = deviceType.deviceBrand

    val deviceFamily: String? get() = deviceType.deviceFamily
}
