package de.valtalor.core.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.valtalor.core.R

/**
 * Device Type of the supported devices
 * @property serialPrefix Device Serial Prefix of the type
 * @property deviceBrand Device brand
 * @property deviceFamily Device family
 * @property deviceNameStringRes Device Name from resources
 * @property deviceIconDrawableRes Device Icon from resources
 */
enum class PgDeviceType(
    val serialPrefix: String?,
    val deviceBrand: String?,
    val deviceFamily: String?,
    @StringRes val deviceNameStringRes: Int,
    @DrawableRes val deviceIconDrawableRes: Int

) {
    /**
     * UNKNOWN has no serial prefix, so fromSerial never matches it directly and only returns it as
     * the fallback.
     */
    UNKNOWN(
        null,
        null,
        null,
        R.string.pgdevicetype_device_name_unknown,
        R.drawable.ic_help
    ),
    MARK_2(
        "M2",
        "ExampleBrand",
        "Mark",
        R.string.pgdevicetype_device_name_mark_2,
        R.drawable.ic_help
    ),
    MARK_BASIC(
        "MB",
        "ExampleBrand",
        "Mark",
        R.string.pgdevicetype_device_name_mark_basic,
        R.drawable.ic_mark_basic
    ),
    MARK_DISPLAY(
        "MD",
        "ExampleBrand",
        "Mark",
        R.string.pgdevicetype_device_name_mark_display,
        R.drawable.ic_mark_display
    ),
    HAND_SCANNER(
        "D1",
        "Datalogic",
        "Handscanner",
        R.string.pgdevicetype_device_name_hand_scanner,
        R.drawable.ic_hand_scanner
    ),
    LEO(
        "L1",
        "ExampleBrand",
        "Leo",
        R.string.pgdevicetype_device_name_leo,
        R.drawable.ic_leo
    ),
    MARK_3(
        "M3",
        "ExampleBrand",
        "Mark",
        R.string.pgdevicetype_device_name_mark_3,
        R.drawable.ic_help
    ),
    MARK_BASIC_2(
        "MBXR",
        "ExampleBrand",
        "Mark",
        R.string.pgdevicetype_device_name_mark_basic2,
        R.drawable.ic_mark_basic
    );

    /**
     * Get Boolean signaling if PgDeviceType is IoT platform Device or not
     * @return Boolean - true for IoT platform devices
     */
    fun isIotPlatformDevice(): Boolean = when (this) {
        // Every type not listed here, including UNKNOWN, is reported as not an IoT platform
        // device.
        LEO, MARK_3, MARK_BASIC_2 -> true
        else -> false
    }

    /**
     * The advertising name needs one of the listed prefixes followed by exactly 5 or 6 digits. For
     * example, "LEO-12345" matches but "LEO-1234" does not.
     */
    companion object {
        // Default regex filter for determining BLE devices to be scanned
        const val DEFAULT_VALTALOR_ADVERTISING_NAME_FORMAT =
            "^(MARK2-|MARKB-|MD-|DLHS-|LEO-|MARK3-|MARKB2-)[0-9]{5,6}$"

        /**
         * A serial matches when it contains a prefix anywhere, not only at the start. When several
         * match, the longest prefix wins. For example, "MBXR00123" matches both "MB" and "MBXR"
         * and resolves to MARK_BASIC_2. A null serial or no match gives UNKNOWN.
         */
        fun fromSerial(serial: String?): PgDeviceType = serial?.let { s ->
            values()
                .filter { t ->
                    t.serialPrefix?.let { s.contains(it) } == true
                }
                // get the one with longest prefix
                .maxByOrNull { (it.serialPrefix as String).length }
        } ?: UNKNOWN
    }
}
