/*
 * Binds the scroll_header layout: a ScrollView root holding an action button and an
 * IconTextBinding header section, which is found by the shared R.id.scroll__section ID. The header
 * is looked up and bound first, so its failures are reported before the button is checked.
 * contentScroll is simply the root again, reached by a cast rather than a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class ScrollHeaderBinding implements ViewBinding {
  private final ScrollView rootView;

  public final IconTextBinding headerSection;

  public final Button actionButton;

  public final ScrollView contentScroll;

  private ScrollHeaderBinding(final ScrollView rootView,
      final IconTextBinding headerSection, final Button actionButton,
      final ScrollView contentScroll) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.actionButton = actionButton;
    this.contentScroll = contentScroll;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollHeaderBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so bind gets the ScrollView root. addView attaches it only on request,
    // and then parent must be non-null.
    final View root = inflater.inflate(R.layout.scroll_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollHeaderBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.scroll__section;
      final View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // If the section lacks its icon or texts, this fails inside IconTextBinding.bind and names
      // one of the icon_text IDs. The section root must also be a ConstraintLayout for that
      // binding's cast to succeed.
      final IconTextBinding headerSectionBinding = IconTextBinding.bind(headerSection);
      id = R.id.scroll_header__action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      final ScrollView contentScroll = (ScrollView) rootView;
      return new ScrollHeaderBinding((ScrollView) rootView, headerSectionBinding, actionButton, contentScroll);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
