/*
 * Asks the user to confirm starting performance tracking. On confirmation it starts a new shift
 * through a view model that is shared across the activity.
 */
package de.valtalor.connect.app.main.dialogfragments

import androidx.fragment.app.activityViewModels
import de.valtalor.connect.R
import app.dialog.ConfigurableDialogFragment
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogConfig
import logging.Logger
import app.pairing2.PerformanceViewModel

class StartPerformanceTrackingDialog : ConfigurableDialogFragment() {
    /**
     * Scoped to the activity, so the shift started here is seen by any other fragment of that
     * activity that uses PerformanceViewModel.
     */
    private val viewModel: PerformanceViewModel by activityViewModels()

    override fun getDialogBuilder(): ConfirmDialog.Builder =
        ConfirmDialogConfig(
            R.string.dialog_begin_shift_start_perf_tracking_title,
            R.string.dialog_begin_shift_start_perf_tracking_message,
            R.string.dialog_begin_shift_start_perf_tracking_yes,
            R.string.dialog_k_cancel,
        ) { dialogInterface, positive ->
            if (positive) {
                Logger.info("Start performance tracking confirmed!")
                viewModel.startNewShift()
            }
            // This runs for both answers, so the dialog closes whether the user confirms or
            // cancels.
            dialogInterface.dismiss()
        }
}
