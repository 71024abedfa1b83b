package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the footer section included in InfoBoxBinding. The section is used as a whole, so only its root is bound.
 */
public final class FooterSectionBinding implements ViewBinding {
  private final View root;

  private FooterSectionBinding(View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FooterSectionBinding bind(@NonNull View rootView) {
    return new FooterSectionBinding(rootView);
  }
}
