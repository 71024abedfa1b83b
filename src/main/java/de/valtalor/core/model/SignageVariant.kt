/*
 * Maps signage variants to integer codes and back; both directions fall back to UNKNOWN (code -1)
 * for null or unmatched input.
 */
package de.valtalor.core.model

@Suppress("unused")
enum class SignageVariant(val code: Int) {
    UNKNOWN(-1),
    DEV(0),
    PROD(1),
    UNSIGNED(2);

    companion object {
        fun fromSignageVariant(variant: SignageVariant?): Int {
            return values().find { it.code == variant?.code }?.code
                ?: UNKNOWN.code
        }

        fun toSignageVariant(code: Int?): SignageVariant {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
