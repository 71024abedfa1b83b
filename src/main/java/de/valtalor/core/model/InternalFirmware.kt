/*
 * Converts between integer firmware codes and enum values; unlike the variant mapping, null or
 * unmatched input returns null, not UNKNOWN.
 */
package de.valtalor.core.model

enum class InternalFirmware(val code: Int) {
    UNKNOWN(-1),
    LATEST_STABLE_RELEASE(0),
    SPECIAL_1(1),
    SPECIAL_2(2);

    companion object {
        fun toInternalFirmware(value: Int?): InternalFirmware? {
            return values().find { it.code == value }
        }

        fun fromInternalFirmware(firmware: InternalFirmware?): Int? {
            return values().find { it.code == firmware?.code }?.code
        }
    }
}
