/*
 * Binds the scroll_detail layout: two LinearLayout containers, a separator, four text views and an
 * IconTextBinding section under a ScrollView root. bind looks these up in order and binds the
 * section as soon as it is found. It ends by reusing the root as contentScroll, so that field
 * needs no separate lookup. As in ScrollHeaderBinding, the section is found by the shared ID
 * R.id.scroll__section.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ScrollDetailBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout topContainer;

  public final LinearLayout bottomContainer;

  public final View separatorView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final IconTextBinding summarySection;

  /**
   * This is the same object that getRoot returns; it is taken from rootView by a cast, not looked
   * up by ID.
   */
  public final ScrollView contentScroll;

  private ScrollDetailBinding(final ScrollView rootView,
      final LinearLayout topContainer, final LinearLayout bottomContainer,
      final View separatorView, final TextView firstText,
      final TextView secondText, final TextView thirdText,
      final TextView fourthText, final IconTextBinding summarySection,
      final ScrollView contentScroll) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.separatorView = separatorView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.summarySection = summarySection;
    this.contentScroll = contentScroll;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollDetailBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The ScrollView root is returned because attachToRoot is false. Attaching to parent is then
    // done by hand only on request, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollDetailBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.scroll_detail__top_container;
      final LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      id = R.id.scroll_detail__bottom_container;
      final LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.scroll_detail__separator_view;
      final View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      id = R.id.scroll_detail__first_text;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.scroll_detail__second_text;
      final TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // ID R.id.detail__label_text is shared with DetailCardBinding, where it is bound as labelText.
      id = R.id.detail__label_text;
      final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.scroll_detail__fourth_text;
      final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      // This ID has no layout-name prefix, and ScrollHeaderBinding uses it for its header section
      // too. Within one root, findChildViewById returns the first match it finds, so the layout
      // must hold only one view with this ID.
      id = R.id.scroll__section;
      final View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      // IconTextBinding.bind requires the section to be a ConstraintLayout containing its icon and
      // two texts. Whatever that call throws propagates out of this bind.
      final IconTextBinding summarySectionBinding = IconTextBinding.bind(summarySection);
      // No lookup can fail after the section, so this cast and the constructor run only when all
      // eight views above were found.
      final ScrollView contentScroll = (ScrollView) rootView;
      return new ScrollDetailBinding((ScrollView) rootView, topContainer, bottomContainer, separatorView, firstText, secondText, thirdText, fourthText, summarySectionBinding, contentScroll);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
