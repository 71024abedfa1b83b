/*
 * Beacon handling is either off or on, with a time window in seconds that defaults to 180.
 */
package de.valtalor.core.services.cloud.model

sealed class BeaconConfiguration {
    object Disabled : BeaconConfiguration()
    data class Enabled(
        val timeWindowSeconds: Int = DEFAULT_BEACONS_WINDOW_S,
    ) : BeaconConfiguration()

    companion object {
        const val DEFAULT_BEACONS_WINDOW_S = 180
    }
}
