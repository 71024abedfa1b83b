/*
 * Holds the device's batch, photo-documentation and beacon-scanning settings, plus a storage key
 * and a default.
 */
package de.valtalor.core.services.cloud.model

data class DeviceSettings(
    val batchConfiguration: BatchConfiguration,
    val photoDocumentation: Boolean,
    val beaconScanning: BeaconConfiguration,
) {
    companion object {
        const val STORE_KEY = "device_settings_store_key"
        /**
         * Fallback instance with batching, photo documentation and beacon scanning all switched
         * off.
         */
        val DEFAULT = DeviceSettings(BatchConfiguration.Disabled, false, BeaconConfiguration.Disabled)
    }
}
