/*
 * Binds the linear_text layout, a LinearLayout holding a divider and a title and value pair of
 * text views. inflate builds the tree and optionally attaches it. bind then checks the divider,
 * the title and the value in that order, and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class LinearTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget class may serve as the divider in the layout without
   * breaking the lookup's implicit cast.
   */
  public final View dividerView;

  public final TextView titleText;

  public final TextView valueText;

  private LinearTextBinding(final LinearLayout rootView,
      final View dividerView, final TextView titleText,
      final TextView valueText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTextBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, reaches bind. Attaching is done
    // afterwards with addView only when asked, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearTextBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.linear_text__divider_view;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.linear_text__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.linear_text__value_text;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      return new LinearTextBinding((LinearLayout) rootView, dividerView, titleText, valueText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
