/*
 * Action reasons, each mapped to a string by getValue; the only constant, SCANNED_BARCODE, has a
 * value equal to its name.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum ActionReason {
    SCANNED_BARCODE("SCANNED_BARCODE");

    private final String value;

    ActionReason(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
