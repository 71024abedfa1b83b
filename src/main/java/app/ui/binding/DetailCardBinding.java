/*
 * Binds the detail_card layout: ten required children of a ConstraintLayout root. One of them, the
 * status bar, is an included layout wrapped in its own LinearMessageBinding. bind looks the
 * children up in a fixed order and stops at the first one that is absent, so the exception names
 * the earliest missing ID in that order. inflate builds the tree from R.layout.detail_card first
 * and then runs the same bind pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class DetailCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ImageView leadingIcon;

  public final TextView subtitleText;

  public final ImageView statusIcon;

  public final ImageView actionIcon;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  /**
   * Built by LinearMessageBinding.bind from the status bar view found inside this card, so the
   * field holds that binding, not the raw view.
   */
  public final LinearMessageBinding statusBar;

  public final View dividerView;

  private DetailCardBinding(final ConstraintLayout rootView,
      final TextView titleText, final ImageView leadingIcon,
      final TextView subtitleText, final ImageView statusIcon,
      final ImageView actionIcon, final TextView valueText,
      final TextView labelText, final TextView detailText,
      final LinearMessageBinding statusBar, final View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.actionIcon = actionIcon;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.statusBar = statusBar;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the card's own root, not parent, comes back and reaches bind.
    // The root is added to parent by hand only when attachToParent is true, which then needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailCardBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.detail_card__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.detail_card__leading_icon;
      final ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }
      id = R.id.detail_card__subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.detail_card__status_icon;
      final ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.detail_card__action_icon;
      final ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }
      id = R.id.detail_card__value_text;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // ID R.id.detail__label_text is also looked up by ScrollDetailBinding, where it is bound as thirdText.
      id = R.id.detail__label_text;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.detail_card__detail_text;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.detail_card__status_bar;
      final View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The included view is handed to its own binding right after it is found. Any exception from
      // this call propagates out of bind before the divider lookup runs.
      final LinearMessageBinding statusBarBinding = LinearMessageBinding.bind(statusBar);
      id = R.id.detail_card__divider_view;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // Reached only when every lookup above found its view. The cast requires rootView to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new DetailCardBinding((ConstraintLayout) rootView, titleText, leadingIcon, subtitleText, statusIcon, actionIcon, valueText, labelText, detailText, statusBarBinding, dividerView);
    }
    // Only reached by a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a package:type/entry name for the message; for example, the
    // name ends in id/detail_card__value_text when the value text is absent.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
