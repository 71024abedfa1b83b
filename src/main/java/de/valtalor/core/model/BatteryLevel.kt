/*
 * Battery percentage; construction throws IllegalArgumentException outside 0..100.
 */
package de.valtalor.core.model

data class BatteryLevel(val batteryLevel: Int) {

    init {
        require(batteryLevel in 0..100)
    }
}
