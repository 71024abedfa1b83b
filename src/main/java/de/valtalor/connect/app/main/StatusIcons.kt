package de.valtalor.connect.app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Each call returns a new instance for the given action id
class StatusIcons {
    /**
     * Each function calls ActionOnlyNavDirections again on every call, so nothing is cached here.
     */
    companion object {
        fun actionGoToCloud(): NavDirections = ActionOnlyNavDirections(R.id.action_go_to_cloud)
        fun actionGoToConfiguration(): NavDirections = ActionOnlyNavDirections(R.id.action_go_to_configuration)
        fun actionGoToFirmware(): NavDirections = ActionOnlyNavDirections(R.id.action_go_to_firmware)
        fun actionContinue(): NavDirections = ActionOnlyNavDirections(R.id.action_continue)

        fun actionShowSupervisorModeDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_show_supervisor_mode_dialog)
        fun actionToSupervisor(): NavDirections = ActionOnlyNavDirections(R.id.action_to_supervisor)
    }
}
