package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a title, an icon, a message, and two buttons under a ConstraintLayout root. All five are
 * required.
 */
public final class ImageButtonsCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ImageView iconView;

  public final Button positiveButton;

  public final Button negativeButton;

  public final TextView messageText;

  private ImageButtonsCardBinding(final ConstraintLayout rootView,
      final TextView titleText, final ImageView iconView,
      final Button positiveButton, final Button negativeButton,
      final TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageButtonsCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first missing view. Only that view's resource name
   * appears in the exception.
   */
  public static ImageButtonsCardBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = 2131296356;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131296358;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = 2131296531;
      final Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = 2131296995;
      final Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = 2131297068;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ImageButtonsCardBinding((ConstraintLayout) rootView, titleText, iconView, positiveButton, negativeButton, messageText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
