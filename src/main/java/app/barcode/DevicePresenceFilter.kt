/*
 * Keeps device–profile pairs only when the wrapper holds a device, so DeviceProfileUnwrapper
 * receives a device.
 */
package app.barcode

import app.bluetooth.Wrapper
import app.device2.DeviceApi
import de.valtalor.core.model.rule.Profile

internal object DevicePresenceFilter : ((Pair<Wrapper<DeviceApi>, Profile>) -> Boolean) {

    override fun invoke(pair: Pair<Wrapper<DeviceApi>, Profile>): Boolean {
        return pair.first.value != null
    }
}
