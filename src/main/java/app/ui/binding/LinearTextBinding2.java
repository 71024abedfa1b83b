/*
 * Wraps an existing LinearLayout with one text view under linear_text_2__text_content; bind throws
 * a NullPointerException naming that ID if it is not below the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class LinearTextBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final TextView textContent;

  private LinearTextBinding2(
      LinearLayout root,
      TextView textContent
  ) {
    this.root = root;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding2 bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.linear_text_2__text_content;
    // The found view is cast to TextView by the generic return type, so another widget class here
    // throws ClassCastException.
    TextView textContent = ViewBindings.findChildViewById(rootView, viewId);
    if (textContent == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new LinearTextBinding2((LinearLayout) rootView, textContent);
  }
}
