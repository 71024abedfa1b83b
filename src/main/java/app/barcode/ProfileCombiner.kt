/*
 * Combines the capability flag and profile into the (profile, flag) pair that ContinuousScanMapper
 * expects.
 */
package app.barcode

import de.valtalor.core.model.rule.Profile

internal object ProfileCombiner : ((Boolean, Profile) -> Pair<Profile, Boolean>) {

    override fun invoke(isContinuousBarcode: Boolean, profile: Profile): Pair<Profile, Boolean> =
        Pair(profile, isContinuousBarcode)
}
