/*
 * Serializable firmware update record; id sits outside the constructor, so equals and hashCode
 * ignore it.
 */
package de.valtalor.core.model.history

import java.io.Serializable

data class FirmwareUpdateHistory(var currentFirmware: String,var targetFirmware: String, var deviceSerialNumber: String, val wasSuccessful: Boolean): Serializable {
    var id: Int?=null
}
