/*
 * Gives typed access to the frame_root layout, a FrameLayout whose header and footer children are
 * bound by LinearCardBinding and LinearButtonBinding. inflate builds the tree and passes its root
 * to bind. bind resolves the header, then the footer, delegating each to its nested binding, and
 * throws on the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class FrameRootBinding implements ViewBinding {
  private final FrameLayout root;

  public final LinearCardBinding headerContent;

  /**
   * Refers to the same FrameLayout as root; it is never looked up by ID.
   */
  public final FrameLayout frameContent;

  public final LinearButtonBinding footerContent;

  private FrameRootBinding(
      FrameLayout root,
      LinearCardBinding headerContent,
      FrameLayout frameContent,
      LinearButtonBinding footerContent
  ) {
    this.root = root;
    this.headerContent = headerContent;
    this.frameContent = frameContent;
    this.footerContent = footerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_root, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.frame_root__header_content;
    View headerContentView = ViewBindings.findChildViewById(rootView, viewId);
    if (headerContentView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    LinearCardBinding headerContent = LinearCardBinding.bind(headerContentView);

    // No lookup here: findChildViewById never matches rootView itself, so the frame content is
    // taken straight from the root, and getRoot() and frameContent return one object.
    FrameLayout frameContent = (FrameLayout) rootView;

    viewId = R.id.frame_root__footer_content;
    View footerContentView = ViewBindings.findChildViewById(rootView, viewId);
    if (footerContentView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }
    LinearButtonBinding footerContent = LinearButtonBinding.bind(footerContentView);

    // The root is cast twice; a root that is not a FrameLayout has already thrown at the
    // frameContent cast above.
    return new FrameRootBinding((FrameLayout) rootView, headerContent, frameContent, footerContent);
  }
}
