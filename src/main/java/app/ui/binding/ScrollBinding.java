/*
 * Gives typed access to the scroll layout: a ScrollView whose section child is bound by
 * ScrollContentBinding. inflate builds the tree and passes its root to bind. bind finds the
 * section, hands it to the nested binding, then casts the root to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ScrollBinding implements ViewBinding {
  private final ScrollView root;

  public final ScrollContentBinding innerContent;

  private ScrollBinding(
      ScrollView root,
      ScrollContentBinding innerContent
  ) {
    this.root = root;
    this.innerContent = innerContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here so that bind receives the ScrollView rather than parent; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.scroll, parent, false);
    // addView needs a non-null parent when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.scroll__section;
    View innerContentView = ViewBindings.findChildViewById(rootView, viewId);
    if (innerContentView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    ScrollContentBinding innerContent = ScrollContentBinding.bind(innerContentView);

    return new ScrollBinding((ScrollView) rootView, innerContent);
  }
}
