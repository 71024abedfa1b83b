/*
 * Maps firmware build variants to wire numbers 0, 1 and 2 and back. forNumber resolves numbers to
 * constants, with null for anything else, and both the value map and the verifier delegate to it.
 * getNumber returns the number given to each constant's constructor.
 */
package version.proto;

import com.google.protobuf.Internal;

/**
 * Firmware build variant.
 */
public enum BuildVariant
    implements Internal.EnumLite {
  /**
   * <code>BUILD_VARIANT_INVALID = 0;</code>
   */
  BUILD_VARIANT_INVALID(0),
  /**
   * <code>BUILD_VARIANT_DEBUG = 1;</code>
   */
  BUILD_VARIANT_DEBUG(1),
  /**
   * <code>BUILD_VARIANT_RELEASE = 2;</code>
   */
  BUILD_VARIANT_RELEASE(2),
  UNRECOGNIZED(-1),
  ;


  public static final int BUILD_VARIANT_INVALID_VALUE = 0;
  public static final int BUILD_VARIANT_DEBUG_VALUE = 1;
  public static final int BUILD_VARIANT_RELEASE_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 is not a real wire number, so it is refused with an exception instead of
    // being written out.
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
  public static BuildVariant forNumber(int value) {
    switch (value) {
      case 0: return BUILD_VARIANT_INVALID;
      case 1: return BUILD_VARIANT_DEBUG;
      case 2: return BUILD_VARIANT_RELEASE;
      // Unknown numbers, including -1 itself, give null; e.g. forNumber(5) is null, not
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<BuildVariant>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Hands the runtime a number-to-constant lookup that holds no table of its own, so forNumber is
   * the only place a case has to be added.
   */
  private static final Internal.EnumLiteMap<
      BuildVariant> internalValueMap =
        new Internal.EnumLiteMap<BuildVariant>() {
          @java.lang.Override
          public BuildVariant findValueByNumber(int number) {
            return BuildVariant.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return BuildVariantVerifier.INSTANCE;
  }

  private static final class BuildVariantVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new BuildVariantVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers forNumber resolves.
            return BuildVariant.forNumber(number) != null;
          }
        };

  private final int value;

  private BuildVariant(int value) {
    this.value = value;
  }

}
