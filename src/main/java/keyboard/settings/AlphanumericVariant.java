/*
 * Translates the wire numbers 0 to 3 of an alphanumeric keyboard layout setting to enum constants
 * and back, following the protobuf lite EnumLite contract. Lookup by number happens only in
 * forNumber, and internalValueMap and the verifier call it, so all three agree on which numbers
 * are known. getNumber works in the reverse direction and succeeds for every constant except
 * UNRECOGNIZED.
 */
package keyboard.settings;

import com.google.protobuf.Internal;

/**
 * Alphanumeric keyboard layout on Android.
 */
public enum AlphanumericVariant
    implements Internal.EnumLite {
  /**
   * <code>ANDROID_ALPHANUMERIC_VARIANT_INVALID = 0;</code>
   */
  ANDROID_ALPHANUMERIC_VARIANT_INVALID(0),
  /**
   * <code>ANDROID_ALPHANUMERIC_VARIANT_FOUR_ROW = 1;</code>
   */
  ANDROID_ALPHANUMERIC_VARIANT_FOUR_ROW(1),
  /**
   * <code>ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_COMPACT = 2;</code>
   */
  ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_COMPACT(2),
  /**
   * <code>ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_FULL = 3;</code>
   */
  ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_FULL(3),
  UNRECOGNIZED(-1),
  ;


  /**
   * Plain int copies of each constant's number, usable where a compile-time constant is needed,
   * such as a switch case label. They must match the numbers passed to the constructors above.
   */
  public static final int ANDROID_ALPHANUMERIC_VARIANT_INVALID_VALUE = 0;
  public static final int ANDROID_ALPHANUMERIC_VARIANT_FOUR_ROW_VALUE = 1;
  public static final int ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_COMPACT_VALUE = 2;
  public static final int ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_FULL_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // forNumber never accepts UNRECOGNIZED's -1, so asking for its number is an error rather than
    // a value that could pass for a real layout.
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
  public static AlphanumericVariant forNumber(int value) {
    switch (value) {
      case 0: return ANDROID_ALPHANUMERIC_VARIANT_INVALID;
      case 1: return ANDROID_ALPHANUMERIC_VARIANT_FOUR_ROW;
      case 2: return ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_COMPACT;
      case 3: return ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_FULL;
      // Out-of-range input yields null, not UNRECOGNIZED. For example, forNumber(3) gives
      // ANDROID_ALPHANUMERIC_VARIANT_FIVE_ROW_FULL, while forNumber(4) gives null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AlphanumericVariant>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      AlphanumericVariant> internalValueMap =
        new Internal.EnumLiteMap<AlphanumericVariant>() {
          @java.lang.Override
          public AlphanumericVariant findValueByNumber(int number) {
            return AlphanumericVariant.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return AlphanumericVariantVerifier.INSTANCE;
  }

  private static final class AlphanumericVariantVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new AlphanumericVariantVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return AlphanumericVariant.forNumber(number) != null;
          }
        };

  private final int value;

  private AlphanumericVariant(int value) {
    this.value = value;
  }

}
