/*
 * Declares the Android keyboard themes as a protobuf-lite enum, each constant holding its wire
 * number 0 to 7, plus UNRECOGNIZED for numbers outside that set. forNumber maps a wire number back
 * to a constant, converter wraps forNumber as an EnumLiteMap, and getNumber goes the other way.
 */
package keyboard.settings;

import com.google.protobuf.Internal;

public enum KeyboardTheme2 implements Internal.EnumLite {
  /**
   * <code>ANDROID_KEYBOARD_THEME_INVALID = 0;</code>
   */
  ANDROID_KEYBOARD_THEME_INVALID(0),
  /**
   * <code>ANDROID_KEYBOARD_THEME_ICS_BRIGHT = 1;</code>
   */
  ANDROID_KEYBOARD_THEME_ICS_BRIGHT(1),
  /**
   * <code>ANDROID_KEYBOARD_THEME_ICS_DARK = 2;</code>
   */
  ANDROID_KEYBOARD_THEME_ICS_DARK(2),
  /**
   * <code>ANDROID_KEYBOARD_THEME_MATERIAL_BLACK = 3;</code>
   */
  ANDROID_KEYBOARD_THEME_MATERIAL_BLACK(3),
  /**
   * <code>ANDROID_KEYBOARD_THEME_MATERIAL_DARK = 4;</code>
   */
  ANDROID_KEYBOARD_THEME_MATERIAL_DARK(4),
  /**
   * <code>ANDROID_KEYBOARD_THEME_MATERIAL_LIGHT = 5;</code>
   */
  ANDROID_KEYBOARD_THEME_MATERIAL_LIGHT(5),
  /**
   * <code>ANDROID_KEYBOARD_THEME_GINGERBREAD = 6;</code>
   */
  ANDROID_KEYBOARD_THEME_GINGERBREAD(6),
  /**
   * <code>ANDROID_KEYBOARD_THEME_STONE = 7;</code>
   */
  ANDROID_KEYBOARD_THEME_STONE(7),
  /**
   * Holds -1 only as a placeholder; KeyboardThemeVariant.getAndroid returns it when forNumber
   * yields null.
   */
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    // Refusing UNRECOGNIZED keeps -1 from ever being handed out as a theme number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static KeyboardTheme2 forNumber(int value) {
    switch (value) {
      case 0: return ANDROID_KEYBOARD_THEME_INVALID;
      case 1: return ANDROID_KEYBOARD_THEME_ICS_BRIGHT;
      case 2: return ANDROID_KEYBOARD_THEME_ICS_DARK;
      case 3: return ANDROID_KEYBOARD_THEME_MATERIAL_BLACK;
      case 4: return ANDROID_KEYBOARD_THEME_MATERIAL_DARK;
      case 5: return ANDROID_KEYBOARD_THEME_MATERIAL_LIGHT;
      case 6: return ANDROID_KEYBOARD_THEME_GINGERBREAD;
      case 7: return ANDROID_KEYBOARD_THEME_STONE;
      // Any other number, such as 8 or -1, gives null rather than UNRECOGNIZED, so each caller
      // picks its own fallback.
      default: return null;
    }
  }

  private static final Internal.EnumLiteMap<
      KeyboardTheme2> converter =
          new Internal.EnumLiteMap<
              KeyboardTheme2>() {
                @Override
                public KeyboardTheme2 findValueByNumber(int from) {
                  // Delegating keeps map lookups identical to forNumber, including null for
                  // unknown numbers.
                  return KeyboardTheme2.forNumber(from);
                }
              };

  /**
   * The wire number from the constant's declaration, read only through getNumber.
   */
  private final int value;

  private KeyboardTheme2(int value) {
    this.value = value;
  }
}
