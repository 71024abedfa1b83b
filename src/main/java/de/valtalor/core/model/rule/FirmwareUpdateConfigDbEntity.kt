/*
 * Holds one profile's firmware update settings: source list, deployment option, update target and
 * firmware version and variant details.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.BuildVariant
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.HardwareSoftwareVariant
import de.valtalor.core.model.InternalFirmware
import de.valtalor.core.model.SignageVariant

data class FirmwareUpdateConfigDbEntity(
  val id: Int? = null,
  val profileId: String,
  val firmwareSources: List<String>,
  val deploymentOption: DeploymentOption,
  val firmwareTargetInternalFirmware: InternalFirmware?,
  val firmwareTargetUri: String?,
  val firmwareTargetUrl: String?,
  val firmwareInfoVersion: String,
  val firmwareInfoHwSwVariant: HardwareSoftwareVariant,
  val firmwareInfoSignageVariant: SignageVariant,
  val firmwareInfoBuildVariant: BuildVariant
)
