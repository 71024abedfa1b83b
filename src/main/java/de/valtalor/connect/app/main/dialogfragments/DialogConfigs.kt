package de.valtalor.connect.app.main.dialogfragments

import androidx.navigation.ActionOnlyNavDirections as ActionOnlySpec
import androidx.navigation.NavDirections as ActionSpec

class DialogConfigs {
    companion object {
        fun firmwareUpdateAction(): ActionSpec {
            // Creates a new spec on each call, carrying only the action ID.
            return ActionOnlySpec(2131296350)
        }
    }
}
