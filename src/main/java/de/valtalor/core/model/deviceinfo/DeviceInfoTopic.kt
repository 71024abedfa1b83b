package de.valtalor.core.model.deviceinfo

import app.ble.transport.DeviceInfoField

/**
 * The GATT characteristics read once at connection time: the battery level and the seven Device
 * Information Service entries.
 */
enum class DeviceInfoTopic {
    BATTERY_LEVEL,
    MANUFACTURER_NAME,
    MODEL_NUMBER,
    PNP_ID,
    SERIAL_NUMBER,
    FIRMWARE_REVISION,
    HARDWARE_REVISION,
    SOFTWARE_REVISION;

    companion object {
        /**
         * Maps a transport field to its topic. UNKNOWN, WAPI and BARCODE carry no device info and
         * are rejected.
         */
        @JvmStatic
        fun fromDataTopic(field: DeviceInfoField): DeviceInfoTopic = when (field) {
            DeviceInfoField.BATTERY_LEVEL -> BATTERY_LEVEL
            DeviceInfoField.MANUFACTURER_NAME -> MANUFACTURER_NAME
            DeviceInfoField.MODEL_NUMBER -> MODEL_NUMBER
            DeviceInfoField.PNP_ID -> PNP_ID
            DeviceInfoField.SERIAL_NUMBER -> SERIAL_NUMBER
            DeviceInfoField.FIRMWARE_REVISION -> FIRMWARE_REVISION
            DeviceInfoField.HARDWARE_REVISION -> HARDWARE_REVISION
            DeviceInfoField.SOFTWARE_REVISION -> SOFTWARE_REVISION
            DeviceInfoField.UNKNOWN, DeviceInfoField.WAPI, DeviceInfoField.BARCODE ->
                throw IllegalArgumentException("$field is not a device info topic")
        }
    }
}
