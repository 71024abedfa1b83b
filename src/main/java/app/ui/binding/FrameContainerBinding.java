/*
 * Wraps an existing FrameLayout tree whose two children are bound by SwitchRowBinding and
 * ProfileRowBinding. There is no inflate method here, so the caller must already hold the root
 * view. bind checks the two child IDs in order and hands each found view to its nested binding, so
 * a failure inside either nested bind propagates out of this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

public final class FrameContainerBinding implements ViewBinding {
  private final FrameLayout root;

  public final SwitchRowBinding innerContent;

  public final ProfileRowBinding integrationPaths;

  private FrameContainerBinding(
      FrameLayout root,
      SwitchRowBinding innerContent,
      ProfileRowBinding integrationPaths
  ) {
    this.root = root;
    this.innerContent = innerContent;
    this.integrationPaths = integrationPaths;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.frame_container__inner_content;
    View innerContentView = ViewBindings.findChildViewById(rootView, viewId);
    if (innerContentView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    // SwitchRowBinding.bind runs before the second lookup, so any view missing inside the switch
    // row throws before integration_paths is checked.
    SwitchRowBinding innerContent = SwitchRowBinding.bind(innerContentView);

    viewId = R.id.frame_container__integration_paths;
    View integrationPathsView = ViewBindings.findChildViewById(rootView, viewId);
    if (integrationPathsView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    ProfileRowBinding integrationPaths = ProfileRowBinding.bind(integrationPathsView);

    // rootView must be a FrameLayout, else this cast throws ClassCastException.
    return new FrameContainerBinding((FrameLayout) rootView, innerContent, integrationPaths);
  }
}
