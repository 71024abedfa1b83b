/*
 * Action types with a getValue string; MOVE_GATEWAY is the only constant, and its value matches
 * its name.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum ActionType {
    MOVE_GATEWAY("MOVE_GATEWAY");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
