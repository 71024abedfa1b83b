/*
 * Feedback kinds, each holding an integer type from 0 for UNKNOWN up to 5, returned by getType.
 */
package de.valtalor.core.model.rule;

public enum FeedbackType {
    UNKNOWN(0),
    POSITIVE(1),
    NEGATIVE(2),
    SPECIAL_YELLOW(3),
    SPECIAL_PURPLE(4),
    SPECIAL_CYAN(5);

    private final int type;

    FeedbackType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
