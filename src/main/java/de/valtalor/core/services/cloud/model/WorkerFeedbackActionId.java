/*
 * Worker feedback actions, each with an integer id and a string formed as "FEEDBACK_" plus the
 * constant name. The ids 1 to 5 match the FeedbackType values of the same names, and there is no
 * UNKNOWN entry.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum WorkerFeedbackActionId {
    POSITIVE(1, "FEEDBACK_POSITIVE"),
    NEGATIVE(2, "FEEDBACK_NEGATIVE"),
    SPECIAL_YELLOW(3, "FEEDBACK_SPECIAL_YELLOW"),
    SPECIAL_PURPLE(4, "FEEDBACK_SPECIAL_PURPLE"),
    SPECIAL_CYAN(5, "FEEDBACK_SPECIAL_CYAN");

    /**
     * The ids start at 1, so each is one more than ordinal(): POSITIVE has ordinal 0 and id 1.
     */
    private final int feedbackActionId;
    private final String value;

    WorkerFeedbackActionId(int feedbackActionId, String value) {
        this.feedbackActionId = feedbackActionId;
        this.value = value;
    }

    public final int getFeedbackActionId() {
        return this.feedbackActionId;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
