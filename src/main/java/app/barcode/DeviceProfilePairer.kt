/*
 * Combiner for combineLatest that pairs the device wrapper with the profile unchanged; empty
 * wrappers are filtered downstream.
 */
package app.barcode

import app.bluetooth.Wrapper
import app.device2.DeviceApi
import de.valtalor.core.model.rule.Profile

internal object DeviceProfilePairer : ((Wrapper<DeviceApi>, Profile) -> Pair<Wrapper<DeviceApi>, Profile>) {

    override fun invoke(wrappedDevice: Wrapper<DeviceApi>, profile: Profile): Pair<Wrapper<DeviceApi>, Profile> {
            return Pair(wrappedDevice, profile)
    }
}
