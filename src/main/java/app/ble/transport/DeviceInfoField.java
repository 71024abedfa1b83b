package app.ble.transport;

public enum DeviceInfoField {
    /** Unknown field. */
    UNKNOWN,

    WAPI,
    /** Field ID for manufacturer name. */
    MANUFACTURER_NAME,

    /** Field ID for model number. */
    MODEL_NUMBER,

    /** Field ID for PnP ID. */
    PNP_ID,

    /** Field ID for serial number. */
    SERIAL_NUMBER,

    /** Field ID for firmware revision. */
    FIRMWARE_REVISION,

    /** Field ID for hardware revision. */
    HARDWARE_REVISION,

    /** Field ID for software revision. */
    SOFTWARE_REVISION,

    /** Field ID for battery level. */
    BATTERY_LEVEL,

    BARCODE
}
