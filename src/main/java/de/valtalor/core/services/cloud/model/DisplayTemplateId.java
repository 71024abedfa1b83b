/*
 * Display template identifiers, each with a getValue string equal to its constant name. The
 * constants are not sorted by name, so ordinal() does not follow the naming.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum DisplayTemplateId {
    PG1("PG1"),
    PG1A("PG1A"),
    PG2("PG2"),
    PG2A("PG2A"),
    PG3("PG3"),
    PG1C("PG1C"),
    PG2C("PG2C"),
    PG1E("PG1E"),
    PG2E("PG2E"),
    PG1I("PG1I"),
    PG2I("PG2I");

    private final String value;

    DisplayTemplateId(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
