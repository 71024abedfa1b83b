/*
 * Holds the barcodes and readings from one multi-code scan and flattens them into a single
 * ScannedBarcodeEventData.
 */
package de.valtalor.core.model

public data class MulticodeEventData(
    val barcodes: List<Pair<String, Symbology>>,
    val scanDuration: Double? = null,
    val bceOnTime: Int? = null,
    val workerStepCount: Int? = null,
    val scannerRssi: Int? = null,
    val temperature: Float? = null,
) {
    public companion object {
        public const val CONCATENATION_DELIMITER: String = "|"
    }

    /**
     * Returns null for an empty barcode list; otherwise joins the barcode texts with "|", so
     * [("A1", a), ("B2", b)] gives "A1|B2", uses Symbology(null) in place of per-barcode
     * symbologies, and passes the other readings through.
     */
    public fun toScannedBarcodeEventData(): ScannedBarcodeEventData? {
        return if (barcodes.isNotEmpty()) {
            ScannedBarcodeEventData(
                barcodes.joinToString(separator = CONCATENATION_DELIMITER) { it.first },
                Symbology(null),
                scanDuration,
                bceOnTime,
                workerStepCount,
                scannerRssi,
                temperature
            )
        } else null
    }
}
