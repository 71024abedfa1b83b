/*
 * Binds the info_box layout, which mixes plain views with four included sub-layouts: a header, a
 * footer, an active profile row and a configuration instructions block. Each sub-layout is wrapped
 * in its own binding as soon as its root is found. Lookups run in a fixed order, and each nested
 * bind runs before the next outer lookup, so a missing view anywhere stops the pass at that point.
 * InfoBoxView is a custom view class, and it is found like any other child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.valtalor.connect.app.main.views.InfoBoxView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.R;

public final class InfoBoxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final SwitchRowBinding headerSection;

  public final TextView captionText;

  public final ImageView iconView;

  public final FooterSectionBinding footerSection;

  /**
   * The view declared under info_box__info_box must be an InfoBoxView, or the implicit cast of the
   * findChildViewById result throws ClassCastException.
   */
  public final InfoBoxView infoBox;

  public final ProfileRowBinding activeProfileView;

  public final ScrollContentBinding configurationInstructions;

  private InfoBoxBinding(final ConstraintLayout rootView,
      final Button actionButton, final SwitchRowBinding headerSection,
      final TextView captionText, final ImageView iconView,
      final FooterSectionBinding footerSection, final InfoBoxView infoBox,
      final ProfileRowBinding activeProfileView, final ScrollContentBinding configurationInstructions) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerSection = headerSection;
    this.captionText = captionText;
    this.iconView = iconView;
    this.footerSection = footerSection;
    this.infoBox = infoBox;
    this.activeProfileView = activeProfileView;
    this.configurationInstructions = configurationInstructions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoBoxBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so bind receives the info box root rather than parent. The root is
    // added to parent by hand afterwards only when attachToParent is true, which requires parent
    // to be non-null.
    final View root = inflater.inflate(R.layout.info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoBoxBinding bind(final View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.info_box__action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.info_box__header_section;
      final View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header is wrapped immediately; anything this call throws leaves bind before the
      // caption, the icon or the later sections are looked up.
      final SwitchRowBinding headerSectionBinding = SwitchRowBinding.bind(headerSection);
      id = R.id.info_box__caption_text;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.info_box__icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.info_box__footer_section;
      final View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      final FooterSectionBinding footerSectionBinding = FooterSectionBinding.bind(footerSection);
      id = R.id.info_box__info_box;
      final InfoBoxView infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }
      id = R.id.info_box__active_profile_view;
      final View activeProfileView = ViewBindings.findChildViewById(rootView, id);
      if (activeProfileView == null) {
        break missingId;
      }
      final ProfileRowBinding activeProfileViewBinding = ProfileRowBinding.bind(activeProfileView);
      id = R.id.info_box__configuration_instructions;
      final View configurationInstructions = ViewBindings.findChildViewById(rootView, id);
      if (configurationInstructions == null) {
        break missingId;
      }
      final ScrollContentBinding configurationInstructionsBinding = ScrollContentBinding.bind(configurationInstructions);
      // All nine references are in hand here. The four included sections are passed as their
      // bindings, not as the raw views found above.
      return new InfoBoxBinding((ConstraintLayout) rootView, actionButton, headerSectionBinding,
          captionText, iconView, footerSectionBinding, infoBox, activeProfileViewBinding,
          configurationInstructionsBinding);
    }
    // id names the last lookup attempted, which is the one that failed. Exceptions from the nested
    // bind calls are not caught, so they propagate directly and never reach this line.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
