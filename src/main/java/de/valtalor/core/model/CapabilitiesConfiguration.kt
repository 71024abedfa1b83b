/*
 * Two QR code feature flags, configuration and provisioning, both enabled by default.
 */
package de.valtalor.core.model

data class CapabilitiesConfiguration(
    val qrCodeConfigurationEnabled: Boolean = true,
    val qrCodeProvisioningEnabled: Boolean = true
)
