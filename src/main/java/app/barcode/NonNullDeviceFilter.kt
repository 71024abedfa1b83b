/*
 * Passes device-state emissions only when the wrapper holds a device, ahead of DeviceUnwrapper.
 */
package app.barcode

import app.bluetooth.Wrapper
import app.device2.DeviceApi

internal object NonNullDeviceFilter : ((Wrapper<DeviceApi>) -> Boolean) {

    override fun invoke(wrappedDevice: Wrapper<DeviceApi>): Boolean {
        return wrappedDevice.value != null
    }
}
