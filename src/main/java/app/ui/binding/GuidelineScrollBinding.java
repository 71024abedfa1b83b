/*
 * Holds typed references to the four children of the guideline_scroll layout, two of which are
 * ConstraintLayout Guidelines. inflate builds R.layout.guideline_scroll, optionally attaches it,
 * and passes it to bind. bind looks the children up by id in order and throws a
 * NullPointerException naming the first one missing; the root must be a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class GuidelineScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button actionButton;
    /**
     * A Guideline is an invisible ConstraintLayout helper, so this reference positions views
     * rather than showing anything.
     */
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Guideline startGuideline;

    private GuidelineScrollBinding(
            @NonNull final ScrollView root,
            @NonNull final Button actionButton,
            @NonNull final Guideline startGuideline,
            @NonNull final Guideline endGuideline,
            @NonNull final ImageView iconImage
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static GuidelineScrollBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and does not attach; the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static GuidelineScrollBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.guideline_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidelineScrollBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Each null check breaks to the throw after this block, so the return inside is the only
        // normal exit.
        missingId:
        {
            id = R.id.guideline_scroll__action_button;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.guideline_scroll__start_guideline;
            final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_scroll__end_guideline;
            final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_scroll__icon_image;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ScrollView fails here with
            // a ClassCastException.
            return new GuidelineScrollBinding(
                    (ScrollView) rootView,
                    actionButton,
                    startGuideline,
                    endGuideline,
                    iconImage
            );
        }
        // Example: with the action button present but guideline_scroll__start_guideline absent,
        // the second lookup breaks out and the message names that guideline id through
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
