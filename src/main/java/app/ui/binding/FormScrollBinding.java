/*
 * Holds typed references to the views of the form_scroll layout so callers can reach them without
 * their own id lookups. inflate builds R.layout.form_scroll, attaches it to the given parent only
 * when asked, and hands the new root to bind. bind looks up 22 child views by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id.
 * Only a fully resolved set of views reaches the private constructor, so every public field of a
 * built binding is set, and the root itself must be a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the view
 * tree it was bound to; a new tree needs a new instance.
 */
public final class FormScrollBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as ScrollView instead of the
     * plain View the interface declares.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText footerInput;
    @NonNull
    public final TextView footerLabel;
    /**
     * A ConstraintLayout Group, so changing its visibility affects the views it references rather
     * than a container of children.
     */
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView inputLabel;
    @NonNull
    public final EditText secondInputField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Switch advancedSwitch;
    @NonNull
    public final TextView advancedLabel;
    @NonNull
    public final Group advancedGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * Private, so bind is the only way to build one. The parameters follow bind's lookup order,
     * not the field declaration order; when adding a view, keep bind's argument list and this list
     * aligned by position, because many share a type and a swap would still compile.
     */
    private FormScrollBinding(
            @NonNull final ScrollView root,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final EditText inputField,
            @NonNull final TextView inputLabel,
            @NonNull final Button actionButton,
            @NonNull final TextView statusText,
            @NonNull final View divider,
            @NonNull final Switch enableSwitch,
            @NonNull final Group detailsGroup,
            @NonNull final Group advancedGroup,
            @NonNull final Switch advancedSwitch,
            @NonNull final TextView advancedLabel,
            @NonNull final Button secondaryButton,
            @NonNull final TextView hintText,
            @NonNull final EditText secondInputField,
            @NonNull final TextView valueText,
            @NonNull final TextView unitText,
            @NonNull final View separator,
            @NonNull final TextView footerText,
            @NonNull final EditText footerInput,
            @NonNull final TextView footerLabel,
            @NonNull final View footerDivider
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.inputLabel = inputLabel;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.divider = divider;
        this.enableSwitch = enableSwitch;
        this.detailsGroup = detailsGroup;
        this.advancedGroup = advancedGroup;
        this.advancedSwitch = advancedSwitch;
        this.advancedLabel = advancedLabel;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.secondInputField = secondInputField;
        this.valueText = valueText;
        this.unitText = unitText;
        this.separator = separator;
        this.footerText = footerText;
        this.footerInput = footerInput;
        this.footerLabel = footerLabel;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the view bind was called with, typed as ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * The inflater gets the parent only to resolve layout parameters and is told not to attach;
     * attaching happens here through addView when attachToParent is true. With attachToParent true
     * the parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FormScrollBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.form_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent view, so later ids are never checked. A view of the wrong
     * class under an id fails at its cast with a ClassCastException, which this method does not
     * turn into the missing-view message.
     */
    @NonNull
    public static FormScrollBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Every null check breaks out of this labeled block and skips the constructor call; the
        // only normal exit from the block is the return, so any break lands on the throw below.
        missingId:
        {
            id = R.id.form_scroll__title_text;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.form_scroll__subtitle_text;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.form_scroll__input_field;
            final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.form_scroll__input_label;
            final TextView inputLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inputLabel == null) {
                break missingId;
            }

            id = R.id.form_scroll__action_button;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.form_scroll__status_text;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.form_scroll__divider;
            // Dividers are bound as plain View, so no cast is applied and any view type under this
            // id is accepted.
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.form_scroll__enable_switch;
            final Switch enableSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.form_scroll__details_group;
            final Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            id = R.id.form_scroll__advanced_group;
            final Group advancedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (advancedGroup == null) {
                break missingId;
            }

            id = R.id.form_scroll__advanced_switch;
            final Switch advancedSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (advancedSwitch == null) {
                break missingId;
            }

            id = R.id.form_scroll__advanced_label;
            final TextView advancedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (advancedLabel == null) {
                break missingId;
            }

            id = R.id.form_scroll__secondary_button;
            final Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.form_scroll__hint_text;
            final TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.form_scroll__second_input_field;
            final EditText secondInputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }

            id = R.id.form_scroll__value_text;
            final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.form_scroll__unit_text;
            final TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.form_scroll__separator;
            final View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.form_scroll__footer_text;
            final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.form_scroll__footer_input;
            final EditText footerInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (footerInput == null) {
                break missingId;
            }

            id = R.id.form_scroll__footer_label;
            final TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.form_scroll__footer_divider;
            final View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded. The root is cast rather than looked up,
            // so a layout whose top element is not a ScrollView fails here with a
            // ClassCastException.
            return new FormScrollBinding(
                    (ScrollView) rootView,
                    titleText,
                    subtitleText,
                    inputField,
                    inputLabel,
                    actionButton,
                    statusText,
                    divider,
                    enableSwitch,
                    detailsGroup,
                    advancedGroup,
                    advancedSwitch,
                    advancedLabel,
                    secondaryButton,
                    hintText,
                    secondInputField,
                    valueText,
                    unitText,
                    separator,
                    footerText,
                    footerInput,
                    footerLabel,
                    footerDivider
            );
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        // Example: if form_scroll__enable_switch is absent, the first seven lookups succeed and
        // the eighth breaks out. The message then names that switch id, and the remaining fourteen
        // ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
