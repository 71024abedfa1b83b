/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf lite enum to constants and back. forNumber is the
 * single decoding point: the value map and the verifier both delegate to it, so a number outside 0
 * to 2 gives null from the map and false from the verifier. UNRECOGNIZED has no usable number and
 * only marks a value that matched no constant.
 */
package app.device;

import com.google.protobuf.Internal;

/**
 * Optional boolean: NOT_SET leaves the device default.
 */
public enum ScanAckState
    implements Internal.EnumLite {
  /**
   * <code>NOT_SET = 0;</code>
   */
  NOT_SET(0),
  /**
   * <code>TRUE = 1;</code>
   */
  TRUE(1),
  /**
   * <code>FALSE = 2;</code>
   */
  FALSE(2),
  /**
   * forNumber never returns this constant, even for -1, and getNumber throws for it, so callers
   * must test for it before encoding.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int NOT_SET_VALUE = 0;
  public static final int TRUE_VALUE = 1;
  public static final int FALSE_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // This guard keeps the placeholder -1 from ever being written as a real wire number.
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
  public static ScanAckState forNumber(int value) {
    switch (value) {
      case 0: return NOT_SET;
      case 1: return TRUE;
      case 2: return FALSE;
      // Unknown numbers, e.g. 3 or -1, give null rather than UNRECOGNIZED, so callers must handle
      // null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ScanAckState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ScanAckState> internalValueMap =
        new Internal.EnumLiteMap<ScanAckState>() {
          @java.lang.Override
          public ScanAckState findValueByNumber(int number) {
            return ScanAckState.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return ScanAckStateVerifier.INSTANCE;
  }

  private static final class ScanAckStateVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ScanAckStateVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // isInRange(2) is true and isInRange(3) is false, because it only tests whether
            // forNumber found a constant.
            return ScanAckState.forNumber(number) != null;
          }
        };

  /**
   * Number passed to the constructor; -1 for UNRECOGNIZED, which getNumber refuses to return.
   */
  private final int value;

  private ScanAckState(int value) {
    this.value = value;
  }

}
