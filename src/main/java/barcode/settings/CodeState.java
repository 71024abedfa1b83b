/*
 * Maps the three wire numbers of a code state to enum entries and back. forNumber is the single
 * lookup behind both the value map and the verifier. A number outside 0 to 2 therefore gives null
 * from findValueByNumber and false from isInRange.
 */
package barcode.settings;

import com.google.protobuf.Internal;

/**
 * Whether a symbology or decoder option is switched on.
 */
public enum CodeState
    implements Internal.EnumLite {
  /**
   * <code>STATE_INVALID = 0;</code>
   */
  STATE_INVALID(0),
  /**
   * <code>STATE_ENABLED = 1;</code>
   */
  STATE_ENABLED(1),
  /**
   * <code>STATE_DISABLED = 2;</code>
   */
  STATE_DISABLED(2),
  /**
   * -1 is only a placeholder. getNumber throws for this entry and forNumber(-1) returns null, so
   * UNRECOGNIZED never converts back to a number.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int STATE_INVALID_VALUE = 0;
  public static final int STATE_ENABLED_VALUE = 1;
  public static final int STATE_DISABLED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // This guard keeps the -1 placeholder from ever being used as a wire number.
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
  public static CodeState forNumber(int value) {
    switch (value) {
      case 0: return STATE_INVALID;
      case 1: return STATE_ENABLED;
      case 2: return STATE_DISABLED;
      // Any other number, including -1 and 3, yields null rather than UNRECOGNIZED, so callers of
      // forNumber must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CodeState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      CodeState> internalValueMap =
        new Internal.EnumLiteMap<CodeState>() {
          @java.lang.Override
          public CodeState findValueByNumber(int number) {
            return CodeState.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return CodeStateVerifier.INSTANCE;
  }

  private static final class CodeStateVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new CodeStateVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Range follows forNumber: isInRange(2) is true, while isInRange(3) and isInRange(-1)
            // are false.
            return CodeState.forNumber(number) != null;
          }
        };

  private final int value;

  private CodeState(int value) {
    this.value = value;
  }

}
