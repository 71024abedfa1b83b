/*
 * Swaps the wrapper for its device and keeps the profile. An empty wrapper throws
 * IllegalStateException, which would end the stream, so DevicePresenceFilter runs first.
 */
package app.barcode

import app.bluetooth.Wrapper
import app.device2.DeviceApi
import de.valtalor.core.model.rule.Profile

internal object DeviceProfileUnwrapper : ((Pair<Wrapper<DeviceApi>, Profile>) -> Pair<DeviceApi, Profile>) {
    override fun invoke(pair: Pair<Wrapper<DeviceApi>, Profile>): Pair<DeviceApi, Profile> {
        val (wrappedDevice, profile) = pair

        if (wrappedDevice.value == null) {
            throw IllegalStateException("Device should not be null.")
        } else {
            return Pair(wrappedDevice.value, profile)
        }
    }
}
