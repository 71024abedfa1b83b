/*
 * Shows a fixed info dialog about pairing requirements that the user cannot cancel; its text
 * depends on the Android version. On confirmation it closes itself and toggles the setup flag in
 * the activity-scoped PairingViewModel2.
 */
package de.valtalor.connect.app.main.dialogfragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.pairing2.PairingViewModel2
import de.valtalor.connect.R

class RequirementsInfoDialog : DialogFragment() {

    private val viewModel: PairingViewModel2 by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(activity ?: error("Activity cannot be null"))
        dialog.setContentView(R.layout.dialog_pairing_requirements_info)

        dialog.findViewById<TextView>(R.id.infoText)?.text = getInfoText()
        dialog.findViewById<Button>(R.id.confirmButton)?.setOnClickListener { onConfirmClicked(dialog) }
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This leaves the confirm button as the intended way out of the dialog.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun getInfoText(): CharSequence {
        // Devices on API 31 (S) or newer get the variant string; for example, an API 30 device
        // falls back to the general text.
        val infoStringId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.string.pairing_requirements_info_text_api_31
        } else {
            R.string.pairing_requirements_info_text
        }
        // getText keeps any styling in the string resource, unlike getString.
        return getText(infoStringId)
    }

    private fun onConfirmClicked(dialog: Dialog) {
        // The dialog is dismissed first, and only then is completion reported to the view model.
        dialog.dismiss()
        viewModel.toggleSetupDone()
    }
}
