/*
 * Asks the user about a forgotten password. On Back or cancel it returns to the supervisor-mode
 * entry dialog, and confirming just closes it.
 */
package de.valtalor.connect.app.main.dialogfragments

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import de.valtalor.connect.R
import app.dialog.ConfigurableDialogFragment
import app.dialog.ConfirmDialogConfig

class ForgotPasswordDialog : ConfigurableDialogFragment() {
    override fun getDialogBuilder(): ConfirmDialogConfig {
        return ConfirmDialogConfig(
            R.string.forgot_password_title,
            R.string.forgot_password_message,
            R.string.ok,
            R.string.back,
            { _, isConfirmed ->
                findNavController().popBackStack()
                // The pop happens first, so the entry dialog replaces this one instead of sitting
                // above it.
                if (!isConfirmed) {
                    findNavController().navigate(R.id.enter_supervisor_mode_dialog)
                }
            }
        )
    }

    /**
     * Cancelling behaves like Back and returns to the entry dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findNavController().popBackStack()
        findNavController().navigate(R.id.enter_supervisor_mode_dialog)
    }
}
