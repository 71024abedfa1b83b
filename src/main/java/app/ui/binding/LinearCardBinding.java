/*
 * Wraps an existing LinearLayout card with left and right icons, a title and subtitle, a label and
 * value pair, and an action button; FrameRootBinding binds its header through this class. bind
 * looks up all seven IDs in order and throws at the first one not found below the root. The IDs
 * come from three name groups, linear_row, linear_card and detail_row, so the card layout must
 * contain a view for each of them below its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class LinearCardBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found by the linear_row__icon ID, which LinearButtonBinding also looks up.
   */
  public final ImageView iconLeft;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * This field and the next two come from detail_row IDs that ScrollDetailBinding2 also looks up.
   */
  public final ImageView iconRight;

  public final TextView labelText;

  public final TextView valueText;

  public final Button actionButton;

  private LinearCardBinding(
      LinearLayout root,
      ImageView iconLeft,
      TextView titleText,
      TextView subtitleText,
      ImageView iconRight,
      TextView labelText,
      TextView valueText,
      Button actionButton
  ) {
    this.root = root;
    this.iconLeft = iconLeft;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconRight = iconRight;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearCardBinding bind(@NonNull View rootView) {
    int viewId;

    // viewId is reassigned before each lookup so the exception message can name exactly the ID
    // that failed.
    viewId = R.id.linear_row__icon;
    ImageView iconLeft = ViewBindings.findChildViewById(rootView, viewId);
    if (iconLeft == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.linear_card__title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
    if (titleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.linear_card__subtitle_text;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
    if (subtitleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.detail_row__icon;
    ImageView iconRight = ViewBindings.findChildViewById(rootView, viewId);
    if (iconRight == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // Here detail_row__first_text fills labelText and detail_row__second_text fills valueText.
    viewId = R.id.detail_row__first_text;
    TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
    if (labelText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.detail_row__second_text;
    TextView valueText = ViewBindings.findChildViewById(rootView, viewId);
    if (valueText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.linear_card__action_button;
    // Cast to Button through the generic return type; a different widget class under this ID
    // throws ClassCastException.
    Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
    if (actionButton == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new LinearCardBinding(
        (LinearLayout) rootView,
        iconLeft,
        titleText,
        subtitleText,
        iconRight,
        labelText,
        valueText,
        actionButton
    );
  }
}
