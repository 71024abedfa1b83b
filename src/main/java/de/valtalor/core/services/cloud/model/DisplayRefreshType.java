/*
 * Display refresh modes, each with a getValue string equal to its constant name; the set includes
 * REFRESH_TYPE_INVALID.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum DisplayRefreshType {
    DEFAULT("DEFAULT"),
    FULL_REFRESH("FULL_REFRESH"),
    PARTIAL_REFRESH("PARTIAL_REFRESH"),
    REFRESH_TYPE_INVALID("REFRESH_TYPE_INVALID");

    private final String value;

    DisplayRefreshType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
