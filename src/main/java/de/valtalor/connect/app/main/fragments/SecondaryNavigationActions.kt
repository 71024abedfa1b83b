/*
 * Provides a navigation request for the global action that opens the secondary screen.
 */
package de.valtalor.connect.app.main.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valtalor.connect.R

class SecondaryNavigationActions {
    companion object {

        fun createAction(): NavDirections = ActionOnlyNavDirections(R.id.action_global_secondary_fragment)

    }
}
