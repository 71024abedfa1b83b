/*
 * Shows a gate before supervisor mode: a password entry dialog when the active profile has a
 * password, otherwise a plain confirmation. On success, either path pops this destination and asks
 * the pairing view model to refresh its connection state, while cancelling posts
 * SupervisorAction.NOTHING. The fragment watches the active profile and dismisses a dialog of the
 * wrong kind. The nested password dialog keeps its own view state, which drives the OK button and
 * the error display.
 */
package de.valtalor.connect.app.main.dialogfragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.InputFormBinding
import de.valtalor.connect.R
import app.dialog.ConfirmDialog
import supervisor.SupervisorAction
import timber.log.Timber
import app.pairing2.ConfigurationViewModel
import app.pairing2.PairingViewModel3
import app.pairing2.ProfileUiData

class EnterSupervisorModeDialog : DialogFragment() {

    /**
     * Both view models are activity-scoped, so state read or changed here is shared with other
     * fragments of the same activity.
     */
    private val supervisorViewModel by activityViewModels<PairingViewModel3>()
    private val profileViewModel by activityViewModels<ConfigurationViewModel>()
    private val confirmConfig = object : ConfirmDialog.Config {
        override val titleResId = R.string.enter_supervisor_mode_title
        override val layoutResId = R.layout.dialog_enter_supervisor_mode
        override val positiveButtonText = android.R.string.ok
        // Confirming in the no-password case does the same as a correct password in
        // onPasswordDialogCallback: pop this destination, then refresh.
        override val positiveClickListener: (DialogInterface) -> Unit = {
            this@EnterSupervisorModeDialog.findNavController().popBackStack()
            supervisorViewModel.refreshConnectionState()
        }
        override val negativeButtonText = android.R.string.cancel
        override val negativeClickListener: (DialogInterface) -> Unit = { }

        override fun customizeView(view: View) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the active profile can change while this dialog is open;
        // if the dialog no longer fits the profile's password setting, it is dismissed
        profileViewModel.activeProfileData.observe(this) { profile ->
            val dialog = getDialog()
            // Skips the check while no dialog is attached to the fragment, so an early emission
            // does nothing.
            if (dialog != null && !isDialogValid(dialog, profile)) {
                Timber.i("Active profile is changed and this dialog is not valid. Dismissing it")
                dialog.dismiss()
            }
        }

        val context = activity ?: throw IllegalStateException("Activity cannot be null")
        return if (profileViewModel.hasPassword()) {
            EnterPasswordDialog(context, ::onPasswordDialogCallback, ::onForgotPassword)
        } else {
            ConfirmDialog(context, confirmConfig)
        }
    }

    /**
     * A password dialog stays valid only while the supervisor password hash is non-blank, and a
     * confirm dialog only while it is blank. Any other dialog type counts as invalid. For example,
     * clearing the password while the password dialog is open makes this false.
     */
    private fun isDialogValid(dialog: Dialog, profileData: ProfileUiData): Boolean {
        return if (dialog is EnterPasswordDialog) {
            !profileData.getSupervisorPasswordHash().isBlank()
        } else if (dialog is ConfirmDialog) {
            profileData.getSupervisorPasswordHash().isBlank()
        } else {
            false
        }
    }

    /**
     * Pops this dialog first so the forgot-password destination replaces it instead of stacking on
     * top of it.
     */
    private fun onForgotPassword() {
        findNavController().popBackStack()
        findNavController().navigate(R.id.forgot_password_dialog)
    }

    /**
     * A wrong password keeps the dialog open and flags the error. Cancel goes through
     * dialog.cancel(), which reaches onCancel below and posts NOTHING.
     */
    private fun onPasswordDialogCallback(dialog: EnterPasswordDialog, isOkPressed: Boolean) {
        if (isOkPressed) {
            if (profileViewModel.checkPassword(dialog.getPasswordText())) {
                findNavController().popBackStack()
                supervisorViewModel.refreshConnectionState()
            } else {
                dialog.showError()
            }
        } else {
            dialog.cancel()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The success paths pop the back stack instead of cancelling, so this runs only for
        // cancellation such as Cancel or back-press.
        supervisorViewModel.postIntention(SupervisorAction.NOTHING)
    }

    internal class EnterPasswordDialog(activity: FragmentActivity,
                                       onDialogCallback: (EnterPasswordDialog, Boolean) -> Unit,
                                       onForgotPassword: () -> Unit
    ) : Dialog(activity) {

        private val hostActivity = activity
        /**
         * Inflates the form and sets it as content during construction, so the binding is ready
         * when init runs.
         */
        private val binding = InputFormBinding.inflate(LayoutInflater.from(activity)).also { setContentView(it.root) }
        /**
         * Starts empty with no error, which leaves OK disabled until text is typed.
         */
        private var viewState = DialogViewState(isPasswordFieldEmpty = true, isError = false)

        init {
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            updateViewState() // initial state on init

            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no impl
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onPasswordTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable?) {
                    // no impl
                }
            })

            setCancelable(true)
            // secondaryButton acts as OK and primaryButton as Cancel, and both report through the
            // same callback with true or false.
            binding.secondaryButton.setOnClickListener { onConfirmClick(onDialogCallback, this) }
            binding.primaryButton.setOnClickListener { onCancelClick(onDialogCallback, this) }
            binding.tertiaryButton.setOnClickListener { onForgotClick(onForgotPassword) }
        }

        private fun onConfirmClick(callback: (EnterPasswordDialog, Boolean) -> Unit, dialog: EnterPasswordDialog) {
            callback.invoke(dialog, true)
        }

        private fun onCancelClick(callback: (EnterPasswordDialog, Boolean) -> Unit, dialog: EnterPasswordDialog) {
            callback.invoke(dialog, false)
        }

        private fun onForgotClick(onForgotPassword: () -> Unit) {
            onForgotPassword.invoke()
        }

        /**
         * Any edit clears the error flag. For example, a wrong password disables OK, and typing
         * one more character gives (false, false) and enables it again.
         */
        private fun onPasswordTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val passwordFiledEmpty = getPasswordText().isEmpty()
            updateViewState(DialogViewState(passwordFiledEmpty, false))
        }

        private fun updateViewState(dialogViewState: DialogViewState? = null) {
            // A null argument re-applies the current state, which is how init renders the first
            // state.
            viewState = dialogViewState ?: viewState

            // error icon and hint subtitle
            if (viewState.isError) {
                // showError() -> show state
                // any change of text -> clear state
                val errIcon = ContextCompat.getDrawable(hostActivity, R.drawable.ic_password_error)
                binding.inputLayout.endIconDrawable = errIcon
                binding.editText.setErrorState()
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.editText.setDefaultState()
                val defaultIcon = ContextCompat.getDrawable(hostActivity, R.drawable.ic_password_field)
                binding.inputLayout.endIconDrawable = defaultIcon
                binding.subtitleText.visibility = View.INVISIBLE
            }

            // ok button disabled state
            val okDisabled = viewState.isError || viewState.isPasswordFieldEmpty
            // OK is enabled only when the field has text and no error is showing.
            binding.secondaryButton.isEnabled = !okDisabled
        }

        fun getPasswordText(): String {
            return binding.editText.text?.toString() ?: ""
        }

        fun showError() {
            // Keeps the emptiness flag and sets only the error, so OK stays disabled until the
            // next edit.
            updateViewState(viewState.copy(isError = true))
        }
    }

    private data class DialogViewState(
            val isPasswordFieldEmpty: Boolean,
            val isError: Boolean
    )
}
