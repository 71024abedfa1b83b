/*
 * Converts the wire numbers 0 to 2 of a numeric keyboard layout setting to enum constants and
 * back. forNumber turns a raw int into a constant, and the value map and the verifier hand their
 * lookups to that same method. getNumber gives back the int for any constant except UNRECOGNIZED.
 */
package keyboard.settings;

import com.google.protobuf.Internal;

/**
 * Numeric keyboard layout on Android.
 */
public enum NumericVariant
    implements Internal.EnumLite {
  /**
   * <code>ANDROID_NUMERIC_VARIANT_INVALID = 0;</code>
   */
  ANDROID_NUMERIC_VARIANT_INVALID(0),
  /**
   * <code>ANDROID_NUMERIC_VARIANT_FOUR_ROW = 1;</code>
   */
  ANDROID_NUMERIC_VARIANT_FOUR_ROW(1),
  /**
   * <code>ANDROID_NUMERIC_VARIANT_SINGLE_ROW = 2;</code>
   */
  ANDROID_NUMERIC_VARIANT_SINGLE_ROW(2),
  /**
   * Stands for a number that has no case in forNumber. getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int ANDROID_NUMERIC_VARIANT_INVALID_VALUE = 0;
  public static final int ANDROID_NUMERIC_VARIANT_FOUR_ROW_VALUE = 1;
  public static final int ANDROID_NUMERIC_VARIANT_SINGLE_ROW_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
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
  public static NumericVariant forNumber(int value) {
    switch (value) {
      case 0: return ANDROID_NUMERIC_VARIANT_INVALID;
      case 1: return ANDROID_NUMERIC_VARIANT_FOUR_ROW;
      case 2: return ANDROID_NUMERIC_VARIANT_SINGLE_ROW;
      // For example, forNumber(1) gives ANDROID_NUMERIC_VARIANT_FOUR_ROW and forNumber(3) gives
      // null. The caller decides what a null turns into.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<NumericVariant>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      NumericVariant> internalValueMap =
        new Internal.EnumLiteMap<NumericVariant>() {
          @java.lang.Override
          public NumericVariant findValueByNumber(int number) {
            return NumericVariant.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return NumericVariantVerifier.INSTANCE;
  }

  private static final class NumericVariantVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new NumericVariantVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts only 0, 1 and 2, the numbers that forNumber maps.
            return NumericVariant.forNumber(number) != null;
          }
        };

  private final int value;

  /**
   * Each constant keeps the number passed here. getNumber never returns UNRECOGNIZED's -1.
   */
  private NumericVariant(int value) {
    this.value = value;
  }

}
