/*
 * Wraps an existing LinearLayout with one message TextView: bind finds it below the root, throws a
 * NullPointerException naming the ID if it is absent, then casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class LinearMessageBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView messageText;

  private LinearMessageBinding(
      LinearLayout root,
      TextView messageText
  ) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearMessageBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.linear_message__message_text;
    // Only descendants are searched, so the root cannot itself serve as the message view.
    TextView messageText = ViewBindings.findChildViewById(rootView, viewId);
    if (messageText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    return new LinearMessageBinding((LinearLayout) rootView, messageText);
  }
}
