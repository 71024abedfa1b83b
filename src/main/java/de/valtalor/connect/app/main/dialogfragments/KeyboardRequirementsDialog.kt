/*
 * Shows a confirm dialog that the user cannot cancel, which walks them through the keyboard
 * requirement reported by the activity-scoped RequirementsViewModel. onCreateDialog builds a
 * ConfirmDialog from a config that fixes the layout, title and button labels. It then subscribes
 * to keyboardRequirementState, so each new state either rewrites the image, message and positive
 * label or closes the dialog. Button presses never change the dialog directly: they call the view
 * model, and the dialog reacts when the resulting state arrives.
 */
package de.valtalor.connect.app.main.dialogfragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.dialog.ConfirmDialog
import app.pairing2.RequirementsViewModel
import app.pairing2.RequirementsViewModel.RequirementState
import app.pairing2.RequirementsViewModel.WarningType
import de.valtalor.connect.R

internal class KeyboardRequirementsDialog: DialogFragment() {

    /**
     * The view model is shared with the host activity, so the state observed here is the same
     * instance that other screens of that activity update.
     */
    private val viewModel: RequirementsViewModel by activityViewModels()

    private val coroutineScope = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()

        coroutineScope.dispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches will not close the dialog, so leaving it goes through
        // the buttons and the view model.
        isCancelable = false

        // error throws IllegalStateException when the fragment is not attached to an activity.
        val dialog = ConfirmDialog(activity ?: error("Activity cannot be null"), createDialogConfig())
        // Observation is wired before returning, so the first state delivered fills in the image
        // and message that the config leaves unset.
        observeRequirements(dialog)
        return dialog
    }

    private fun createDialogConfig(): ConfirmDialog.Config {
        return object : ConfirmDialog.Config {
            override val layoutResId: Int = R.layout.dialog_confirm_requirements
            override fun customizeView(view: View) {
                view.findViewById<TextView>(R.id.title)
                    ?.setText(R.string.dialog_keyboard_requirements_dialog_title)
            }

            override val positiveButtonText: Int = R.string.dialog_keyboard_requirements_confirm
            override val negativeButtonText: Int? = R.string.dialog_keyboard_requirements_cancel
            /**
             * Asks the view model to resolve whichever requirement is missing; the dialog content
             * changes only when the resulting state comes back through the observer.
             */
            override val positiveClickListener: (DialogInterface) -> Unit = {
                timber.log.Timber.i("Resolving keyboard requirements confirmed")
                viewModel.resolveMissingKeyboardRequirement()
            }

            override val negativeClickListener: (DialogInterface) -> Unit = {
                timber.log.Timber.i("Resolving keyboard requirements canceled")
                viewModel.dismissKeyboardWarning()
            }
        }
    }

    private fun observeRequirements(dialog: Dialog) {
        // Uses this fragment as the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.keyboardRequirementState.observe(this) { state ->
            when (state) {
                is RequirementState.KeyboardNotEnabled -> {
                    // Any warning type other than SHOW_DIALOG means this state is not meant to be
                    // shown as a dialog, so the dialog closes.
                    if (state.warningType != WarningType.SHOW_DIALOG) {
                        dismiss()
                    } else {
                        // The image and message ids come from the keyboard module's R, and the
                        // button id comes from this app's R; a view that is not found is skipped
                        // by the safe call.
                        dialog.findViewById<ImageView>(de.valtalor.keyboard.R.id.image)
                            ?.setImageResource(R.drawable.ic_dialog_keyboard_requirements_enable)

                        dialog.findViewById<TextView>(de.valtalor.keyboard.R.id.message)
                            ?.setText(R.string.dialog_keyboard_requirements_message_enable)

                        // The positive label is set for each state, so a move from not-enabled to
                        // not-default changes it from the confirm text to the select text.
                        dialog.findViewById<Button>(R.id.positive)
                            ?.setText(R.string.dialog_keyboard_requirements_confirm)
                    }
                }

                is RequirementState.KeyboardNotDefault -> {
                    if (state.warningType != WarningType.SHOW_DIALOG) {
                        dismiss()
                    } else {
                        dialog.findViewById<ImageView>(de.valtalor.keyboard.R.id.image)
                            ?.setImageResource(R.drawable.ic_dialog_keyboard_requirements_select)

                        dialog.findViewById<TextView>(de.valtalor.keyboard.R.id.message)
                            ?.setText(R.string.dialog_keyboard_requirements_message_select)

                        dialog.findViewById<Button>(R.id.positive)
                            ?.setText(R.string.dialog_keyboard_requirements_select)
                    }
                }

                is RequirementState.Granted -> {
                    // Once every requirement is met there is nothing left to resolve, so the
                    // dialog closes.
                    dismiss()
                }
            }
        }
    }
}
