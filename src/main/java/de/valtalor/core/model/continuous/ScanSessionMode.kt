package de.valtalor.core.model.continuous

/**
 * Enum representing the scan session mode.
 *
 * Each value has a corresponding integer code.
 */
enum class ScanSessionMode(val code: Int) {
    INVALID(-1),
    CONTINUOUS(0),
    ELRELIA(1);


    companion object {
        /**
         * Null gives -1. Any non-null mode returns its own code, e.g. ELRELIA gives 1.
         */
        fun fromScanSessionMode(mode: ScanSessionMode?): Int {
            val sessionMode = values().firstOrNull { mode?.let { item -> item.code == it.code } ?: false }
            return sessionMode?.code ?: INVALID.code
        }

        /**
         * Null or unmatched codes, e.g. 2, become INVALID rather than throwing.
         */
        fun toScanSessionMode(code: Int?): ScanSessionMode {
            val sessionMode = values().firstOrNull { code?.let { item -> item == it.code } ?: false }
            return sessionMode ?: INVALID
        }
    }
}
