/*
 * Dialog fragment whose subclasses supply a ConfirmDialog.Builder, from which onCreateDialog
 * builds a ConfirmDialog against the hosting activity.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class ConfigurableDialogFragment extends DialogFragment {

    public abstract ConfirmDialog.Builder getDialogBuilder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Fails fast when the fragment is not attached, because ConfirmDialog needs the activity
        // as its context.
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return new ConfirmDialog(activity, getDialogBuilder());
    }
}
