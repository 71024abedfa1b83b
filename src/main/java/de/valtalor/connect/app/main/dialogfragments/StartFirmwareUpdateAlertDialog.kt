/*
 * Asks the user whether to start a firmware update, choosing between a custom-layout ConfirmDialog
 * config and a title-and-message alert config based on the navigation arguments. Both configs
 * route their button presses into onConfirmResult. On yes, it pushes the current update info to
 * the activity-scoped FirmwareUpdateViewModel and then navigates to the update screen. On no, it
 * just dismisses.
 */
package de.valtalor.connect.app.main.dialogfragments

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.ConfigurableDialogFragment
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogConfig
import app.pairing2.FirmwareUpdateViewModel
import args.FirmwareDialogArgs
import de.valtalor.connect.R
import timber.log.Timber

class StartFirmwareUpdateAlertDialog : ConfigurableDialogFragment() {

    private val viewModel: FirmwareUpdateViewModel by activityViewModels()
    /**
     * Holds the FirmwareDialogArgs navigation arguments, which are read lazily from the fragment's
     * arguments.
     */
    private val firmwareViewModel by navArgs<FirmwareDialogArgs>()

    // The navigation argument decides between the custom-layout dialog and the plain alert
    override fun getDialogBuilder(): ConfirmDialog.Config {
        return if (firmwareViewModel.shouldAutoUpdate()) {
            confirmDialogConfig
        } else {
            alertDialogConfig
        }
    }

    private fun onConfirmResult(di: DialogInterface, confirmed: Boolean) {
        if (confirmed) {
            Timber.i("Start FirmwareUpdate confirmed")
            // The update info is sent before navigating, so the destination already finds it in
            // the shared view model.
            viewModel.sendCurrentUpdateInfo()
            findNavController().navigate(DialogConfigs.firmwareUpdateAction())
        } else {
            Timber.i("Start FirmwareUpdate canceled")
            di.dismiss()
        }
    }

    private val confirmDialogConfig: ConfirmDialog.Config = object : ConfirmDialog.Config {
        override val layoutResId: Int = R.layout.dialog_update_confirmation
        // No view changes are made here; the layout is used as inflated.
        override fun customizeView(view: View) {
        }
        override val positiveButtonText: Int = R.string.dialog_button_yes
        override val negativeButtonText: Int? = R.string.dialog_button_no
        override val positiveClickListener: (DialogInterface) -> Unit = { di ->
            onConfirmResult(di, confirmed = true)
        }
        override val negativeClickListener: (DialogInterface) -> Unit = { di ->
            onConfirmResult(di, confirmed = false)
        }

    }

    /**
     * This config's single listener receives the confirmed flag directly, so it passes that flag
     * to onConfirmResult unchanged.
     */
    private val alertDialogConfig = ConfirmDialogConfig(
        titleRes = R.string.dialog_start_firmware_update_title,
        messageRes = R.string.alert,
        positiveButtonTextRes = R.string.button_connect_app_update,
        negativeButtonTextRes = R.string.cancel,
        confirmClickListener = { di, confirmed ->
            onConfirmResult(di, confirmed)
        }
    )
}
