/*
 * Holds typed references to the action button and the title and subtitle texts of the button_text
 * layout, each found by ID under a ConstraintLayout root. A caller either lets inflate build the
 * view tree and pass it to bind, or hands an existing tree to bind directly. Either way a single
 * bind pass runs, which returns a binding with every field set or throws, because the private
 * constructor is reached only after all three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ButtonTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  private ButtonTextBinding(final ConstraintLayout rootView,
      final Button actionButton, final TextView titleText,
      final TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonTextBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root. The parent still supplies layout params when it is given. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonTextBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.button_text__action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.button_text__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.button_text__subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, titleText, subtitleText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
