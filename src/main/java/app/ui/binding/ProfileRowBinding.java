/*
 * Binds the eight child views of one profile row once, so callers reach them through final fields
 * instead of repeated lookups. bind looks up each child by ID through find, which throws on the
 * first absent ID, so a binding either holds every view or is never created. getRoot hands back
 * the same view that was passed to bind.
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
 * Binds one profile row (layout item_profile): the profile name, the integration path labels and the details arrow.
 */
public final class ProfileRowBinding implements ViewBinding {
  private final View root;

  /**
   * Holds the view with ID configurationProfileNameTv, not a view with a like-named ID.
   */
  public final TextView secondaryText;

  public final TextView integrationPathSdk;

  public final TextView integrationPathIntent;

  public final TextView integrationPathKeyboard;

  public final TextView integrationPathWebSocket;

  public final TextView integrationPathMqtt;

  public final TextView integrationPathMissing;

  public final ImageView profileDetailsArrow;

  private ProfileRowBinding(View root, TextView secondaryText, TextView integrationPathSdk,
      TextView integrationPathIntent, TextView integrationPathKeyboard, TextView integrationPathWebSocket,
      TextView integrationPathMqtt, TextView integrationPathMissing, ImageView profileDetailsArrow) {
    this.root = root;
    this.secondaryText = secondaryText;
    this.integrationPathSdk = integrationPathSdk;
    this.integrationPathIntent = integrationPathIntent;
    this.integrationPathKeyboard = integrationPathKeyboard;
    this.integrationPathWebSocket = integrationPathWebSocket;
    this.integrationPathMqtt = integrationPathMqtt;
    this.integrationPathMissing = integrationPathMissing;
    this.profileDetailsArrow = profileDetailsArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProfileRowBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so when several IDs are absent, the exception
    // names the first one in this order.
    return new ProfileRowBinding(rootView,
        find(rootView, R.id.configurationProfileNameTv),
        find(rootView, R.id.integrationPathSdk),
        find(rootView, R.id.integrationPathIntent),
        find(rootView, R.id.integrationPathKeyboard),
        find(rootView, R.id.integrationPathWebSocket),
        find(rootView, R.id.integrationPathMqtt),
        find(rootView, R.id.integrationPathMissing),
        find(rootView, R.id.profileDetailsArrow));
  }

  /**
   * T is inferred from the constructor parameter it feeds. Because of erasure, a view of the wrong
   * type at an ID fails with a ClassCastException at the call in bind, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName returns the full package:type/entry name, so the message shows which
      // layout ID could not be found.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
