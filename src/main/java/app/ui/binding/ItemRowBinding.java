/*
 * Wraps an existing row view and exposes its title, subtitle, icon, description and an optional
 * badge. Other bindings such as ConstraintItemBinding call bind on a child view they found, and
 * there is no inflate method. The four text and icon lookups are required and throw on the first
 * missing ID. The badge lookup is not checked, so one binding serves layouts with or without that
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ItemRowBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts a root of any view class.
   */
  private final View root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView descriptionText;

  /**
   * May be null when the layout has no badge; see bind.
   */
  public final ImageView badgeImage;

  private ItemRowBinding(
      View root,
      TextView titleText,
      TextView subtitleText,
      ImageView iconImage,
      TextView descriptionText,
      ImageView badgeImage
  ) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int viewId;

    // Required lookups run in field order, and the first missing one throws a NullPointerException
    // naming that ID's resource.
    viewId = R.id.item_row__title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
    if (titleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.item_row__subtitle_text;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
    if (subtitleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.item_row__icon_image;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
    if (iconImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.item_row__description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, viewId);
    if (descriptionText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // Optional view: absent in some layout variants
    viewId = R.id.item_row__badge_image;
    // No null check follows, so a missing badge yields a null field instead of an exception;
    // callers must test badgeImage before use.
    ImageView badgeImage = ViewBindings.findChildViewById(rootView, viewId);

    return new ItemRowBinding(
        rootView,
        titleText,
        subtitleText,
        iconImage,
        descriptionText,
        badgeImage
    );
  }
}
