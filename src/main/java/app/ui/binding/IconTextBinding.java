/*
 * Binds an icon and two text views under a ConstraintLayout root and offers only bind. In these
 * files it serves as the nested section binding of ScrollDetailBinding and ScrollHeaderBinding,
 * and both pass it the view found under R.id.scroll__section. A child missing here therefore
 * surfaces as an exception from those outer bind calls, and it names this layout's ID rather than
 * the section's.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class IconTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must declare a view of that class or a subclass.
   * The generic result of findChildViewById is cast implicitly, and a different image view type
   * would throw ClassCastException.
   */
  public final AppCompatImageView imageView;

  public final TextView primaryText;

  public final TextView secondaryText;

  private IconTextBinding(final ConstraintLayout rootView,
      final AppCompatImageView imageView, final TextView primaryText,
      final TextView secondaryText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconTextBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.icon_text__image_view;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.icon_text__primary_text;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.icon_text__secondary_text;
      final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      return new IconTextBinding((ConstraintLayout) rootView, imageView, primaryText, secondaryText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
