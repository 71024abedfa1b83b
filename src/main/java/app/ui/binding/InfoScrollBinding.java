/*
 * Gathers the info_scroll layout's views under a NestedScrollView root: an action Button, heading
 * and caption texts, an InfoBoxView, a LinearLayout of progress labels, a ProgressBar and two
 * footer texts. inflate creates the layout without attaching it, adds it to the parent when asked
 * and calls bind. bind fetches eleven children by id in a fixed chain, where each step runs only
 * if the previous view was found, then builds the holder. The first gap ends the chain with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.connect.app.main.views.InfoBoxView;
import de.valtalor.keyboard.R;

public final class InfoScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final Button actionButton;
    /**
     * footerText and footerDetail map to the footer_primary and footer_secondary ids.
     */
    public final TextView footerText;
    public final TextView footerDetail;
    /**
     * titleText is the view with id info_scroll__text_heading, and subtitleText the one with
     * info_scroll__text_caption.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * firstLabel, secondLabel and thirdLabel come from the label_primary, label_secondary and
     * label_tertiary ids.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * progressBar is the info_scroll__progress_indicator view, and progressContainer the
     * info_scroll__stack_progress LinearLayout.
     */
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView thirdLabel;
    public final InfoBoxView infoBox;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order, so both must
     * change together when a view is added.
     */
    private InfoScrollBinding(NestedScrollView rootView, Button actionButton, TextView titleText,
                              TextView subtitleText, InfoBoxView infoBox, LinearLayout progressContainer, TextView firstLabel,
                              TextView secondLabel, TextView thirdLabel, ProgressBar progressBar, TextView footerText,
                              TextView footerDetail) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoBox = infoBox;
        this.progressContainer = progressContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.footerDetail = footerDetail;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static InfoScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, the NestedScrollView that
        // bind expects. The manual addView needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.info_scroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InfoScrollBinding bind(View rootView) {
        // Each cast assumes the view with that id has the stated class. A mismatch throws
        // ClassCastException instead of the missing-view exception.
        int id = R.id.info_scroll__button_primary;
        Button actionBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionBtn != null) {
            id = R.id.info_scroll__text_heading;
            TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heading != null) {
                id = R.id.info_scroll__text_caption;
                TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                    id = R.id.info_scroll__info_box;
                    InfoBoxView info = (InfoBoxView) ViewBindings.findChildViewById(rootView, id);
                    if (info != null) {
                        id = R.id.info_scroll__stack_progress;
                        LinearLayout progress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.info_scroll__label_primary;
                            TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (primary != null) {
                                id = R.id.info_scroll__label_secondary;
                                TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondary != null) {
                                    id = R.id.info_scroll__label_tertiary;
                                    TextView tertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tertiary != null) {
                                        id = R.id.info_scroll__progress_indicator;
                                        ProgressBar indicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (indicator != null) {
                                            id = R.id.info_scroll__footer_primary;
                                            TextView footerPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerPrimary != null) {
                                                id = R.id.info_scroll__footer_secondary;
                                                TextView footerSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerSecondary != null) {
                                                    // The root cast requires the view passed to bind to
                                                    // be a NestedScrollView.
                                                    return new InfoScrollBinding((NestedScrollView) rootView, actionBtn, heading, caption, info, progress, primary, secondary, tertiary, indicator, footerPrimary, footerSecondary);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last lookup attempted, which is the missing one, so the message ends with that
        // id's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
