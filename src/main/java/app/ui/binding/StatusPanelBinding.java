/*
 * Binds the status_panel layout, a ConstraintLayout with three ImageViews and five TextViews, into
 * one holder. inflate inflates the layout detached, adds it to the parent when asked and passes it
 * to bind. bind checks eight ids in a fixed chain and builds the holder only when all are present.
 * Several fields take their view from an id with a different name, as noted on the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

public final class StatusPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * headerText holds the status_panel__title view, and bodyText the status_panel__subtitle view.
     */
    public final TextView headerText;
    public final ImageView leadingIcon;
    /**
     * actionIcon is the status_panel__arrow view.
     */
    public final ImageView actionIcon;
    public final TextView bodyText;
    /**
     * footerText is the status_panel__caption view, and hintText the status_panel__message view.
     */
    public final TextView footerText;
    public final TextView hintText;
    public final ImageView statusIcon;
    public final TextView valueText;

    /**
     * Argument order matches the lookup order in bind, while the field declarations follow another
     * order.
     */
    private StatusPanelBinding(ConstraintLayout rootView, ImageView leadingIcon, TextView headerText,
                               TextView bodyText, TextView footerText, ImageView statusIcon, TextView valueText, ImageView actionIcon,
                               TextView hintText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.leadingIcon = leadingIcon;
        this.actionIcon = actionIcon;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.statusIcon = statusIcon;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatusPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Left unattached during inflation so the call returns the ConstraintLayout root. The
        // later addView requires a non-null parent.
        View view = inflater.inflate(R.layout.status_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StatusPanelBinding bind(View rootView) {
        // For a layout without status_panel__value, the chain stops after the status icon lookup
        // and the message names status_panel__value, even if later ids are missing too.
        int id = R.id.status_panel__icon_leading;
        ImageView leading = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leading != null) {
            id = R.id.status_panel__title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.status_panel__subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.status_panel__caption;
                    TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (caption != null) {
                        id = R.id.status_panel__icon_status;
                        ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (status != null) {
                            id = R.id.status_panel__value;
                            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (value != null) {
                                id = R.id.status_panel__arrow;
                                ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (arrow != null) {
                                    id = R.id.status_panel__message;
                                    TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (message != null) {
                                        // The root cast restricts bind to views whose top element
                                        // is a ConstraintLayout.
                                        return new StatusPanelBinding((ConstraintLayout) rootView, leading, title, subtitle, caption, status, value, arrow, message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
