/*
 * Maps display orientations to their protobuf wire numbers, NORTH 0 through WEST 3 in compass
 * order. The switch in forNumber decides which numbers are known, and both the value map and the
 * verifier ask it. getNumber returns the number stored at construction.
 */
package app.proto.config;

import com.google.protobuf.Internal;

/**
 * Display orientation.
 */
public enum OrientationValue
    implements Internal.EnumLite {
  /**
   * <code>NORTH = 0;</code>
   */
  NORTH(0),
  /**
   * <code>EAST = 1;</code>
   */
  EAST(1),
  /**
   * <code>SOUTH = 2;</code>
   */
  SOUTH(2),
  /**
   * <code>WEST = 3;</code>
   */
  WEST(3),
  /**
   * Marks a number none of the four directions has. getNumber refuses it, so -1 is never returned.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int NORTH_VALUE = 0;
  public static final int EAST_VALUE = 1;
  public static final int SOUTH_VALUE = 2;
  public static final int WEST_VALUE = 3;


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
  public static OrientationValue forNumber(int value) {
    switch (value) {
      case 0: return NORTH;
      case 1: return EAST;
      case 2: return SOUTH;
      case 3: return WEST;
      // Numbers outside 0 to 3 give null, not UNRECOGNIZED; for example, forNumber(4) returns
      // null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<OrientationValue>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      OrientationValue> internalValueMap =
        new Internal.EnumLiteMap<OrientationValue>() {
          @java.lang.Override
          public OrientationValue findValueByNumber(int number) {
            return OrientationValue.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return OrientationValueVerifier.INSTANCE;
  }

  private static final class OrientationValueVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new OrientationValueVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // For example, 2 is in range as SOUTH, while 4 and -1 are not.
            return OrientationValue.forNumber(number) != null;
          }
        };

  /**
   * The wire number fixed in the constructor, which is -1 only for UNRECOGNIZED.
   */
  private final int value;

  private OrientationValue(int value) {
    this.value = value;
  }

}
