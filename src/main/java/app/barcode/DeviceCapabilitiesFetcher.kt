/*
 * Supplies flatMapSingle with the device's capability list from its getPairedDevices Single, one
 * request per device emission.
 */
package app.barcode

import capability.Capability
import app.device2.DeviceApi
import io.reactivex.rxjava3.core.SingleSource

internal object DeviceCapabilitiesFetcher : ((DeviceApi) -> SingleSource<List<Capability>>) {
    override fun invoke(device: DeviceApi): SingleSource<List<Capability>> {
        return device.getPairedDevices()
    }

}
