package de.valtalor.connect.app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Each call returns a new instance for the given action id
class StatusIcons {
    /**
     * Each function calls ActionOnlyNavDirections again on every call, so nothing is cached here.
     */
    companion object {
        fun actionGoToCloud(): NavDirections = ActionOnlyNavDirections(2131296333)
        fun actionGoToConfiguration(): NavDirections = ActionOnlyNavDirections(2131296334)
        fun actionGoToFirmware(): NavDirections = ActionOnlyNavDirections(2131296335)
        fun actionContinue(): NavDirections = ActionOnlyNavDirections(2131296332)

        fun actionShowSupervisorModeDialog(): NavDirections = ActionOnlyNavDirections(2131296336)
        fun actionToSupervisor(): NavDirections = ActionOnlyNavDirections(2131296337)
    }
}
