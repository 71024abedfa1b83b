/*
 * Four groups an indicator can be sorted into, including BROKEN.
 */
package de.valtalor.core.model.parsing;

public enum IndicatorGroup {
    ACTION, KNOWN_CHAR, UNKNOWN_CHAR, BROKEN
}
