/*
 * Lists the two text input modes, alphanumeric and numeric, with codes 0 and 1.
 */
package de.valtalor.keyboard.companion;

public enum TextInputKeyboardMode {
    MODE_ALPHA_NUMERIC(0),
    MODE_NUMERIC(1);
    private final int code;

    TextInputKeyboardMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
