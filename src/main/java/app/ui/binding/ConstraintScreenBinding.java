/*
 * Binds the constraint_screen layout to twelve typed child views under a ConstraintLayout root.
 * inflate builds the tree detached, optionally adds it to the parent, then bind looks up each view
 * by ID in the order the fields are declared. bind either returns a binding in which every field
 * is non-null, or throws NullPointerException naming the first ID it could not find, so a layout
 * missing any of the twelve cannot be bound. Instances come only from bind, since the constructor
 * is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

public final class ConstraintScreenBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up and required like any other child, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private ConstraintScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView firstText, @NonNull LinearLayout firstLayout,
      @NonNull RadioButton firstRadio, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull LinearLayout secondLayout, @NonNull RadioButton secondRadio,
      @NonNull TextView fifthText, @NonNull LinearLayout thirdLayout,
      @NonNull RadioButton thirdRadio) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstText = firstText;
    this.firstLayout = firstLayout;
    this.firstRadio = firstRadio;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondLayout = secondLayout;
    this.secondRadio = secondRadio;
    this.fifthText = fifthText;
    this.thirdLayout = thirdLayout;
    this.thirdRadio = thirdRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root that bind
    // needs; adding it afterwards, when requested, gives the same attachment.
    View root = inflater.inflate(R.layout.constraint_screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Text fields are looked up under label IDs, for example firstText under R.id.first_label,
      // so renaming a label ID breaks this lookup.
      id = R.id.first_label;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Layouts and radio buttons are looked up under matching layout and radio IDs.
      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_radio;
      RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ConstraintScreenBinding((ConstraintLayout) rootView, barrier, firstText,
          firstLayout, firstRadio, secondText, thirdText, fourthText, secondLayout, secondRadio,
          fifthText, thirdLayout, thirdRadio);
    }
    // id holds the ID of the failed lookup; if third_radio is missing, for instance, every earlier
    // check has passed and the message names third_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
