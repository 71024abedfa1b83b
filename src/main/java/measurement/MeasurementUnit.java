/*
 * Maps wire numbers of a measurement unit to enum constants. Only 0 is known, mapped to
 * UNIT_INVALID, and every other number is unknown. forNumber is the one lookup, and the value map
 * and the verifier share it.
 */
package measurement;

import com.google.protobuf.Internal;

/**
 * Unit of a measured value.
 */
public enum MeasurementUnit
    implements Internal.EnumLite {
  /**
   * <code>UNIT_INVALID = 0;</code>
   */
  UNIT_INVALID(0),
  /**
   * Represents any number forNumber cannot map. getNumber throws for it because it has no wire
   * number.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int UNIT_INVALID_VALUE = 0;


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
  public static MeasurementUnit forNumber(int value) {
    // With a single case, forNumber(0) returns UNIT_INVALID, and forNumber(1) or any other value
    // returns null.
    switch (value) {
      case 0: return UNIT_INVALID;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<MeasurementUnit>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      MeasurementUnit> internalValueMap =
        new Internal.EnumLiteMap<MeasurementUnit>() {
          @java.lang.Override
          public MeasurementUnit findValueByNumber(int number) {
            return MeasurementUnit.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return MeasurementUnitVerifier.INSTANCE;
  }

  private static final class MeasurementUnitVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new MeasurementUnitVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Only 0 passes, since it is the one number forNumber resolves.
            return MeasurementUnit.forNumber(number) != null;
          }
        };

  private final int value;

  private MeasurementUnit(int value) {
    this.value = value;
  }

}
