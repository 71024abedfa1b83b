/*
 * Holds a scanned barcode event together with a device serial string. equals and hashCode cover
 * both fields, matching what the data class would generate.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.ScannedBarcodeEventData

data class BarcodeActionParams (
    val event: ScannedBarcodeEventData,
    val deviceSerial: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BarcodeActionParams) {
            return false
        }

        if (event != other.event) {
            return false
        }

        if (deviceSerial != other.deviceSerial) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with multiplier 31, so swapping the field values changes
        // the hash.
        var result = event.hashCode()
        result = 31 * result + deviceSerial.hashCode()
        return result
    }
}
