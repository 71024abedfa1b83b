/*
 * Wraps the views of layout fragment_proximity_worker. inflate builds the layout, then bind finds
 * each of the six child views by ID and keeps them with the root. If any ID is missing, the whole
 * bind fails with a NullPointerException that names the resource, so a caller gets every view or
 * none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

/**
 * Binds layout fragment_proximity_worker: the views its screen looks up, each required.
 */
public final class FragmentProximityWorkerBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView statusImageView;
  public final TextView statusTextView;
  public final TextView statusDetectedTextView;
  public final TextView notificationsTextView;
  public final TextView securityLevelTextView;
  public final TextView delayTextView;

  private FragmentProximityWorkerBinding(final ScrollView rootView, final ImageView statusImageView, final TextView statusTextView, final TextView statusDetectedTextView, final TextView notificationsTextView, final TextView securityLevelTextView, final TextView delayTextView) {
    this.rootView = rootView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.statusDetectedTextView = statusDetectedTextView;
    this.notificationsTextView = notificationsTextView;
    this.securityLevelTextView = securityLevelTextView;
    this.delayTextView = delayTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProximityWorkerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added here instead, so the
    // returned binding holds the inflated view and not the parent. With attachToParent true,
    // parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_proximity_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProximityWorkerBinding bind(final View rootView) {
    final ImageView statusImageView = required(rootView, R.id.fragment_proximity_worker__status_image_view);
    final TextView statusTextView = required(rootView, R.id.fragment_proximity_worker__status_text_view);
    final TextView statusDetectedTextView = required(rootView, R.id.fragment_proximity_worker__status_detected_text_view);
    final TextView notificationsTextView = required(rootView, R.id.fragment_proximity_worker__notifications_text_view);
    final TextView securityLevelTextView = required(rootView, R.id.fragment_proximity_worker__security_level_text_view);
    final TextView delayTextView = required(rootView, R.id.fragment_proximity_worker__delay_text_view);
    // The cast requires the layout root to be a ScrollView; any other root throws
    // ClassCastException here.
    return new FragmentProximityWorkerBinding((ScrollView) rootView, statusImageView, statusTextView, statusDetectedTextView, notificationsTextView, securityLevelTextView, delayTextView);
  }

  /**
   * T is inferred from the variable the result is assigned to. A view of another type at that ID
   * fails with ClassCastException in bind, not here.
   */
  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric ID into its resource name, so the message shows which
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
