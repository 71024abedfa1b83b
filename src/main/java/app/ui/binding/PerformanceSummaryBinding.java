/*
 * Holds typed references to the six children of the performance_summary layout; all but the action
 * button are found under performance__ ids that PerformanceScrollBinding also resolves. inflate
 * builds R.layout.performance_summary, optionally attaches it, and hands it to bind. bind checks
 * each id in order and throws a NullPointerException naming the first missing one; the root must
 * be a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.valtalor.connect.app.R;
import de.valtalor.connect.app.main.views.PerformanceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PerformanceSummaryBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final PerformanceView firstPerformance;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final PerformanceView secondPerformance;
    @NonNull
    public final TextView titleText;

    private PerformanceSummaryBinding(
            @NonNull final ScrollView root,
            @NonNull final TextView titleText,
            @NonNull final Button actionButton,
            @NonNull final PerformanceView firstPerformance,
            @NonNull final TextView firstLabel,
            @NonNull final TextView secondLabel,
            @NonNull final PerformanceView secondPerformance
    ) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstPerformance = firstPerformance;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondPerformance = secondPerformance;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists. With attachToParent true the parent must be non-null,
     * since addView does the attaching.
     */
    @NonNull
    public static PerformanceSummaryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.performance_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PerformanceSummaryBinding bind(@NonNull final View rootView) {
        // id of the view looked up last; reported when that view is missing
        int id;
        // Each null check breaks to the throw after this block; the return is the only normal
        // exit.
        missingId:
        {
            // titleText is filled from performance__description, the id PerformanceScrollBinding
            // binds to descriptionText.
            id = R.id.performance__description;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.performance_summary__action_button;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Cast to the app's PerformanceView; another class under this id fails with a
            // ClassCastException, not the missing-view message.
            id = R.id.performance__first;
            final PerformanceView firstPerformance = (PerformanceView) ViewBindings.findChildViewById(rootView, id);
            if (firstPerformance == null) {
                break missingId;
            }

            id = R.id.performance__first_label;
            final TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.performance__second_label;
            final TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.performance__second;
            final PerformanceView secondPerformance = (PerformanceView) ViewBindings.findChildViewById(rootView, id);
            if (secondPerformance == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a ScrollView fails at
            // this cast.
            return new PerformanceSummaryBinding(
                    (ScrollView) rootView,
                    titleText,
                    actionButton,
                    firstPerformance,
                    firstLabel,
                    secondLabel,
                    secondPerformance
            );
        }
        // Example: if performance__second_label is absent, four lookups succeed and the fifth
        // breaks out with id still holding that value. getResourceName turns it into the message,
        // and secondPerformance is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
