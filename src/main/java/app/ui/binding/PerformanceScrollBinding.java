/*
 * Holds typed references to the views of the performance_scroll layout, among them three cards and
 * two PerformanceView widgets. inflate builds R.layout.performance_scroll, optionally attaches it,
 * and passes it to bind. bind resolves twenty children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Most ids carry the performance_scroll__
 * prefix, but five carry performance__ and are the same ids PerformanceSummaryBinding resolves.
 * Only a complete set reaches the private constructor, and the root must be a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.valtalor.connect.app.R;
import de.valtalor.connect.app.main.views.PerformanceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PerformanceScrollBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the ScrollView type; every other field is public and final.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CardView firstCard;
    /**
     * PerformanceView is an app class; bind only checks that the view under performance__first
     * exists and casts it.
     */
    @NonNull
    public final PerformanceView firstPerformance;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final PerformanceView secondPerformance;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView descriptionText;
    /**
     * Bound to the view with id performance__second_label; PerformanceSummaryBinding exposes the
     * same id as secondLabel.
     */
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * Bound to the view with id performance__first_label, not to a performance_scroll__ id.
     */
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller. Many parameters share a type (six TextViews, three
     * CardViews, two PerformanceViews, two Buttons), so a positional swap between bind and this
     * list would compile and bind the wrong view.
     */
    private PerformanceScrollBinding(
            @NonNull final ScrollView root,
            @NonNull final TextView titleText,
            @NonNull final View topDivider,
            @NonNull final View bottomDivider,
            @NonNull final TextView descriptionText,
            @NonNull final FrameLayout contentFrame,
            @NonNull final ConstraintLayout containerLayout,
            @NonNull final TextView headerText,
            @NonNull final ImageView iconImage,
            @NonNull final CardView firstCard,
            @NonNull final PerformanceView firstPerformance,
            @NonNull final CardView secondCard,
            @NonNull final TextView secondTitle,
            @NonNull final RelativeLayout footerLayout,
            @NonNull final TextView footerText,
            @NonNull final Button actionButton,
            @NonNull final TextView statusText,
            @NonNull final CardView thirdCard,
            @NonNull final PerformanceView secondPerformance,
            @NonNull final Button secondaryButton,
            @NonNull final ImageView secondIcon
    ) {
        this.root = root;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.descriptionText = descriptionText;
        this.contentFrame = contentFrame;
        this.containerLayout = containerLayout;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.firstCard = firstCard;
        this.firstPerformance = firstPerformance;
        this.secondCard = secondCard;
        this.secondTitle = secondTitle;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.thirdCard = thirdCard;
        this.secondPerformance = secondPerformance;
        this.secondaryButton = secondaryButton;
        this.secondIcon = secondIcon;
    }

    /**
     * Returns the view bind received, typed as ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here. With attachToParent true the parent must be
     * non-null, because addView does the attaching rather than the inflater.
     */
    @NonNull
    public static PerformanceScrollBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.performance_scroll, parent, false);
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
    public static PerformanceScrollBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Any null result breaks to the throw; the return at the end of the block is its only
        // normal exit.
        missingId:
        {
            id = R.id.performance_scroll__title_text;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.performance_scroll__top_divider;
            final View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.performance_scroll__bottom_divider;
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // First of the performance__ ids; here it fills descriptionText, while
            // PerformanceSummaryBinding binds the same id to its titleText.
            id = R.id.performance__description;
            final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.performance_scroll__content_frame;
            final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.performance_scroll__container_layout;
            final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.performance_scroll__header_text;
            final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.performance_scroll__icon_image;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.performance_scroll__first_card;
            final CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            // Looked up under performance__first and cast to PerformanceView; any other class
            // under that id fails here with a ClassCastException.
            id = R.id.performance__first;
            final PerformanceView firstPerformance = (PerformanceView) ViewBindings.findChildViewById(rootView, id);
            if (firstPerformance == null) {
                break missingId;
            }

            id = R.id.performance_scroll__second_card;
            final CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            // secondTitle is filled from performance__first_label, so the field name and the id's
            // label differ; renaming either must keep this pairing.
            id = R.id.performance__first_label;
            final TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.performance_scroll__footer_layout;
            final RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // footerText is filled from performance__second_label and is checked between
            // footerLayout and actionButton.
            id = R.id.performance__second_label;
            final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.performance_scroll__action_button;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.performance_scroll__status_text;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.performance_scroll__third_card;
            final CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            // Second PerformanceView, under performance__second; it is checked after thirdCard, so
            // a missing third card is reported first.
            id = R.id.performance__second;
            final PerformanceView secondPerformance = (PerformanceView) ViewBindings.findChildViewById(rootView, id);
            if (secondPerformance == null) {
                break missingId;
            }

            id = R.id.performance_scroll__secondary_button;
            final Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.performance_scroll__second_icon;
            final ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The root is cast rather than looked
            // up, so a root that is not a ScrollView fails here with a ClassCastException.
            return new PerformanceScrollBinding(
                    (ScrollView) rootView,
                    titleText,
                    topDivider,
                    bottomDivider,
                    descriptionText,
                    contentFrame,
                    containerLayout,
                    headerText,
                    iconImage,
                    firstCard,
                    firstPerformance,
                    secondCard,
                    secondTitle,
                    footerLayout,
                    footerText,
                    actionButton,
                    statusText,
                    thirdCard,
                    secondPerformance,
                    secondaryButton,
                    secondIcon
            );
        }
        // Example: if performance__description is absent, the title and both dividers resolve and
        // the fourth lookup breaks out. getResourceName then supplies that id's name for the
        // message, and the other sixteen ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
