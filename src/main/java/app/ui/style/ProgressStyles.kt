package app.ui.style

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProgressStyles {

    companion object {
        fun createStyle() : NavDirections =
                ActionOnlyNavDirections(2131296317)
    }

}
