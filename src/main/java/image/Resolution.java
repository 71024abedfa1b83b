/*
 * Maps the wire numbers 0 to 3 of an image resolution field to enum constants and back, following
 * the protobuf lite EnumLite contract. forNumber is the single number-to-constant lookup. The
 * value map and the verifier both call it, so a new constant needs only a new case there plus its
 * _VALUE field.
 */
package image;

import com.google.protobuf.Internal;

/**
 * Resolution of a captured image.
 */
public enum Resolution
    implements Internal.EnumLite {
  /**
   * <code>RESOLUTION_INVALID = 0;</code>
   */
  RESOLUTION_INVALID(0),
  /**
   * <code>RESOLUTION_320_240 = 1;</code>
   */
  RESOLUTION_320_240(1),
  /**
   * <code>RESOLUTION_640_480 = 2;</code>
   */
  RESOLUTION_640_480(2),
  /**
   * <code>RESOLUTION_1280_960 = 3;</code>
   */
  RESOLUTION_1280_960(3),
  /**
   * Stands for any wire number that forNumber has no case for. Because it has no number of its
   * own, getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int RESOLUTION_INVALID_VALUE = 0;
  public static final int RESOLUTION_320_240_VALUE = 1;
  public static final int RESOLUTION_640_480_VALUE = 2;
  public static final int RESOLUTION_1280_960_VALUE = 3;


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
  public static Resolution forNumber(int value) {
    // Unknown numbers give null, not UNRECOGNIZED, and -1 is unknown too. For example,
    // forNumber(2) returns RESOLUTION_640_480, while forNumber(7) and forNumber(-1) both return
    // null.
    switch (value) {
      case 0: return RESOLUTION_INVALID;
      case 1: return RESOLUTION_320_240;
      case 2: return RESOLUTION_640_480;
      case 3: return RESOLUTION_1280_960;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Resolution>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Resolution> internalValueMap =
        new Internal.EnumLiteMap<Resolution>() {
          @java.lang.Override
          public Resolution findValueByNumber(int number) {
            return Resolution.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return ResolutionVerifier.INSTANCE;
  }

  private static final class ResolutionVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ResolutionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for exactly 0 through 3, the only numbers forNumber resolves.
            return Resolution.forNumber(number) != null;
          }
        };

  private final int value;

  private Resolution(int value) {
    this.value = value;
  }

}
