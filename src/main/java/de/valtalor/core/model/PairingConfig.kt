/*
 * Builds pairing settings only through Factory.create or getDefaultPairingConfig, since the
 * constructor is private. create keeps the given values when Scan2Pair or Proximity Pairing is
 * enabled, and replaces a non-positive timeout with 60000 ms. If both variants are disabled, it
 * passes the inputs to the fallback, which logs them and returns the all-defaults config.
 */
package de.valtalor.core.model

import logging.Logger

/**
 * Pairing configuration.
 * @constructor
 * - timeout: the timeout for the pairing process in milliseconds (default = 60000)
 * - scan2PairConfig: the configuration for Scan2Pair (default = enabled)
 * - proximityPairingConfig: the configuration for Proximity Pairing (default = enabled with an RSSI threshold of -45)
 * */
data class PairingConfig private constructor(
    val timeout: Long = 60_000L, // 1 minute pairing timeout
    val scan2PairConfig: Scan2PairConfig = Scan2PairConfig.Enabled,
    val proximityPairingConfig: ProximityPairingConfig = ProximityPairingConfig.Enabled(-45)
) {
    class Factory(
        private val timeout: Long = 60_000L,
        private val scan2PairConfig: Scan2PairConfig = Scan2PairConfig.Enabled,
        private val proximityPairingConfig: ProximityPairingConfig = ProximityPairingConfig.Enabled(-45)
    ) {
        /**
         * False only when neither variant is Enabled, which is the one case create rejects.
         */
        private fun hasPairingVariantEnabled() = scan2PairConfig is Scan2PairConfig.Enabled ||
            proximityPairingConfig is ProximityPairingConfig.Enabled

        fun create(): PairingConfig {
            return if (hasPairingVariantEnabled()) {
                // A timeout of 0 or less, e.g. -5, becomes 60000 ms, while any positive value is
                // kept as given.
                PairingConfig(
                    timeout = if (timeout > 0L) timeout else 60_000L,
                    scan2PairConfig = scan2PairConfig,
                    proximityPairingConfig = proximityPairingConfig
                )
            } else {
                val errorDetails = "timeout=$timeout, scan2PairConfig=$scan2PairConfig, " +
                    "proximityPairingConfig=$proximityPairingConfig"
                getDefaultPairingConfig("Invalid Pairing Config parameters provided - $errorDetails")
            }
        }
    }

    companion object {
        fun getDefaultPairingConfig(warningMessage: String = ""): PairingConfig {
            // A blank message is turned into null before it reaches warn.
            Logger.instance.warn(warningMessage.ifBlank { null })
            Logger.instance.warn("Using fallback Pairing Config - both Scan2Pair and " +
                "Proximity Pairing enabled and 1 minute timeout.")
            // Uses every constructor default: 60000 ms, Scan2Pair enabled, and Proximity Pairing
            // enabled at -45.
            return PairingConfig()
        }
    }
}
