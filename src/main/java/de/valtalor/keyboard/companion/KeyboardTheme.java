/*
 * Enumerates keyboard themes, each pairing a sequential code with a theme value.
 */
package de.valtalor.keyboard.companion;

public enum KeyboardTheme {
    /**
     * Theme values do not follow the codes: code 2 maps to 6 and code 6 to 1, and only this entry
     * holds -1.
     */
    THEME_INVALID(0, -1),
    THEME_ICS_BRIGHT(1, 0),
    THEME_ICS_DARK(2, 6),
    THEME_MATERIAL_BLACK(3, 7),
    THEME_MATERIAL_DARK(4, 4),
    THEME_MATERIAL_LIGHT(5, 5),
    THEME_GINGERBREAD(6, 1),
    THEME_STONE(7, 2);

    private final int code;
    private final int keyboardThemeValue;

    KeyboardTheme(int code, int keyboardThemeValue) {
        this.code = code;
        this.keyboardThemeValue = keyboardThemeValue;
    }

    public final int getCode() {
        return code;
    }

    public final int getKeyboardThemeValue() {
        return keyboardThemeValue;
    }
}
