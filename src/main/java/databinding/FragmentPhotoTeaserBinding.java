/*
 * Binds the fragment_photo_teaser layout and groups its LinearLayout content block with the body
 * text into a nested TeaserContent holder, so callers reach them as teaserContent.root and
 * teaserContent.bodyText. bind looks up both views by ID from the ScrollView root and throws,
 * naming the missing ID, if either is absent. Only the inflate variant that takes a parent is
 * offered.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.connect.R;

/**
 * Binds layout fragment_photo_teaser: its content block with the body text.
 */
public final class FragmentPhotoTeaserBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TeaserContent teaserContent;

  /** The teaser's content block. */
  public static final class TeaserContent {
    public final LinearLayout root;
    public final TextView bodyText;

    /**
     * Package-private, so outside code cannot build a holder; bind creates it with both views
     * already found.
     */
    TeaserContent(final LinearLayout root, final TextView bodyText) {
      this.root = root;
      this.bodyText = bodyText;
    }
  }

  private FragmentPhotoTeaserBinding(final ScrollView rootView, final TeaserContent teaserContent) {
    this.rootView = rootView;
    this.teaserContent = teaserContent;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentPhotoTeaserBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives; addView below needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.fragment_photo_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoTeaserBinding bind(final View rootView) {
    final LinearLayout content = required(rootView, R.id.fragment_photo_teaser__teaser_content);
    // Body text is searched from the whole root rather than from the content block found just
    // before.
    final TextView bodyText = required(rootView, R.id.fragment_photo_teaser__body_text);
    // The root must be a ScrollView or the cast throws ClassCastException.
    return new FragmentPhotoTeaserBinding((ScrollView) rootView, new TeaserContent(content, bodyText));
  }

  private static <T extends View> T required(final View rootView, final int id) {
    final T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
