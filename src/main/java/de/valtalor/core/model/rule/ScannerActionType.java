/*
 * Scanner actions declared with codes: -1 INVALID, 0 FEEDBACK, 1 SET_SCREEN.
 */
package de.valtalor.core.model.rule;

public enum ScannerActionType {
    INVALID(-1),
    FEEDBACK(0),
    SET_SCREEN(1);

    ScannerActionType(int code) {
    }
}
