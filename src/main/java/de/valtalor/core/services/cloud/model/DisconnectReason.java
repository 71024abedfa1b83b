/*
 * Reasons a connection ended, each paired with the string getValue returns.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum DisconnectReason {
    CONNECTION_TIMEOUT("CONNECTION_TIMEOUT"),
    RECONNECTION("RECONNECTION"),
    /**
     * The value is "USER_TERMINATED", so for USER, name() and getValue() differ.
     */
    USER("USER_TERMINATED"),
    USER_FOR_NEW_CONNECTION("USER_FOR_NEW_CONNECTION"),
    UNKNOWN("UNKNOWN"),
    RESET_AFTER_FIRMWARE_UPDATE("RESET_AFTER_FIRMWARE_UPDATE");

    private final String value;

    DisconnectReason(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
