package de.valtalor.connect.app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valtalor.connect.R

/**
 * Directions out of the features destination (R.id.featuresViewFragment).
 */
object FeaturesViewFragmentDirections {
    /** Opens the features overview in supervisor mode. */
    fun supervisorAction(): NavDirections = ActionOnlyNavDirections(R.id.action_featuresViewFragment_to_supervisor)
}
