/*
 * Maps the wire numbers 0 to 2 of the text input mode setting to enum constants and back.
 * forNumber holds the only number-to-constant table, and internalValueMap and
 * TextInputModeVerifier just call it. Changing a case there therefore changes all three lookups
 * together.
 */
package keyboard.settings;

import com.google.protobuf.Internal;

/**
 * Keyboard the companion keyboard opens with.
 */
public enum TextInputMode
    implements Internal.EnumLite {
  /**
   * <code>TEXT_INPUT_MODE_INVALID = 0;</code>
   */
  TEXT_INPUT_MODE_INVALID(0),
  /**
   * <code>TEXT_INPUT_MODE_ALPHA_NUMERIC = 1;</code>
   */
  TEXT_INPUT_MODE_ALPHA_NUMERIC(1),
  /**
   * <code>TEXT_INPUT_MODE_NUMERIC = 2;</code>
   */
  TEXT_INPUT_MODE_NUMERIC(2),
  UNRECOGNIZED(-1),
  ;


  /**
   * These int copies must equal the numbers given to the constructors. A switch over raw wire ints
   * can use them as case labels.
   */
  public static final int TEXT_INPUT_MODE_INVALID_VALUE = 0;
  public static final int TEXT_INPUT_MODE_ALPHA_NUMERIC_VALUE = 1;
  public static final int TEXT_INPUT_MODE_NUMERIC_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Refusing UNRECOGNIZED keeps -1 from being returned as if it were a mode number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TextInputMode forNumber(int value) {
    switch (value) {
      case 0: return TEXT_INPUT_MODE_INVALID;
      case 1: return TEXT_INPUT_MODE_ALPHA_NUMERIC;
      case 2: return TEXT_INPUT_MODE_NUMERIC;
      // Numbers outside 0 to 2 return null. For example, forNumber(2) is TEXT_INPUT_MODE_NUMERIC
      // and forNumber(5) is null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TextInputMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TextInputMode> internalValueMap =
        new Internal.EnumLiteMap<TextInputMode>() {
          @java.lang.Override
          public TextInputMode findValueByNumber(int number) {
            return TextInputMode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return TextInputModeVerifier.INSTANCE;
  }

  private static final class TextInputModeVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new TextInputModeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // False for any number forNumber leaves unmapped, such as -1 or 3.
            return TextInputMode.forNumber(number) != null;
          }
        };

  private final int value;

  private TextInputMode(int value) {
    this.value = value;
  }

}
