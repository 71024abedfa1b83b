/*
 * Holds typed references to the views of the frame_list layout, whose root is a FrameLayout. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * R.layout.frame_list, optionally attaches the result, and passes it to bind. bind resolves
 * fifteen children by id in a fixed order, reuses the root as the content frame, and throws a
 * NullPointerException naming the first id it cannot find; only a complete set reaches the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.valtalor.connect.app.R;

public final class FrameListBinding implements ViewBinding {
    /**
     * The same object as contentFrame: bind passes the root view for both, so root and
     * contentFrame are two typed names for one FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final EditText footerInput;
    @NonNull
    public final ProgressBar footerProgress;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller. The first and fifth arguments are the same view, and the
     * parameter order follows bind, not the field declarations.
     */
    private FrameListBinding(
            @NonNull final FrameLayout root,
            @NonNull final TextView titleText,
            @NonNull final Group contentGroup,
            @NonNull final Button actionButton,
            @NonNull final FrameLayout contentFrame,
            @NonNull final EditText searchInput,
            @NonNull final TextView emptyText,
            @NonNull final ImageView emptyImage,
            @NonNull final TextView headerText,
            @NonNull final NestedScrollView scrollContainer,
            @NonNull final TextView statusText,
            @NonNull final ProgressBar loadingBar,
            @NonNull final RecyclerView itemList,
            @NonNull final Button retryButton,
            @NonNull final ProgressBar footerProgress,
            @NonNull final EditText footerInput,
            @NonNull final TextView footerText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.contentGroup = contentGroup;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.headerText = headerText;
        this.scrollContainer = scrollContainer;
        this.statusText = statusText;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.footerProgress = footerProgress;
        this.footerInput = footerInput;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent and does not attach, so the caller must add the returned root to a
     * hierarchy itself. Because the inflater has no parent here, the root's layout attributes are
     * not turned into layout parameters.
     */
    @NonNull
    public static FrameListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null; the inflater only borrows the parent
     * for layout parameters, and the attaching happens in addView.
     */
    @NonNull
    public static FrameListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.frame_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent view. A view of the wrong class under an id fails at its
     * cast with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static FrameListBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Any null result breaks to the throw below; the block is left normally only through the
        // return.
        missingId:
        {
            id = R.id.frame_list__title_text;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.frame_list__content_group;
            final Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.frame_list__action_button;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // the root view itself doubles as the content frame
            final FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.frame_list__search_input;
            final EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.frame_list__empty_text;
            final TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Looked up under R.id.frame__content, the id RelativeBottomNavBinding uses for its
            // fragmentContainer, so a missing image is reported under that name rather than a
            // frame_list__ name.
            id = R.id.frame__content;
            final ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.frame_list__header_text;
            final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.frame_list__scroll_container;
            final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.frame_list__status_text;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.frame_list__loading_bar;
            final ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The list is only located here; this binding sets no adapter or layout manager on it.
            id = R.id.frame_list__item_list;
            final RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.frame_list__retry_button;
            final Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.frame_list__footer_progress;
            final ProgressBar footerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (footerProgress == null) {
                break missingId;
            }

            id = R.id.frame_list__footer_input;
            final EditText footerInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (footerInput == null) {
                break missingId;
            }

            id = R.id.frame_list__footer_text;
            final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root is cast again here, so a
            // root that is not a FrameLayout would already have failed at the contentFrame cast
            // above.
            return new FrameListBinding(
                    (FrameLayout) rootView,
                    titleText,
                    contentGroup,
                    actionButton,
                    contentFrame,
                    searchInput,
                    emptyText,
                    emptyImage,
                    headerText,
                    scrollContainer,
                    statusText,
                    loadingBar,
                    itemList,
                    retryButton,
                    footerProgress,
                    footerInput,
                    footerText
            );
        }
        // Example: if frame_list__search_input is absent, the three lookups before it and the root
        // cast succeed, and the fourth lookup breaks out. The message then carries that id's
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
