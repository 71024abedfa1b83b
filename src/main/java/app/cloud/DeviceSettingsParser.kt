/*
 * Decodes a protobuf DeviceCyreNex payload and reads batching, photo-report and charger-event
 * parameters from its settings. Each parameter block becomes one part of DeviceSettings. The
 * repository calls this with bytes it has already decoded from a string. Parse failures from the
 * protobuf parser propagate to that caller.
 */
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
        // parseFrom throws on malformed bytes; nothing here catches it.
        val deviceSettings = DeviceCyreNex.parseFrom(binaries)
        val batchingParam = deviceSettings.getPayload().getSettings().getParameters().getBatchingParameters()
        val photoReportParam = deviceSettings.getPayload().getSettings().getParameters().getPhotoReportParameters()
        val chargerEventsParam = deviceSettings.getPayload().getSettings().getParameters().getChargerEventParameters()

        val batchConfiguration = when (batchingParam.getEnabled()) {
            // The window is converted from seconds to milliseconds, and toLong comes before the
            // multiply so large values do not overflow Int, e.g. 30 s gives 30000 ms.
            BleState.TRISTATE_ENABLED -> BatchConfiguration.Enabled(batchingParam.getMaximumBatchSize(), batchingParam.getMaximumBatchingWindowSeconds().toLong() * 1000)
            else -> BatchConfiguration.Disabled
        }

        val photoDocumentation = when (photoReportParam.getEnabled()) {
            BleState.TRISTATE_ENABLED -> true
            else -> false
        }

        val beaconConfig = when (chargerEventsParam.getEnabled()) {
            // Unlike the batching window, the time window is passed on in seconds without
            // conversion.
            BleState.TRISTATE_ENABLED -> BeaconConfiguration.Enabled(chargerEventsParam.getTimeWindowSeconds())
            else -> BeaconConfiguration.Disabled
        }

        return DeviceSettings(batchConfiguration, photoDocumentation, beaconConfig)
    }

}
