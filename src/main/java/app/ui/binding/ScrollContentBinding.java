/*
 * Binds the text and image children of the scroll content, checking the text first and then the
 * image. The local id always holds the ID currently being looked up, so the single exception at
 * the end names whichever view was missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.connect.R;

/**
 * Binds the content included in a ScrollBinding: a text and an image below it.
 */
public final class ScrollContentBinding implements ViewBinding {
  private final View root;

  public final TextView secondaryText;

  public final ImageView imageView;

  private ScrollContentBinding(View root, TextView secondaryText, ImageView imageView) {
    this.root = root;
    this.secondaryText = secondaryText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If the text is missing, the image is never looked up
    // and the message names the text ID.
    int id = R.id.scroll_content__secondary_text;
    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
    if (secondaryText != null) {
      id = R.id.scroll_content__image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        return new ScrollContentBinding(rootView, secondaryText, imageView);
      }
    }
    // Reached only when a lookup returned null. For example, if the text is found but the image is
    // not, id already holds the image ID.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
