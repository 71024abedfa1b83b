/*
 * Streams battery levels from the device connection's raw info by keeping only battery-topic
 * entries and converting each entry's first data byte through toBatteryReading; without a
 * connection the stream fails with InternalErrorException.
 */
package device

import de.valtalor.core.model.BatteryLevel
import de.valtalor.core.model.deviceinfo.DeviceInfoTopic
import app.device2.DeviceException
import battery.toBatteryReading
import device.events.BatteryEvents
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Observable

class BatteryLevelSource : TelemetryBase(), BatteryEvents {
    override fun batteryLevels(): Observable<BatteryLevel> = deviceConnection()
        ?.getRawDeviceInfo()
        ?.filter { it.topic == DeviceInfoTopic.BATTERY_LEVEL }
        ?.map { BatteryLevel(it.data[0].toBatteryReading().toInt()) }
        ?: Observable.error(
            DeviceException.InternalErrorException()
        )
}
