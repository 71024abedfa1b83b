/*
 * Wraps an existing ConstraintLayout row with a Switch, nine text views and an icon;
 * FrameContainerBinding binds its inner content through this class. There is no inflate
 * counterpart, so callers pass a root they already hold. bind resolves eleven IDs in field order
 * and throws a NullPointerException naming the first one missing. Only after all eleven lookups
 * succeed does it cast the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class SwitchRowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns it with that type.
   */
  private final ConstraintLayout root;

  /**
   * Filled through a cast to android.widget.Switch, so a view under this ID that is not a Switch
   * or a subclass of it fails in bind.
   */
  public final Switch toggle;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView detailText;

  public final TextView captionText;

  public final TextView hintText;

  public final TextView footerText;

  /**
   * The icon is looked up last, after all text views.
   */
  public final ImageView iconImage;

  private SwitchRowBinding(
      ConstraintLayout root,
      Switch toggle,
      TextView primaryText,
      TextView secondaryText,
      TextView tertiaryText,
      TextView labelText,
      TextView valueText,
      TextView detailText,
      TextView captionText,
      TextView hintText,
      TextView footerText,
      ImageView iconImage
  ) {
    this.root = root;
    this.toggle = toggle;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Keeps references to the found views, not copies, so changes made through the fields show in
   * the bound tree.
   */
  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int viewId;

    // The toggle is checked first, so a row without it throws before any text view is looked up.
    viewId = R.id.switch_row__toggle;
    Switch toggle = ViewBindings.findChildViewById(rootView, viewId);
    if (toggle == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // Every text lookup goes through the same unchecked generic cast: a view under one of these
    // IDs that is not a TextView throws ClassCastException instead of the NullPointerException
    // used for missing views.
    viewId = R.id.switch_row__primary_text;
    TextView primaryText = ViewBindings.findChildViewById(rootView, viewId);
    if (primaryText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__secondary_text;
    TextView secondaryText = ViewBindings.findChildViewById(rootView, viewId);
    if (secondaryText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__tertiary_text;
    TextView tertiaryText = ViewBindings.findChildViewById(rootView, viewId);
    if (tertiaryText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__label_text;
    TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
    if (labelText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__value_text;
    TextView valueText = ViewBindings.findChildViewById(rootView, viewId);
    if (valueText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__detail_text;
    TextView detailText = ViewBindings.findChildViewById(rootView, viewId);
    if (detailText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__caption_text;
    TextView captionText = ViewBindings.findChildViewById(rootView, viewId);
    if (captionText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, viewId);
    if (hintText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.switch_row__footer_text;
    TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
    if (footerText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // Unlike the badge in ItemRowBinding, this icon is required, so its absence also throws.
    viewId = R.id.switch_row__icon_image;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
    if (iconImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView must be a ConstraintLayout; because this cast follows all lookups, a wrong root
    // class only surfaces once every child has been found.
    return new SwitchRowBinding(
        (ConstraintLayout) rootView,
        toggle,
        primaryText,
        secondaryText,
        tertiaryText,
        labelText,
        valueText,
        detailText,
        captionText,
        hintText,
        footerText,
        iconImage
    );
  }
}
