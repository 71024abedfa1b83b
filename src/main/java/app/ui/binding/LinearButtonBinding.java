/*
 * Wraps an existing LinearLayout holding an icon, an action button and a caption; FrameRootBinding
 * binds its footer through this class. bind resolves the three IDs in order, throws on the first
 * missing one, then casts the root.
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

public final class LinearButtonBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView iconImage;

  public final Button actionButton;

  public final TextView captionText;

  private LinearButtonBinding(
      LinearLayout root,
      ImageView iconImage,
      Button actionButton,
      TextView captionText
  ) {
    this.root = root;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearButtonBinding bind(@NonNull View rootView) {
    int viewId;

    // The icon is found by linear_row__icon, the same ID LinearCardBinding uses for its left icon,
    // so both layouts must give their icon that ID.
    viewId = R.id.linear_row__icon;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
    if (iconImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.linear_button__action_button;
    // The result is cast to Button; a view of another class under this ID throws
    // ClassCastException here.
    Button actionButton = ViewBindings.findChildViewById(rootView, viewId);
    if (actionButton == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.linear_button__caption_text;
    TextView captionText = ViewBindings.findChildViewById(rootView, viewId);
    if (captionText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new LinearButtonBinding((LinearLayout) rootView, iconImage, actionButton, captionText);
  }
}
