/*
 * Binds the button_panel layout to typed view fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then hands it to bind, which looks up four child
 * views by ID in a fixed order. bind either returns a binding that holds all four views with the
 * root cast to LinearLayout, or throws NullPointerException naming the first ID it could not find.
 * All fields are final, so a binding never changes once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Button secondaryButton;

  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, inflate would return
    // the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      // The primary button is found under R.id.action_button, so the layout must use that ID for
      // it.
      id = R.id.action_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ButtonPanelBinding((LinearLayout) rootView, primaryButton, firstText, secondText,
          secondaryButton);
    }
    // id still holds the ID that failed; for example, a missing second_text makes the message end
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
