/*
 * Photo formats with their getValue string; JPEG is the only constant, and its value matches its
 * name.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum PhotoFormatType {
    JPEG("JPEG");

    private final String value;

    PhotoFormatType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
