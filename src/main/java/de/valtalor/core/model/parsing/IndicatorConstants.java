/*
 * Holds the two strings "{{" and "}}" that mark the start and end of an indicator, plus a single
 * INSTANCE and a $stable field.
 */
package de.valtalor.core.model.parsing;

import org.jetbrains.annotations.NotNull;

public final class IndicatorConstants {
    public static final int $stable = 0;
    @NotNull
    public static final IndicatorConstants INSTANCE = new IndicatorConstants();
    @NotNull
    public static final String START_STR = "{{";
    @NotNull
    public static final String END_STR = "}}";

    private IndicatorConstants() {
    }
}
