/*
 * Lists help topics, each pairing an Android string resource id for its title with one for its
 * description. Both ids are fixed when the constant is created and are read back through the
 * getters.
 */
package app.pairing2;

import de.valtalor.connect.R;

public enum HelpTopic {
    WORKER_FEEDBACK(R.string.help_worker_feedback, R.string.help_worker_feedback_description),
    PHOTO(R.string.help_photo, R.string.help_photo_description),
    DISPLAY(R.string.help_display, R.string.help_display_description),
    PROXIMITY(R.string.help_proximity, R.string.help_proximity_description),
    WORKER_PERFORMANCE(R.string.help_worker_performance, R.string.help_worker_performance_description),
    ;
    private final int descriptionResId;
    private final int titleResId;

    /**
     * Arguments come title first, then description; swapping them in a constant would show the
     * description as the title.
     */
    HelpTopic(final int titleResId, final int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public final int getDescriptionResId() {
        return descriptionResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
