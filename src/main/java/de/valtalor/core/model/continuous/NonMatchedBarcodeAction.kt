/*
 * Converts the non-matched barcode action to and from integer codes, using INVALID (-1) for null
 * or unknown input, so any stored code always maps back to some value.
 */
package de.valtalor.core.model.continuous

/**
 * Enum representing the action taken for barcodes that match no filter.
 */
enum class NonMatchedBarcodeAction(val code: Int) {
    INVALID(-1),
    FORWARD(0),
    IGNORE(1),
    SKIP(2);

    companion object {
        fun fromNonMatchedBarcodeAction(action: NonMatchedBarcodeAction?): Int {
            val exceptionType = values().firstOrNull { action?.let { item -> item.code == it.code } ?: false }
            return exceptionType?.code ?: INVALID.code
        }

        fun toNonMatchedBarcodeAction(code: Int?): NonMatchedBarcodeAction {
            // The lookup is by code, so 2 gives SKIP while 7 gives INVALID.
            val exceptionType = values().firstOrNull { code?.let { item -> item == it.code } ?: false }
            return exceptionType ?: INVALID
        }
    }
}
