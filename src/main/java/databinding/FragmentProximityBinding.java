/*
 * Looks up the thirteen views of the fragment_proximity layout once and exposes them as public
 * final fields. inflate builds the layout and passes its root to bind, which resolves each ID
 * through required and wraps the root cast to ScrollView. A missing view aborts bind with an
 * exception naming its ID, so a binding exists only when all thirteen are present. settingsDivider
 * is typed as plain View, so any view class at that ID is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

/**
 * Binds layout fragment_proximity: the views its screen looks up, each required.
 */
public final class FragmentProximityBinding implements ViewBinding {
  /**
   * Root view of the layout; bind casts the inflated root to ScrollView.
   */
  private final ScrollView rootView;

  public final Switch proximityEnabledSwitch;
  public final ImageView statusImage;
  public final TextView statusText;
  public final TextView statusDetectedTextView;
  public final TextView notificationEnabledLabel;
  public final Switch notificationEnabledSwitch;
  /**
   * Declared as View, not a subclass, so the layout may use any view type for this ID.
   */
  public final View settingsDivider;
  public final TextView securityLevelText;
  public final SeekBar securityLevelSeekBar;
  public final LinearLayout timeTillAlertGroup;
  public final TextView delayText;
  public final SeekBar delaySeekBar;
  public final TextView proximityInfoTv;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private FragmentProximityBinding(final ScrollView rootView, final Switch proximityEnabledSwitch, final ImageView statusImage, final TextView statusText, final TextView statusDetectedTextView, final TextView notificationEnabledLabel, final Switch notificationEnabledSwitch, final View settingsDivider, final TextView securityLevelText, final SeekBar securityLevelSeekBar, final LinearLayout timeTillAlertGroup, final TextView delayText, final SeekBar delaySeekBar, final TextView proximityInfoTv) {
    this.rootView = rootView;
    this.proximityEnabledSwitch = proximityEnabledSwitch;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.statusDetectedTextView = statusDetectedTextView;
    this.notificationEnabledLabel = notificationEnabledLabel;
    this.notificationEnabledSwitch = notificationEnabledSwitch;
    this.settingsDivider = settingsDivider;
    this.securityLevelText = securityLevelText;
    this.securityLevelSeekBar = securityLevelSeekBar;
    this.timeTillAlertGroup = timeTillAlertGroup;
    this.delayText = delayText;
    this.delaySeekBar = delaySeekBar;
    this.proximityInfoTv = proximityInfoTv;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProximityBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is false here so the returned view is always the layout root, not the parent.
    final View root = inflater.inflate(R.layout.fragment_proximity, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first missing ID stops the method before any binding is built.
   */
  public static FragmentProximityBinding bind(final View rootView) {
    final Switch proximityEnabledSwitch = required(rootView, R.id.fragment_proximity__proximity_enabled_switch);
    final ImageView statusImage = required(rootView, R.id.fragment_proximity__status_image);
    final TextView statusText = required(rootView, R.id.fragment_proximity__status_text);
    final TextView statusDetectedTextView = required(rootView, R.id.fragment_proximity__status_detected_text_view);
    final TextView notificationEnabledLabel = required(rootView, R.id.fragment_proximity__notification_enabled_label);
    final Switch notificationEnabledSwitch = required(rootView, R.id.fragment_proximity__notification_enabled_switch);
    // Found as a generic View, so no cast check applies to this one.
    final View settingsDivider = required(rootView, R.id.fragment_proximity__settings_divider);
    final TextView securityLevelText = required(rootView, R.id.fragment_proximity__security_level_text);
    // Assigning to SeekBar inserts a cast, so a different view class at this ID throws
    // ClassCastException here.
    final SeekBar securityLevelSeekBar = required(rootView, R.id.fragment_proximity__security_level_seek_bar);
    final LinearLayout timeTillAlertGroup = required(rootView, R.id.fragment_proximity__time_till_alert_group);
    final TextView delayText = required(rootView, R.id.fragment_proximity__delay_text);
    final SeekBar delaySeekBar = required(rootView, R.id.fragment_proximity__delay_seek_bar);
    final TextView proximityInfoTv = required(rootView, R.id.fragment_proximity__proximity_info_tv);
    // The root must be a ScrollView; the cast runs only after all thirteen lookups have passed.
    return new FragmentProximityBinding((ScrollView) rootView, proximityEnabledSwitch, statusImage, statusText, statusDetectedTextView, notificationEnabledLabel, notificationEnabledSwitch, settingsDivider, securityLevelText, securityLevelSeekBar, timeTillAlertGroup, delayText, delaySeekBar, proximityInfoTv);
  }

  /**
   * T is inferred from each assignment in bind, so a type mismatch surfaces in bind, not inside
   * this method.
   */
  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the ID's package:type/name for the message and throws itself if the
      // ID is unknown.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
