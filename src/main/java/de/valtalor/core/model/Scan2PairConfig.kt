package de.valtalor.core.model

sealed class Scan2PairConfig {

    /**
     * Scan2Pair is disabled.
     */
    object Disabled : Scan2PairConfig()

    /**
     * Scan2Pair is enabled.
     */
    object Enabled : Scan2PairConfig()
}
