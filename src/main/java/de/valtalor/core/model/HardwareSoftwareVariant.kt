/*
 * Maps integer variant codes to enum values and back; null or unmatched input falls back to
 * UNKNOWN, code -1.
 */
package de.valtalor.core.model

enum class HardwareSoftwareVariant(val code: Int) {
    UNKNOWN(-1),
    MARK2(0),
    MARK_DISPLAY(1),
    COMBINED_M2_AND_MD(2),
    COMBINED_IOT(3);

    internal companion object {
        fun toHsSwVariant(value: Int?): HardwareSoftwareVariant {
            return values().find { it.code == value } ?: UNKNOWN
        }

        fun fromHsSwVariant(variant: HardwareSoftwareVariant?): Int {
            return values().find { it.code == variant?.code }?.code ?: UNKNOWN.code
        }
    }
}
