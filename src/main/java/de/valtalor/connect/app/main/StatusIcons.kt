package de.valtalor.connect.app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Each call returns a new instance for the given action id
class StatusIcons {
    /**
     * Each function calls ActionOnlyNavDirections again on every call, so nothing is cached here.
     */
    companion object {
        fun successIcon(): NavDirections = ActionOnlyNavDirections(2131296333)
        fun infoIcon(): NavDirections = ActionOnlyNavDirections(2131296334)
        fun warningIcon(): NavDirections = ActionOnlyNavDirections(2131296335)
        fun errorIcon(): NavDirections = ActionOnlyNavDirections(2131296332)

        fun pendingIcon(): NavDirections = ActionOnlyNavDirections(2131296336)
        fun neutralIcon(): NavDirections = ActionOnlyNavDirections(2131296337)
    }
}
