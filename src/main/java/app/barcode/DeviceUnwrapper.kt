/*
 * Extracts the device from its wrapper. An empty wrapper throws IllegalStateException, so
 * NonNullDeviceFilter precedes this in the dispatcher chain.
 */
package app.barcode

import app.bluetooth.Wrapper
import app.device2.DeviceApi

internal object DeviceUnwrapper : ((Wrapper<DeviceApi>) -> DeviceApi) {
    override fun invoke(wrappedDevice: Wrapper<DeviceApi>): DeviceApi {
        if (wrappedDevice.value == null) {
            throw IllegalStateException("Device should not be null.")
        } else {
            return wrappedDevice.value
        }
    }
}
