/*
 * Scan profile id with an enabled flag, off by default, and optional settings.
 */
package de.valtalor.core.model.continuous

data class ContinuousScanConfiguration(
   val isEnabled: Boolean = false,
   val profileId: String,
   val settings: ContinuousScanSettings? = null
)
