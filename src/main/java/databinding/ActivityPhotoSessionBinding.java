/*
 * Looks up the fourteen views of the activity_photo_session layout once and keeps them in public
 * final fields for the screen to use. inflate builds the layout and passes its root to bind. bind
 * resolves each ID through required, which throws with the resource name of the first missing
 * view, and then wraps the root cast to FrameLayout. A binding is created only after every lookup
 * succeeds, so none of its fields is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

/**
 * Binds layout activity_photo_session: the views its screen looks up, each required.
 */
public final class ActivityPhotoSessionBinding implements ViewBinding {
  /**
   * Root view of the layout; typed FrameLayout because bind casts the root to that type.
   */
  private final FrameLayout rootView;

  public final ScrollView scrollView;
  public final TextView titleText;
  public final ProgressBar uploadProgress;
  public final LinearLayout photoSection;
  public final TextView photoCounter;
  public final RecyclerView photoRecycler;
  public final Button addPhotoButton;
  public final TextView statusText;
  public final TextView descriptionText;
  public final ProgressBar countdownProgress;
  public final Button retakeButton;
  public final Button sendButton;
  public final Button cancelButton;
  public final Button confirmButton;

  /**
   * Private, so instances come only from bind, after all fourteen views were found.
   */
  private ActivityPhotoSessionBinding(final FrameLayout rootView, final ScrollView scrollView, final TextView titleText, final ProgressBar uploadProgress, final LinearLayout photoSection, final TextView photoCounter, final RecyclerView photoRecycler, final Button addPhotoButton, final TextView statusText, final TextView descriptionText, final ProgressBar countdownProgress, final Button retakeButton, final Button sendButton, final Button cancelButton, final Button confirmButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.uploadProgress = uploadProgress;
    this.photoSection = photoSection;
    this.photoCounter = photoCounter;
    this.photoRecycler = photoRecycler;
    this.addPhotoButton = addPhotoButton;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.countdownProgress = countdownProgress;
    this.retakeButton = retakeButton;
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root is not attached, and LayoutInflater does not resolve the
   * root's layout params against a parent.
   */
  public static ActivityPhotoSessionBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhotoSessionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the returned view is
    // always the layout's own root and never the parent; attaching is done by hand below.
    final View root = inflater.inflate(R.layout.activity_photo_session, parent, false);
    // With attachToParent true the parent must not be null, or addView throws; the one-argument
    // overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; the root must be a FrameLayout, or the cast at the
   * end throws ClassCastException once all lookups have passed.
   */
  public static ActivityPhotoSessionBinding bind(final View rootView) {
    // Lookups run in field order; the first ID not found stops the method with an exception.
    final ScrollView scrollView = required(rootView, R.id.activity_photo_session__scroll_view);
    final TextView titleText = required(rootView, R.id.activity_photo_session__title_text);
    final ProgressBar uploadProgress = required(rootView, R.id.activity_photo_session__upload_progress);
    final LinearLayout photoSection = required(rootView, R.id.activity_photo_session__photo_section);
    final TextView photoCounter = required(rootView, R.id.activity_photo_session__photo_counter);
    final RecyclerView photoRecycler = required(rootView, R.id.activity_photo_session__photo_recycler);
    final Button addPhotoButton = required(rootView, R.id.activity_photo_session__add_photo_button);
    final TextView statusText = required(rootView, R.id.activity_photo_session__status_text);
    final TextView descriptionText = required(rootView, R.id.activity_photo_session__description_text);
    final ProgressBar countdownProgress = required(rootView, R.id.activity_photo_session__countdown_progress);
    final Button retakeButton = required(rootView, R.id.activity_photo_session__retake_button);
    final Button sendButton = required(rootView, R.id.activity_photo_session__send_button);
    final Button cancelButton = required(rootView, R.id.activity_photo_session__cancel_button);
    final Button confirmButton = required(rootView, R.id.activity_photo_session__confirm_button);
    return new ActivityPhotoSessionBinding((FrameLayout) rootView, scrollView, titleText, uploadProgress, photoSection, photoCounter, photoRecycler, addPhotoButton, statusText, descriptionText, countdownProgress, retakeButton, sendButton, cancelButton, confirmButton);
  }

  /**
   * T is inferred from the assignment in bind, so a view of the wrong class fails with
   * ClassCastException at that assignment, not inside this method.
   */
  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the int ID into its package:type/name form for the message; it
      // throws a not-found exception itself if the ID is unknown to the resources.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
