/*
 * Holds a firmware update's sources, target and deployment option, comparing and hashing the
 * sources array by content.
 */
package de.valtalor.core.model

import java.io.Serializable

data class FirmwareUpdateConfig(
  var firmwareSources: Array<String>,
  var firmwareTarget: FirmwareTarget,
  var deploymentOption: DeploymentOption
) : Serializable {

  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FirmwareUpdateConfig

    // Order matters, so [a, b] and [b, a] are unequal.
    if (!firmwareSources.contentEquals(other.firmwareSources)) return false
    if (firmwareTarget != other.firmwareTarget) return false
    return deploymentOption == other.deploymentOption
  }

  override fun hashCode(): Int {
    // Content hash keeps equal configs hashing alike.
    var result = firmwareSources.contentHashCode()
    result = 31 * result + firmwareTarget.hashCode()
    result = 31 * result + deploymentOption.hashCode()
    return result
  }
}
