/*
 * Binds the nested_list layout, whose root is a NestedScrollView holding a title, an included
 * section wrapped in FrameContainerBinding, and a RecyclerView. bind finds the title, then finds
 * the section and binds it at once, then finds the list. A failure at any step ends the pass
 * there. The cast in the final step requires the root to be a NestedScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class NestedListBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView titleText;

  public final FrameContainerBinding section;

  public final RecyclerView listView;

  private NestedListBinding(final NestedScrollView rootView,
      final TextView titleText, final FrameContainerBinding section,
      final RecyclerView listView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.section = section;
    this.listView = listView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static NestedListBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The NestedScrollView root comes back because attachToRoot is false. It joins parent only
    // through the addView call, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedListBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.nested_list__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.nested_list__section;
      final View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Runs before the list lookup, so an exception from the nested bind is raised even when the
      // RecyclerView is present.
      final FrameContainerBinding sectionBinding = FrameContainerBinding.bind(section);
      id = R.id.nested_list__list_view;
      final RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      return new NestedListBinding((NestedScrollView) rootView, titleText, sectionBinding, listView);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
