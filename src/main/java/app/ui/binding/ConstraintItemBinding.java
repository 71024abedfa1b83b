/*
 * Gives typed access to the constraint_item layout: a ConstraintLayout root, a nested row wrapped
 * by ItemRowBinding and a badge image. Both entry points end in bind. inflate first builds the
 * view tree from the layout resource, while bind accepts a root built elsewhere. bind looks up
 * each child ID in turn and throws on the first one missing, so a returned binding holds non-null
 * row and badge views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ConstraintItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ItemRowBinding contentItem;

  public final ImageView badgeImage;

  private ConstraintItemBinding(
      ConstraintLayout root,
      ItemRowBinding contentItem,
      ImageView badgeImage
  ) {
    this.root = root;
    this.contentItem = contentItem;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply to the new root; attaching is
    // done by hand below so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.constraint_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.constraint_item__content_item;
    View contentItemView = ViewBindings.findChildViewById(rootView, viewId);
    if (contentItemView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    // The row is bound before the badge lookup, so a view missing inside the row throws before the
    // badge is checked.
    ItemRowBinding contentItem = ItemRowBinding.bind(contentItemView);

    viewId = R.id.constraint_item__badge_image;
    ImageView badgeImage = ViewBindings.findChildViewById(rootView, viewId);
    if (badgeImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView must be a ConstraintLayout; any other class makes this cast throw
    // ClassCastException.
    return new ConstraintItemBinding((ConstraintLayout) rootView, contentItem, badgeImage);
  }
}
