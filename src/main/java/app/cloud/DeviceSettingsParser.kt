package app.cloud

import cloudproto.DeviceCyreNex
import de.valtalor.core.services.cloud.model.BatchConfiguration
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.DeviceSettings
import proto.BleState

/**
 * Turns a serialized DeviceCyreNex into DeviceSettings. Any state other than
 * TRISTATE_ENABLED, including unset, yields the disabled form.
 */
internal class DeviceSettingsParser : DeviceSettingsParser2 {

    override fun parseDeviceSettings(binaries: ByteArray): DeviceSettings {
        // Malformed bytes make parseFrom throw; the repository's parseDeviceSettings catches and
        // logs this.
        val deviceSettings = DeviceCyreNex.parseFrom(binaries)
        val batchingParam = deviceSettings.getPayload().getSettings().getParameters().getBatching()
        val photoReportParam = deviceSettings.getPayload().getSettings().getParameters().getPhotoReport()
        val chargerEventsParam = deviceSettings.getPayload().getSettings().getParameters().getChargerEvents()

        val batchConfiguration = when (batchingParam.getState()) {
            // Seconds become milliseconds; toLong comes first so large values don't overflow Int.
            // 30 s gives 30000 ms.
            BleState.TRISTATE_ENABLED -> BatchConfiguration.Enabled(batchingParam.getBatchSize(), batchingParam.getIntervalSeconds().toLong() * 1000)
            else -> BatchConfiguration.Disabled
        }

        val photoDocumentation = when (photoReportParam.getState()) {
            BleState.TRISTATE_ENABLED -> true
            else -> false
        }

        val beaconConfig = when (chargerEventsParam.getState()) {
            // The interval is passed through unchanged, with no unit conversion, unlike batching.
            BleState.TRISTATE_ENABLED -> BeaconConfiguration.Enabled(chargerEventsParam.getInterval())
            else -> BeaconConfiguration.Disabled
        }

        return DeviceSettings(batchConfiguration, photoDocumentation, beaconConfig)
    }

}
