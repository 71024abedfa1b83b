/*
 * Wraps a ScrollView root and the single message text inside it. bind does one lookup and throws
 * with that ID's name if it fails. It then casts the root, which must be a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ScrollTextBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView messageText;

  private ScrollTextBinding(final ScrollView rootView, final TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollTextBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false returns the ScrollView itself for bind. Attaching, if asked, is done
    // afterwards with addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollTextBinding bind(final View rootView) {
    final TextView messageText = ViewBindings.findChildViewById(rootView, R.id.scroll_text__message_text);
    if (messageText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.scroll_text__message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ScrollTextBinding((ScrollView) rootView, messageText);
  }
}
