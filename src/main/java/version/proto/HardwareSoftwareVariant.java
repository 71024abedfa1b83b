/*
 * Maps the hardware variants to wire numbers 0 to 4 and back. forNumber is the only
 * number-to-constant lookup. The value map handed to the runtime and the range verifier both call
 * it, so a new constant needs a matching case there. getNumber returns each constant's constructor
 * number and throws for UNRECOGNIZED.
 */
package version.proto;

import com.google.protobuf.Internal;

/**
 * Hardware the firmware runs on.
 */
public enum HardwareSoftwareVariant
    implements Internal.EnumLite {
  /**
   * <code>HARDWARE_SOFTWARE_VARIANT_INVALID = 0;</code>
   */
  HARDWARE_SOFTWARE_VARIANT_INVALID(0),
  /**
   * <code>HARDWARE_SOFTWARE_VARIANT_MARK2 = 1;</code>
   */
  HARDWARE_SOFTWARE_VARIANT_MARK2(1),
  /**
   * <code>HARDWARE_SOFTWARE_VARIANT_MARK_DISPLAY = 2;</code>
   */
  HARDWARE_SOFTWARE_VARIANT_MARK_DISPLAY(2),
  /**
   * <code>HARDWARE_SOFTWARE_VARIANT_COMBINED_M2_AND_MD = 3;</code>
   */
  HARDWARE_SOFTWARE_VARIANT_COMBINED_M2_AND_MD(3),
  /**
   * <code>HARDWARE_SOFTWARE_VARIANT_COMBINED_IOT = 4;</code>
   */
  HARDWARE_SOFTWARE_VARIANT_COMBINED_IOT(4),
  /**
   * UNRECOGNIZED sits outside the wire range: forNumber never returns it and getNumber throws for
   * it.
   */
  UNRECOGNIZED(-1),
  ;


  /**
   * Int copies of the wire numbers for places that need compile-time constants, such as switch
   * labels; they must stay equal to the constructor arguments above.
   */
  public static final int HARDWARE_SOFTWARE_VARIANT_INVALID_VALUE = 0;
  public static final int HARDWARE_SOFTWARE_VARIANT_MARK2_VALUE = 1;
  public static final int HARDWARE_SOFTWARE_VARIANT_MARK_DISPLAY_VALUE = 2;
  public static final int HARDWARE_SOFTWARE_VARIANT_COMBINED_M2_AND_MD_VALUE = 3;
  public static final int HARDWARE_SOFTWARE_VARIANT_COMBINED_IOT_VALUE = 4;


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
  public static HardwareSoftwareVariant forNumber(int value) {
    switch (value) {
      case 0: return HARDWARE_SOFTWARE_VARIANT_INVALID;
      case 1: return HARDWARE_SOFTWARE_VARIANT_MARK2;
      case 2: return HARDWARE_SOFTWARE_VARIANT_MARK_DISPLAY;
      case 3: return HARDWARE_SOFTWARE_VARIANT_COMBINED_M2_AND_MD;
      case 4: return HARDWARE_SOFTWARE_VARIANT_COMBINED_IOT;
      // Anything outside 0 to 4 gives null; e.g. forNumber(-1) is null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<HardwareSoftwareVariant>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      HardwareSoftwareVariant> internalValueMap =
        new Internal.EnumLiteMap<HardwareSoftwareVariant>() {
          @java.lang.Override
          public HardwareSoftwareVariant findValueByNumber(int number) {
            return HardwareSoftwareVariant.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return HardwareSoftwareVariantVerifier.INSTANCE;
  }

  private static final class HardwareSoftwareVariantVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new HardwareSoftwareVariantVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Range check by lookup: true for 0 to 4, false for 5 or any negative number.
            return HardwareSoftwareVariant.forNumber(number) != null;
          }
        };

  /**
   * Wire number fixed at construction; read only through getNumber.
   */
  private final int value;

  private HardwareSoftwareVariant(int value) {
    this.value = value;
  }

}
