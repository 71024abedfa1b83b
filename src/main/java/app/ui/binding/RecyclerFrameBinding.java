/*
 * Wraps a FrameLayout root and its single RecyclerView. With only one required child, bind has no
 * labelled block or id variable; it checks the list directly and throws with that fixed ID's name
 * when the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class RecyclerFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView listView;

  private RecyclerFrameBinding(final FrameLayout rootView,
      final RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerFrameBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself is returned to bind. The root is added to
    // parent by hand only when attachToParent is true.
    final View root = inflater.inflate(R.layout.recycler_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerFrameBinding bind(final View rootView) {
    final RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.recycler_frame__list_view);
    if (listView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.recycler_frame__list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new RecyclerFrameBinding((FrameLayout) rootView, listView);
  }
}
