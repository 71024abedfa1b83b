/*
 * Binds the title_row layout's ConstraintLayout root to its title TextView and status ImageView.
 * inflate creates the layout detached, adds it on request and calls bind. bind looks up both
 * children and otherwise throws with the missing id.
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

public final class TitleRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageView iconView;

    /**
     * container is not a child view. bind sets it to the root itself, so it is the same object
     * getRoot returns.
     */
    public final ConstraintLayout container;

    private TitleRowBinding(ConstraintLayout rootView, TextView titleText, ConstraintLayout container,
                            ImageView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.iconView = iconView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.title_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TitleRowBinding bind(View rootView) {
        // The title comes from the id content, not from an id prefixed with title_row.
        int id = R.id.content;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.title_row__status_icon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                // The root is cast twice, here for rootView and earlier for container, and both
                // casts are of the same view.
                return new TitleRowBinding((ConstraintLayout) rootView, title, container, statusIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
