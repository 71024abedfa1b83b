/*
 * Scanner connection states. getValue adds "STATE_" before each name, so CONNECTED yields
 * "STATE_CONNECTED".
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum ScannerState {
    CONNECTED("STATE_CONNECTED"),
    DISCONNECTED("STATE_DISCONNECTED");

    private final String value;

    ScannerState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
