package app.barcode

import capability.Capability
import app.device2.DeviceApi
import rf.z_2

/**
 * Gets the device's capability list, which is read through getPairedDevices.
 */
internal object DeviceCapabilitiesFetcher : ((DeviceApi) -> z_2<List<Capability>>) {
    override fun invoke(device: DeviceApi): z_2<List<Capability>> {
        return device.getPairedDevices()
    }

}
