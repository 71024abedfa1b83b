/*
 * Describes a firmware build by its version and three variant kinds, and can be Java-serialized.
 */
package de.valtalor.core.model

import java.io.Serializable

data class FirmwareInfo(
  val version: String,
  val hwSwVariant: HardwareSoftwareVariant,
  val signageVariant: SignageVariant,
  val buildVariant: BuildVariant
) : Serializable
