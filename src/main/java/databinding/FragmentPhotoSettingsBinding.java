/*
 * Binds the fragment_photo_settings layout, whose ScrollView root holds one required Switch.
 * inflate creates the layout and passes its root to bind, which finds the switch by ID and wraps
 * the root. If the switch is absent, bind throws with its resource name, so a binding always has a
 * non-null triggerSwitch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

/**
 * Binds layout fragment_photo_settings: the views its screen looks up, each required.
 */
public final class FragmentPhotoSettingsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Switch triggerSwitch;

  private FragmentPhotoSettingsBinding(final ScrollView rootView, final Switch triggerSwitch) {
    this.rootView = rootView;
    this.triggerSwitch = triggerSwitch;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentPhotoSettingsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhotoSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when asked,
    // is done by addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_photo_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoSettingsBinding bind(final View rootView) {
    final Switch triggerSwitch = required(rootView, R.id.fragment_photo_settings__trigger_switch);
    // The cast requires the layout root to be a ScrollView; otherwise ClassCastException.
    return new FragmentPhotoSettingsBinding((ScrollView) rootView, triggerSwitch);
  }

  /**
   * Shared lookup: throws with the ID's resource name when no matching view exists under the root.
   */
  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
