package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.connect.R;

/**
 * Binds the lost-and-found teaser: one text under a ScrollView root.
 */
public final class FragmentLostandfoundTeasingBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView titleText;

  private FragmentLostandfoundTeasingBinding(final ScrollView rootView, final TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentLostandfoundTeasingBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLostandfoundTeasingBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_lostandfound_teasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLostandfoundTeasingBinding bind(final View rootView) {
    final int id = R.id.fragment_lostandfound_teasing__title_text;
    final TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new FragmentLostandfoundTeasingBinding((ScrollView) rootView, titleText);
  }
}
