/*
 * Binds an existing view tree with a LinearLayout root to its confirm and cancel buttons. There is
 * no inflate, so the caller must already hold the view. bind checks the confirm button first, so
 * when both buttons are absent the exception names the confirm button's ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class DualButtonBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  private DualButtonBarBinding(final LinearLayout rootView,
      final Button confirmButton, final Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DualButtonBarBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.dual_button_bar__confirm_button;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.dual_button_bar__cancel_button;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout; another root type throws
      // ClassCastException even when both buttons were found.
      return new DualButtonBarBinding((LinearLayout) rootView, confirmButton, cancelButton);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
