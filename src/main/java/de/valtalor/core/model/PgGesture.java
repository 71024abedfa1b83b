package de.valtalor.core.model;

/**
 * Gestures a device can report, each with its index.
 */
public enum PgGesture {

    /**
     * Index matches ordinal today, but read getIndex() rather than ordinal().
     */
    GESTURE_INVALID(0),
    LONG_PRESS(1),
    SINGLE_CLICK(2),
    DOUBLE_CLICK(3),
    TRIPLE_CLICK(4);

    private final int index;

    PgGesture(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
