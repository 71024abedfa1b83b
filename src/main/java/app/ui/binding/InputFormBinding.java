/*
 * Binds the input_form layout: three buttons, the title, subtitle and hint texts, a
 * TextInputLayout and a StatefulEditText, all looked up directly under a ConstraintLayout root. It
 * is the only binding here with a one-argument inflate, which creates a detached tree for a caller
 * that has no parent yet. Both inflate forms end in bind, which fails on the first missing ID in
 * the order the fields are declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.valtalor.connect.app.R;
import de.valtalor.connect.app.main.views.StatefulEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextInputLayout inputLayout;

  public final TextView hintText;

  /**
   * The view under input_form__edit_text must be a StatefulEditText, otherwise the assignment from
   * findChildViewById throws ClassCastException.
   */
  public final StatefulEditText editText;

  private InputFormBinding(final ConstraintLayout rootView,
      final Button primaryButton, final Button secondaryButton,
      final Button tertiaryButton, final TextView titleText,
      final TextView subtitleText, final TextInputLayout inputLayout,
      final TextView hintText, final StatefulEditText editText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.editText = editText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputFormBinding inflate(final LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. Because
    // attachToParent is false, addView is never reached, and the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  public static InputFormBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the form's own root is returned to bind. addView below does the
    // attaching only on request, and it needs a non-null parent.
    final View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputFormBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.input_form__primary_button;
      final Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.input_form__secondary_button;
      final Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.input_form__tertiary_button;
      final Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }
      id = R.id.input_form__title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.input_form__subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.input_form__input_layout;
      final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.input_form__hint_text;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      // findChildViewById searches below every direct child of rootView, so a view nested inside
      // the input layout is still found by this separate lookup.
      id = R.id.input_form__edit_text;
      final StatefulEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      return new InputFormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          tertiaryButton, titleText, subtitleText, inputLayout, hintText, editText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
