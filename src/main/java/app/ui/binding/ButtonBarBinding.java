/*
 * Binds the button_bar layout into one immutable holder: a LinearLayout root, two Buttons and a
 * FrameLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, then hand the view to bind. bind looks up each child by id and builds the
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

public final class ButtonBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final FrameLayout contentFrame;

    private ButtonBarBinding(LinearLayout rootView, Button primaryButton, Button secondaryButton,
                             FrameLayout contentFrame) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonBarBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout's own
        // root and not the parent. The parent must be non-null when attachToParent is true,
        // because addView is called on it.
        View view = inflater.inflate(R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ButtonBarBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the exception names
        // that id. The root must be a LinearLayout, or the final cast throws ClassCastException.
        int id = R.id.button_bar__button_primary;
        Button primaryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primaryBtn != null) {
            id = R.id.button_bar__button_secondary;
            Button secondaryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryBtn != null) {
                id = R.id.button_bar__content_frame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    return new ButtonBarBinding((LinearLayout) rootView, primaryBtn, secondaryBtn, contentFrame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
