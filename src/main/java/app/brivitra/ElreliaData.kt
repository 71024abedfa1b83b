/*
 * Pairs a scanned barcode with an integer filter index.
 */
package app.brivitra

import de.valtalor.core.model.ScannedBarcodeEventData

data class ElreliaData(
    val filterIndex: Int,
    val scannedBarcode: ScannedBarcodeEventData,
)
