/*
 * Binds the image_buttons_card layout: a title, an icon, a positive and a negative button and a
 * message text. All are direct lookups under a ConstraintLayout root, with no nested bindings.
 * inflate creates the tree and optionally attaches it. bind walks the five IDs in the order the
 * fields are declared and either returns a binding with all five set or throws, naming the first
 * ID that was not found.
 */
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
import de.valtalor.connect.app.R;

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
    // attachToRoot is false so the card root itself is returned and bound, while parent, if given,
    // still shapes its layout params. Attaching happens afterwards with addView only when asked,
    // and then parent must be non-null.
    final View root = inflater.inflate(R.layout.image_buttons_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageButtonsCardBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.image_buttons_card__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.image_buttons_card__icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.image_buttons_card__positive_button;
      final Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.image_buttons_card__negative_button;
      final Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.image_buttons_card__message_text;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // Only runs after all five lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ImageButtonsCardBinding((ConstraintLayout) rootView, titleText, iconView, positiveButton, negativeButton, messageText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
