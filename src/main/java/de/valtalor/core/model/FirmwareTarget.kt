/*
 * Pairs firmware info with an optional internal firmware, uri and url; all three may be null.
 */
package de.valtalor.core.model

import java.io.Serializable

data class FirmwareTarget(
  val firmwareInfo: FirmwareInfo,
  val internalFirmware: InternalFirmware?,
  val uri: String?,
  val url: String?
) : Serializable
