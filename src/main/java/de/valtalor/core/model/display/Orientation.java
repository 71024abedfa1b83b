package de.valtalor.core.model.display;

/**
 * Orientation of a display, given as the cardinal direction it is facing.
 */
public enum Orientation {

    /**
     * The order runs clockwise, so ordinal() gives NORTH 0 through WEST 3.
     */
    NORTH,
    EAST,
    SOUTH,
    WEST
}
