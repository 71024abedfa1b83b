/*
 * Event wrapping one barcode scan's data with its recorded timestamp.
 */
package de.valtalor.core.model.performance

import de.valtalor.core.model.ScannedBarcodeEventData

data class ScannedBarcode(
    override val timestamp: Long,
    val barcodeEventData: ScannedBarcodeEventData
) : PerformanceEvent()
