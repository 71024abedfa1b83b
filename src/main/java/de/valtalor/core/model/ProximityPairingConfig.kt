package de.valtalor.core.model

/**
 * Configuration for proximity-based Bluetooth pairing.
 */
sealed class ProximityPairingConfig {
    /**
     * Proximity pairing is disabled.
     */
    object Disabled : ProximityPairingConfig()

    /**
     * Proximity pairing is enabled.
     *
     * @property rssiThreshold The minimum signal strength (RSSI) value required to trigger
     *                         pairing. For example, -50 means stronger signal than -70.
     */
    data class Enabled(
        val rssiThreshold: Int
    ) : ProximityPairingConfig()

    companion object {
        const val DEFAULT_PROXIMITY_PAIRING_RSSI_THRESHOLD = -45
    }
}
