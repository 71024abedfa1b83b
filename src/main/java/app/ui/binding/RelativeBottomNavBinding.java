/*
 * Holds typed references to the four children of the relative_bottom_nav layout: a LinearLayout, a
 * BottomNavigationView, a FrameLayout and a Toolbar. Both inflate forms end in bind, which looks
 * each child up by id in order and throws a NullPointerException naming the first missing id. The
 * root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class RelativeBottomNavBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final Toolbar toolbar;

    private RelativeBottomNavBinding(
            @NonNull final RelativeLayout root,
            @NonNull final LinearLayout contentLayout,
            @NonNull final BottomNavigationView bottomNavigation,
            @NonNull final FrameLayout fragmentContainer,
            @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeBottomNavBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and does not attach; the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView does the attaching.
     */
    @NonNull
    public static RelativeBottomNavBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.relative_bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeBottomNavBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Any null result breaks to the throw; the return is the block's only normal exit.
        missingId:
        {
            id = R.id.relative_bottom_nav__content_layout;
            final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.relative_bottom_nav__bottom_navigation;
            final BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // fragmentContainer is found under R.id.frame__content, the id FrameListBinding uses
            // for its emptyImage, so a missing container is reported under that name.
            id = R.id.frame__content;
            final FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.relative_bottom_nav__toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a RelativeLayout
            // fails at this cast with a ClassCastException.
            return new RelativeBottomNavBinding(
                    (RelativeLayout) rootView,
                    contentLayout,
                    bottomNavigation,
                    fragmentContainer,
                    toolbar
            );
        }
        // Example: if relative_bottom_nav__toolbar is absent, the first three lookups succeed, the
        // fourth breaks out, and the message names the toolbar id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
