/*
 * Gives typed access to the scroll_detail_2 layout: a ScrollView holding title and subtitle texts,
 * a detail row with an icon and two texts, and detail, caption, hint and footer texts. inflate
 * builds the tree from the layout resource and hands its root to bind, and bind also accepts a
 * tree built elsewhere. bind resolves nine IDs in field order and stops with a
 * NullPointerException at the first one not found below the root. Only then does it cast the root
 * to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ScrollDetailBinding2 implements ViewBinding {
  private final ScrollView root;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * This field and the next two come from detail_row IDs that LinearCardBinding also looks up, so
   * both layouts must define views with those IDs.
   */
  public final ImageView iconImage;

  /**
   * Filled from detail_row__first_text, while labelText below comes from detail_row__second_text.
   */
  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  public final TextView captionText;

  public final TextView hintText;

  public final TextView footerText;

  private ScrollDetailBinding2(
      ScrollView root,
      TextView titleText,
      TextView subtitleText,
      ImageView iconImage,
      TextView valueText,
      TextView labelText,
      TextView detailText,
      TextView captionText,
      TextView hintText,
      TextView footerText
  ) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so bind receives this
    // layout's ScrollView root.
    View root = inflater.inflate(R.layout.scroll_detail_2, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding2 bind(@NonNull View rootView) {
    int viewId;

    // viewId is reassigned before every lookup so the exception message names the ID that failed,
    // by its full resource name.
    viewId = R.id.scroll_detail_2__title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
    if (titleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.scroll_detail_2__subtitle_text;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
    if (subtitleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // findChildViewById searches the root's children in index order and returns the first
    // descendant with this ID, so if the ID occurred more than once only the first match would be
    // bound.
    viewId = R.id.detail_row__icon;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
    if (iconImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.detail_row__first_text;
    TextView valueText = ViewBindings.findChildViewById(rootView, viewId);
    if (valueText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.detail_row__second_text;
    TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
    if (labelText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.scroll_detail_2__detail_text;
    TextView detailText = ViewBindings.findChildViewById(rootView, viewId);
    if (detailText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.scroll_detail_2__caption_text;
    TextView captionText = ViewBindings.findChildViewById(rootView, viewId);
    if (captionText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.scroll_detail_2__hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, viewId);
    if (hintText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.scroll_detail_2__footer_text;
    TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
    if (footerText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // The ScrollView cast comes last, so a root of the wrong class only fails after every child
    // lookup has succeeded.
    return new ScrollDetailBinding2(
        (ScrollView) rootView,
        titleText,
        subtitleText,
        iconImage,
        valueText,
        labelText,
        detailText,
        captionText,
        hintText,
        footerText
    );
  }
}
