package app.barcode

import app.device2.DeviceApi
import de.valtalor.core.model.rule.Profile

internal object ContinuousScanEnabledFilter : ((Pair<DeviceApi, Profile>) -> Boolean) {

    // Passes only while continuous scan is not configured or disabled
    override fun invoke(pair: Pair<DeviceApi, Profile>): Boolean {
        val (_ , profile) = pair
        // A null config and a null isEnabled both count as off, the same fallback
        // ContinuousScanMapper uses.
        return profile.continuousScanConfig?.isEnabled == null || profile.continuousScanConfig?.isEnabled == false
    }
}
