/*
 * Report kinds; the only constant, INCIDENT, has the lowercase value "incident".
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum ReportType {
    INCIDENT("incident");

    private final String value;

    ReportType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
