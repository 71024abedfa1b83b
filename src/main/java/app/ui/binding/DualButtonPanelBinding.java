/*
 * Has the same shape as the button bar binding but uses the dual_button_panel IDs. bind takes an
 * already inflated LinearLayout tree and returns its confirm and cancel buttons. It fails with the
 * first missing ID in lookup order, confirm before cancel. With no inflate method, the tree must
 * already exist before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class DualButtonPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  private DualButtonPanelBinding(final LinearLayout rootView,
      final Button confirmButton, final Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DualButtonPanelBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.dual_button_panel__confirm_button;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.dual_button_panel__cancel_button;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      return new DualButtonPanelBinding((LinearLayout) rootView, confirmButton, cancelButton);
    }
    // A break always follows a failed lookup, so id names exactly the button that was not found,
    // and the message carries its full resource name.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
