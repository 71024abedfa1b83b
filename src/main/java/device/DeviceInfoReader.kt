/*
 * Builds a one-shot DeviceInfo from the raw info stream. Each non-battery entry is cached by
 * topic, and a DeviceInfo is emitted once every remaining topic has arrived. If five seconds pass
 * first, or the stream fails, it is built from whatever is cached instead. The entries map is a
 * field, so a later call starts with the entries from earlier calls.
 */
package device

import app.device2.DeviceException
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.deviceinfo.DeviceInfoTopic
import de.valtalor.core.model.deviceinfo.PnpDeviceInfoEntry
import de.valtalor.core.model.deviceinfo.RawDeviceInfoEntry
import device.events.DeviceInfoProvider
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class DeviceInfoReader : TelemetryBase(), DeviceInfoProvider {
    private val entries = HashMap<DeviceInfoTopic, RawDeviceInfoEntry>()
    /**
     * These are the topics that must all be present before emitting; battery level is removed
     * because deviceInfo filters battery entries out, so it could never arrive.
     */
    private val topics = DeviceInfoTopic.values().toMutableSet()

    init {
        topics.remove(DeviceInfoTopic.BATTERY_LEVEL)
    }

    /**
     * Topics that are still missing become null fields; the firmware revision also has NUL
     * characters stripped.
     */
    private fun buildDeviceInfo() = DeviceInfo(
        manufacturerName = entries[DeviceInfoTopic.MANUFACTURER_NAME]?.data?.toString(Charsets.UTF_8),
        modelNumber = entries[DeviceInfoTopic.MODEL_NUMBER]?.data?.toString(Charsets.UTF_8),
        pnpIdEntry = entries[DeviceInfoTopic.PNP_ID]?.data?.let { PnpDeviceInfoEntry(it) },
        serialNumber = entries[DeviceInfoTopic.SERIAL_NUMBER]?.data?.toString(Charsets.UTF_8),
        firmwareRevision = entries[DeviceInfoTopic.FIRMWARE_REVISION]?.data?.toString(Charsets.UTF_8)
            ?.replace("\u0000", ""),
        hardwareRevision = entries[DeviceInfoTopic.HARDWARE_REVISION]?.data?.toString(Charsets.UTF_8),
        softwareRevision = entries[DeviceInfoTopic.SOFTWARE_REVISION]?.data?.toString(Charsets.UTF_8)
    )

    override fun deviceInfo(): Single<DeviceInfo> {
        return deviceConnection()?.getRawDeviceInfo()
            ?.filter { it.topic != DeviceInfoTopic.BATTERY_LEVEL }
            ?.map {
                entries[it.topic] = it
                entries
            }?.filter { entries ->
                // Emit only once every expected topic has been received
                entries.keys.containsAll(topics)
            }?.map { buildDeviceInfo() }
            ?.timeout(5, TimeUnit.SECONDS)
            ?.onErrorReturn { buildDeviceInfo() }
            ?.firstOrError()
            ?: Single.error(
                DeviceException.InternalErrorException()
            )
    }

    companion object {
        const val ENTRY_LIMIT = 8
    }
}
