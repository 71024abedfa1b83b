/*
 * Holds a device name together with its list of charging time series entries.
 */
package app.beacon

import de.valtalor.core.services.cloud.model.ChargingTimeSeriesData

data class BeaconDataWithSource(
    val deviceName: String,
    val chargingTimeSeriesDataList: List<ChargingTimeSeriesData>
)
