/*
 * Binds the header layout's ConstraintLayout root to its title, subtitle and value TextViews and
 * its left and right ImageViews. inflate builds the layout detached, attaches it on request and
 * delegates to bind. bind checks each id in turn and throws if one is missing.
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

import de.valtalor.keyboard.R;

public final class HeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView headerLeftIcon;

  public final ImageView headerRightIcon;

  public final TextView headerSubtitle;

  public final TextView headerTitle;

  public final TextView headerValue;

  private HeaderBinding(ConstraintLayout rootView, ImageView headerLeftIcon,
      ImageView headerRightIcon, TextView headerSubtitle, TextView headerTitle,
      TextView headerValue) {
    this.rootView = rootView;
    this.headerLeftIcon = headerLeftIcon;
    this.headerRightIcon = headerRightIcon;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.headerValue = headerValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's top view, which bind then casts.
    // The addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    // The labeled block takes the place of nested ifs. Each missing view breaks out with id still
    // set to the failed lookup, and falling out of the block reaches the throw, while success
    // returns from inside it.
    missingId: {
      id = R.id.header_title;
      // No cast is written because findChildViewById is generic and infers its return type from
      // the variable it is assigned to.
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_left_icon;
      ImageView headerLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftIcon == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.header_right_icon;
      ImageView headerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRightIcon == null) {
        break missingId;
      }

      // The constructor takes left icon, right icon, subtitle, title, value, unlike the lookup
      // order of title, subtitle, left icon, value, right icon.
      return new HeaderBinding((ConstraintLayout) rootView, headerLeftIcon, headerRightIcon,
          headerSubtitle, headerTitle, headerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
