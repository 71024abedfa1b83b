/*
 * Binds the scan_pair_screen layout to typed views under a LinearLayout root, including a
 * Scan2PairView and a progress bar. bind looks up views by ID in declaration order. Six of them
 * are required, and the first one missing throws NullPointerException with its name, while
 * secondText and fourthText are stored as whatever the lookup returns, possibly null. inflate
 * builds the tree detached and then passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

import de.valtalor.coreui.pairview.view.Scan2PairView;

public final class ScanPairScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstText;

  /**
   * Null when the layout lacks second_text; read it only after a null check.
   */
  @Nullable
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Null when the layout lacks fourth_text; check it before use.
   */
  @Nullable
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final Scan2PairView pairView;

  @NonNull
  public final ProgressBar progressBar;

  private ScanPairScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView firstText, @Nullable TextView secondText,
      @NonNull TextView thirdText, @Nullable TextView fourthText, @NonNull TextView fifthText,
      @NonNull Scan2PairView pairView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.pairView = pairView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPairScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view; it is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.scan_pair_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPairScreenBinding bind(@NonNull View rootView) {
    // Looks up each view; the first required one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);

      // id is reassigned because the optional lookup above does not update it; a missing
      // third_text therefore reports third_text, not first_text.
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourth_text);

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.pairView;
      Scan2PairView pairView = ViewBindings.findChildViewById(rootView, id);
      if (pairView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ScanPairScreenBinding((LinearLayout) rootView, actionButton, firstText,
          secondText, thirdText, fourthText, fifthText, pairView, progressBar);
    }
    // id names the required lookup that failed; a missing optional view never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
