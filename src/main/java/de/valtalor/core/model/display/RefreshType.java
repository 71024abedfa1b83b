package de.valtalor.core.model.display;

/**
 * A type of display refresh.
 */
public enum RefreshType {

    /**
     * DEFAULT is its own value, not an alias for FULL_REFRESH or PARTIAL_REFRESH.
     */
    DEFAULT, FULL_REFRESH, PARTIAL_REFRESH
}
