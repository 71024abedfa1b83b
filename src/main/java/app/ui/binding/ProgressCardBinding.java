/*
 * Binds the children of the progress_card merge layout: a card with a circular progress bar, a
 * percentage, title and detail texts, a body frame and footer texts. A merge layout has no root of
 * its own, so inflateInto adds its children straight into the given parent and then binds that
 * parent, making the caller's container the binding's root. bind can also be called on a container
 * that already holds these children. It resolves all eleven IDs in order and throws at the first
 * one missing, and unlike most bindings here it never casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.valtalor.connect.app.R;
import java.util.Objects;

public final class ProgressCardBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflateInto this is the parent ViewGroup, not a view
   * from the layout.
   */
  private final View root;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  public final View progressContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The progress bar comes from the CircularProgressBar library rather than the platform widgets.
   */
  public final CircularProgressBar progressBar;

  public final TextView percentText;

  public final TextView labelText;

  public final LinearLayout detailLayout;

  public final TextView detailText;

  public final FrameLayout bodyFrame;

  public final TextView footerText;

  public final TextView hintText;

  private ProgressCardBinding(
      View root,
      View progressContainer,
      TextView titleText,
      TextView subtitleText,
      CircularProgressBar progressBar,
      TextView percentText,
      TextView labelText,
      LinearLayout detailLayout,
      TextView detailText,
      FrameLayout bodyFrame,
      TextView footerText,
      TextView hintText
  ) {
    this.root = root;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.labelText = labelText;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.bodyFrame = bodyFrame;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates the merge layout directly into {@code parent} and binds the parent. */
  @NonNull
  public static ProgressCardBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, which a merge layout requires; each call
    // appends another full set of children to parent.
    inflater.inflate(R.layout.progress_card, parent);
    // The parent is bound rather than the inflate result, because the merged children now sit
    // directly inside it.
    return bind(parent);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    int viewId;

    // Lookups run in field order; the first missing ID stops binding with a NullPointerException
    // naming that resource, and later IDs are left unchecked.
    viewId = R.id.progress_card__progress_container;
    View progressContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (progressContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
    if (titleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__subtitle_text;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
    if (subtitleText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__progress_bar;
    // The generic result is cast to CircularProgressBar, so another view class under this ID
    // throws ClassCastException.
    CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
    if (progressBar == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__percent_text;
    TextView percentText = ViewBindings.findChildViewById(rootView, viewId);
    if (percentText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__label_text;
    TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
    if (labelText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__detail_layout;
    // detailLayout and bodyFrame are cast to LinearLayout and FrameLayout in the same way, so the
    // views under these IDs must be of those classes.
    LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, viewId);
    if (detailLayout == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__detail_text;
    TextView detailText = ViewBindings.findChildViewById(rootView, viewId);
    if (detailText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__body_frame;
    FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, viewId);
    if (bodyFrame == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__footer_text;
    TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
    if (footerText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    viewId = R.id.progress_card__hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, viewId);
    if (hintText == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(viewId)));
    }

    // rootView is passed uncast, which lets any container class serve as the root.
    return new ProgressCardBinding(
        rootView,
        progressContainer,
        titleText,
        subtitleText,
        progressBar,
        percentText,
        labelText,
        detailLayout,
        detailText,
        bodyFrame,
        footerText,
        hintText
    );
  }
}
