/*
 * Asks the user to confirm stopping performance tracking. On confirmation it navigates up and then
 * ends the current shift through the activity-scoped view model.
 */
package de.valtalor.connect.app.main.dialogfragments

import androidx.fragment.app.activityViewModels
import de.valtalor.connect.R
import app.dialog.ConfigurableDialogFragment
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogConfig
import logging.Logger
import navigation.navController
import app.pairing2.PerformanceViewModel

class StopPerformanceTrackingDialog : ConfigurableDialogFragment() {
    private val viewModel: PerformanceViewModel by activityViewModels()

    override fun getDialogBuilder(): ConfirmDialog.Builder =
        ConfirmDialogConfig(
            R.string.dialog_end_shift_stop_perf_tracking_title,
            R.string.dialog_end_shift_stop_perf_tracking_message,
            R.string.dialog_end_shift_stop_perf_tracking_yes,
            R.string.dialog_k_cancel,
        ) { dialogInterface, positive ->
            if (positive) {
                Logger.info("Stop performance tracking confirmed!")
                // The confirming branch calls no dismiss. It leaves the current destination by
                // navigating up, then ends the shift.
                navController().navigateUp()
                viewModel.endCurrentShift()
            } else {
                // Cancel only closes the dialog and never calls endCurrentShift.
                dialogInterface.dismiss()
            }
        }
}
