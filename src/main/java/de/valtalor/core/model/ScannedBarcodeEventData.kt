/*
 * Holds one scanned barcode with optional readings reported alongside it, plus a mutable scan mode
 * and session id. barcodeContentRaw defaults to the barcodeContent passed at construction, so it
 * keeps that first value if barcodeContent is later reassigned. Equality and hashing cover all ten
 * constructor fields, the mutable ones included.
 */
package de.valtalor.core.model

data class ScannedBarcodeEventData(
    var barcodeContent: String,
    val barcodeSymbology: Symbology = Symbology(null),
    val scanDuration: Double? = null,
    val bceOnTime: Int? = null,
    val workerStepCount: Int? = null,
    val scannerRssi: Int? = null,
    val temperature: Float? = null,
    var scanMode: ScanMode = ScanMode.SINGLE,
    var scanSessionId: Int? = null,
    val barcodeContentRaw: String = barcodeContent
) {
    /**
     * Passes other.barcodeContentRaw explicitly so the copy keeps the original raw value instead
     * of defaulting to the current barcodeContent.
     */
    constructor(other: ScannedBarcodeEventData) : this(
        other.barcodeContent,
        other.barcodeSymbology,
        other.scanDuration,
        other.bceOnTime,
        other.workerStepCount,
        other.scannerRssi,
        other.temperature,
        other.scanMode,
        other.scanSessionId,
        other.barcodeContentRaw
    )

    /**
     * Reports whether the symbology holds a raw value, judged only by raw being non-null.
     */
    val hasSymbology: Boolean
        get() = barcodeSymbology.raw != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ScannedBarcodeEventData
        if (barcodeContent != other.barcodeContent) return false
        if (barcodeSymbology != other.barcodeSymbology) return false
        if (scanDuration != other.scanDuration) return false
        if (bceOnTime != other.bceOnTime) return false
        if (workerStepCount != other.workerStepCount) return false
        if (scannerRssi != other.scannerRssi) return false
        if (temperature != other.temperature) return false
        if (scanMode != other.scanMode) return false
        if (scanSessionId != other.scanSessionId) return false
        if (barcodeContentRaw != other.barcodeContentRaw) return false
        return true
    }

    /**
     * Because barcodeContent, scanMode and scanSessionId are var, reassigning any of them changes
     * this hash.
     */
    override fun hashCode(): Int {
        var result = barcodeContent.hashCode()
        result = 31 * result + barcodeSymbology.hashCode()
        // Null optional fields contribute 0 before the next multiply by 31.
        result = 31 * result + (scanDuration?.hashCode() ?: 0)
        result = 31 * result + (bceOnTime?.hashCode() ?: 0)
        result = 31 * result + (workerStepCount?.hashCode() ?: 0)
        result = 31 * result + (scannerRssi?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + scanMode.hashCode()
        result = 31 * result + (scanSessionId?.hashCode() ?: 0)
        result = 31 * result + barcodeContentRaw.hashCode()
        return result
    }

    override fun toString(): String {
        // Reports only the content length and symbology, never the content itself.
        return "ScannedBarcodeEventData - length ${barcodeContent.length} and type $barcodeSymbology"
    }
}
