/*
 * Binds the fragment_proximity_info layout: a ScrollView root holding one required confirm Button.
 * inflate creates the layout and passes its root to bind, which finds the button by ID and throws,
 * naming the ID, when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

/**
 * Binds layout fragment_proximity_info: the views its screen looks up, each required.
 */
public final class FragmentProximityInfoBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button confirmButton;

  private FragmentProximityInfoBinding(final ScrollView rootView, final Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProximityInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; a true attachToParent needs a
    // non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_proximity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProximityInfoBinding bind(final View rootView) {
    final Button confirmButton = required(rootView, R.id.fragment_proximity_info__confirm_button);
    // The root must be a ScrollView, or the cast throws ClassCastException after the button
    // lookup.
    return new FragmentProximityInfoBinding((ScrollView) rootView, confirmButton);
  }

  /**
   * Throws with the ID's resource name when no view with that ID is found under the root.
   */
  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
