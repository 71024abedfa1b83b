/*
 * Creates navigation directions for the progress-styles action, which carries no arguments.
 */
package app.ui.style

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valtalor.connect.app.R

class ProgressStyles {

    companion object {
        fun createStyle() : NavDirections =
                ActionOnlyNavDirections(R.id.action_progress_styles)
    }

}
