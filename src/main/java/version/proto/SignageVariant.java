/*
 * Maps the signing variants of a firmware image to wire numbers 0 to 3 and back. forNumber
 * resolves a number to a constant or null, and both the runtime value map and the range verifier
 * delegate to it. getNumber returns the number each constant was built with.
 */
package version.proto;

import com.google.protobuf.Internal;

/**
 * Key a firmware image is signed with.
 */
public enum SignageVariant
    implements Internal.EnumLite {
  /**
   * <code>SIGNAGE_VARIANT_INVALID = 0;</code>
   */
  SIGNAGE_VARIANT_INVALID(0),
  /**
   * <code>SIGNAGE_VARIANT_DEV = 1;</code>
   */
  SIGNAGE_VARIANT_DEV(1),
  /**
   * <code>SIGNAGE_VARIANT_PROD = 2;</code>
   */
  SIGNAGE_VARIANT_PROD(2),
  /**
   * <code>SIGNAGE_VARIANT_UNSIGNED = 3;</code>
   */
  SIGNAGE_VARIANT_UNSIGNED(3),
  UNRECOGNIZED(-1),
  ;


  public static final int SIGNAGE_VARIANT_INVALID_VALUE = 0;
  public static final int SIGNAGE_VARIANT_DEV_VALUE = 1;
  public static final int SIGNAGE_VARIANT_PROD_VALUE = 2;
  public static final int SIGNAGE_VARIANT_UNSIGNED_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 is not a wire number, so reading it throws IllegalArgumentException
    // instead of returning -1.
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
  public static SignageVariant forNumber(int value) {
    switch (value) {
      case 0: return SIGNAGE_VARIANT_INVALID;
      case 1: return SIGNAGE_VARIANT_DEV;
      case 2: return SIGNAGE_VARIANT_PROD;
      case 3: return SIGNAGE_VARIANT_UNSIGNED;
      // There is no fallback constant: e.g. forNumber(4) or forNumber(-1) is null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SignageVariant>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Number-to-constant lookup handed to the protobuf runtime; it only forwards to forNumber, so
   * both give null for the same numbers.
   */
  private static final Internal.EnumLiteMap<
      SignageVariant> internalValueMap =
        new Internal.EnumLiteMap<SignageVariant>() {
          @java.lang.Override
          public SignageVariant findValueByNumber(int number) {
            return SignageVariant.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SignageVariantVerifier.INSTANCE;
  }

  private static final class SignageVariantVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new SignageVariantVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for 0 to 3 only, since those are the numbers forNumber resolves.
            return SignageVariant.forNumber(number) != null;
          }
        };

  private final int value;

  private SignageVariant(int value) {
    this.value = value;
  }

}
