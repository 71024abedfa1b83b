package de.valtalor.connect.app.main.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valtalor.connect.R

/**
 * Directions out of the proximity info screen.
 */
object ProximityInfoFragmentDirections {
    /** On to the proximity settings, where the security distance is calibrated. */
    fun actionProximityInfoToProximityCalibration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proximityInfo_to_proximityCalibration)
}
