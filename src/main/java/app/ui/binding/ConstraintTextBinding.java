/*
 * Gives typed access to the constraint_text layout: a ConstraintLayout root holding an icon and
 * two text views. inflate builds the tree from the layout resource and passes its root to bind,
 * and bind can also wrap a tree built elsewhere. bind resolves the three IDs in field order and
 * stops with a NullPointerException at the first one not found below the root, so it never returns
 * a binding with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ConstraintTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView iconImage;

  public final TextView primaryText;

  public final TextView secondaryText;

  private ConstraintTextBinding(
      ConstraintLayout root,
      ImageView iconImage,
      TextView primaryText,
      TextView secondaryText
  ) {
    this.root = root;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so the view
    // handed to bind is this layout's own root.
    View root = inflater.inflate(R.layout.constraint_text, parent, false);
    // addView on a null parent fails, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.constraint_text__icon_image;
    // findChildViewById searches only the descendants of rootView, never rootView itself, and its
    // generic result is cast to the declared type, so a view of another class under this ID throws
    // ClassCastException.
    ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);
    if (iconImage == null) {
      // The message names the missing ID by its full resource name, which shows which layout lacks
      // it.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.constraint_text__primary_text;
    TextView primaryText = ViewBindings.findChildViewById(rootView, viewId);
    if (primaryText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.constraint_text__secondary_text;
    TextView secondaryText = ViewBindings.findChildViewById(rootView, viewId);
    if (secondaryText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView must be a ConstraintLayout or this cast throws ClassCastException.
    return new ConstraintTextBinding((ConstraintLayout) rootView, iconImage, primaryText,
        secondaryText);
  }
}
