/*
 * Binds the result_scroll layout: a NestedScrollView root with a header, two nested sub-layouts,
 * preview and details texts, an InputResultFieldView and four hint texts. inflate creates the
 * layout detached, adds it on request and calls bind. bind resolves ids in a fixed chain. The top
 * strip and field row are each found as plain views and bound at once with DualButtonBarBinding
 * and DualButtonPanelBinding, so the holder exposes those nested holders instead of the views. Any
 * missing id ends the chain with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.connect.app.main.views.InputResultFieldView;
import de.valtalor.keyboard.R;

public final class ResultScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView detailText;
    /**
     * firstSection wraps the result_scroll__top_strip view, and secondSection the
     * result_scroll__field_row view.
     */
    public final DualButtonBarBinding firstSection;
    public final DualButtonPanelBinding secondSection;
    /**
     * resultField is the result_scroll__editor view; summaryText is result_scroll__preview and
     * detailText is result_scroll__details.
     */
    public final InputResultFieldView resultField;
    public final TextView summaryText;
    /**
     * labelOne to labelFour come from hint_primary, hint_secondary, hint_tertiary and
     * hint_quaternary, in that order.
     */
    public final TextView labelFour;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final TextView headerText;

    private ResultScrollBinding(NestedScrollView rootView, TextView headerText,
                                DualButtonBarBinding firstSection, DualButtonPanelBinding secondSection, TextView summaryText,
                                TextView detailText, InputResultFieldView resultField, TextView labelOne, TextView labelTwo,
                                TextView labelThree, TextView labelFour) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.resultField = resultField;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ResultScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the NestedScrollView root. addView then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.result_scroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResultScrollBinding bind(View rootView) {
        int id = R.id.result_scroll__header;
        TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.result_scroll__top_strip;
            // The strip is fetched as a plain View because only its nested binding is kept, not
            // the view itself.
            View strip = ViewBindings.findChildViewById(rootView, id);
            if (strip != null) {
                // The nested bind runs before the field row and later ids are checked, and it
                // receives the strip view as its own root.
                DualButtonBarBinding bar = DualButtonBarBinding.bind(strip);
                id = R.id.result_scroll__field_row;
                View panel = ViewBindings.findChildViewById(rootView, id);
                if (panel != null) {
                    // The field row follows the same pattern: the panel view becomes the root of
                    // its own nested binding.
                    DualButtonPanelBinding panelB = DualButtonPanelBinding.bind(panel);
                    id = R.id.result_scroll__preview;
                    TextView preview = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (preview != null) {
                        id = R.id.result_scroll__details;
                        TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (details != null) {
                            id = R.id.result_scroll__editor;
                            InputResultFieldView editor = (InputResultFieldView) ViewBindings.findChildViewById(rootView, id);
                            if (editor != null) {
                                id = R.id.result_scroll__hint_primary;
                                TextView hintPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (hintPrimary != null) {
                                    id = R.id.result_scroll__hint_secondary;
                                    TextView hintSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (hintSecondary != null) {
                                        id = R.id.result_scroll__hint_tertiary;
                                        TextView hintTertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (hintTertiary != null) {
                                            id = R.id.result_scroll__hint_quaternary;
                                            TextView hintQuaternary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (hintQuaternary != null) {
                                                // The root must be a NestedScrollView for this cast
                                                // to succeed.
                                                return new ResultScrollBinding((NestedScrollView) rootView, header, bar, panelB, preview, details, editor, hintPrimary, hintSecondary, hintTertiary, hintQuaternary);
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
        // When this throw is reached, id still holds the outer id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
