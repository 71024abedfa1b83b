package de.valtalor.connect.app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import de.valtalor.connect.R
import de.valtalor.connect.app.main.dialogfragments.StartFirmwareUpdateAlertDialog

/**
 * The main graph's firmware screens: the overview (file choice and compatibility), the confirmation dialog and the
 * progress screen, which also shows the finished update (update_finished_fragment; FirmwareUpdateInProgressFragment
 * pops back to it when the rebooting scanner drops the link). The actions are global: the home screen
 * ([StatusIcons.actionGoToFirmware]), [FirmwareOverviewDirections] and [dialogfragments.DialogConfigs] name them
 * without a source destination; an update already running when the overview opens (eventDialog) shows its progress.
 */
fun NavGraphBuilder.firmwareScreens() {
    fragment<FirmwareOverviewFragment>(R.id.firmwareOverviewFragment)
    action(R.id.action_go_to_firmware) { destinationId = R.id.firmwareOverviewFragment }

    dialog<StartFirmwareUpdateAlertDialog>(R.id.startFirmwareUpdateDialog) {
        argument("isMultiStepUpdate") {
            type = NavType.BoolType
            defaultValue = false
        }
    }
    action(R.id.action_FirmwareOverviewFragment_to_StartFirmwareUpdateDialog) {
        destinationId = R.id.startFirmwareUpdateDialog
    }

    fragment<FirmwareUpdateInProgressFragment>(R.id.update_finished_fragment)
    action(R.id.action_start_firmware_update) {
        destinationId = R.id.update_finished_fragment
        navOptions { popUpTo(R.id.firmwareOverviewFragment) }
    }
    action(R.id.eventDialog) { destinationId = R.id.update_finished_fragment }
}
