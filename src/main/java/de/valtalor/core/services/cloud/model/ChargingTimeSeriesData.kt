/*
 * One charging sample holds temperature, battery, rssi, a state counter, a timestamp and a
 * charging state, with snake_case JSON keys. Equality and hashing use the same four fields, so
 * equal samples give equal hashes.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ChargingTimeSeriesData(
    @SerializedName("device_temperature")
    val deviceTemperature: Float,
    @SerializedName("device_battery")
    val deviceBattery: Int,
    @SerializedName("rssi")
    val rssi: Int,
    @SerializedName("state_counter")
    val stateCounter: Int,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("charging_state")
    val chargingState: AdvertisingDeviceState
) {
    // Equality and hash ignore rssi and timestamp.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so only another ChargingTimeSeriesData can match.
        if (javaClass != other?.javaClass) return false

        other as ChargingTimeSeriesData

        // Temperatures are compared as Float values, so 21.5 equals 21.5 even in different
        // instances.
        if (deviceTemperature != other.deviceTemperature) return false
        if (deviceBattery != other.deviceBattery) return false
        if (stateCounter != other.stateCounter) return false
        return chargingState == other.chargingState
    }

    override fun hashCode(): Int {
        // Seeds the hash from the temperature and folds in each field with the multiplier 31. For
        // example, for the seed h, battery 80 and counter 3, the value becomes 31*(31*h+80)+3
        // before the state hash is added.
        var result = deviceTemperature.hashCode()
        result = 31 * result + deviceBattery
        result = 31 * result + stateCounter
        result = 31 * result + chargingState.hashCode()
        return result
    }
}
