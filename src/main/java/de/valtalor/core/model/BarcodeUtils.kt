package de.valtalor.core.model

import timber.log.Timber

object BarcodeUtils {
    /**
     * An empty array with hasSymbology throws on byteArray[0]. Content bytes are decoded with the
     * platform default charset.
     */
    fun byteArrayToScannedBarcodeEventData(byteArray: ByteArray, hasSymbology: Boolean): ScannedBarcodeEventData {
        // With symbology, the first byte holds the symbology and the rest is the barcode content
        val eventData = if (hasSymbology) {
            ScannedBarcodeEventData(
                String(byteArray.sliceArray(1 until byteArray.size)),
                Symbology(byteArray[0])
            )
        } else {
            ScannedBarcodeEventData(String(byteArray))
        }
        Timber.i("Received $eventData")
        return eventData
    }
}
