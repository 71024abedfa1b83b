/*
 * Three anonymization states, each declared with an integer code, INVALID at -1.
 */
package de.valtalor.core.model.rule;

public enum AnonymizationType {
    INVALID(-1),
    Anonymized(0),
    Original(1);

    AnonymizationType(int code) {
    }
}
