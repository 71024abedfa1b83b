/*
 * Bundles a device's info, battery level and Bluetooth MAC address, and can build them as a stream
 * from a live device.
 */
package de.valtalor.core.model

import de.valtalor.core.model.deviceinfo.DeviceInfo
import app.device2.DeviceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

data class DeviceVisibilityInfo(
  val deviceInfo: DeviceInfo? = null,
  val batteryLevel: BatteryLevel? = null,
  val deviceBluetoothMacAddress: String? = null,
  val appVersion: String = "1.35.0"
) {
  companion object {
    /**
     * Emits only after both sources have emitted once, then a new object on each later value from
     * either; appVersion keeps its default.
     */
    fun fromDevice(device: DeviceApi): Observable<DeviceVisibilityInfo> = Observable.combineLatest(
        device.deviceInfo.toObservable(),
        device.batteryLevelEvents,
        BiFunction { deviceInfo, batteryLevel ->
          DeviceVisibilityInfo(deviceInfo, batteryLevel, deviceBluetoothMacAddress = device.bluetoothDevice.address)
        }
    )
  }
}
