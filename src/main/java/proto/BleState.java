/*
 * Maps BleState constants to and from their protobuf wire numbers. forNumber turns a number into a
 * constant, or null when it is not 0, 1 or 2; the value map and the verifier both delegate to it,
 * so they agree on which numbers are known. UNRECOGNIZED has no wire number of its own, so asking
 * it for one throws.
 */
package proto;

import com.google.protobuf.Internal;

/**
 * On/off setting that can also be left unset (TRISTATE_INVALID).
 */
public enum BleState
    implements Internal.EnumLite {
  /**
   * <code>TRISTATE_INVALID = 0;</code>
   */
  TRISTATE_INVALID(0),
  /**
   * <code>TRISTATE_ENABLED = 1;</code>
   */
  TRISTATE_ENABLED(1),
  /**
   * <code>TRISTATE_DISABLED = 2;</code>
   */
  TRISTATE_DISABLED(2),
  UNRECOGNIZED(-1),
  ;


  public static final int TRISTATE_INVALID_VALUE = 0;
  public static final int TRISTATE_ENABLED_VALUE = 1;
  public static final int TRISTATE_DISABLED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // The -1 given to UNRECOGNIZED is never handed out; callers must check for this constant
    // before asking for its number.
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
  public static BleState forNumber(int value) {
    switch (value) {
      case 0: return TRISTATE_INVALID;
      case 1: return TRISTATE_ENABLED;
      case 2: return TRISTATE_DISABLED;
      // For example, forNumber(3) and forNumber(-1) both return null, so -1 never maps back to
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<BleState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      BleState> internalValueMap =
        new Internal.EnumLiteMap<BleState>() {
          @java.lang.Override
          public BleState findValueByNumber(int number) {
            return BleState.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return BleStateVerifier.INSTANCE;
  }

  private static final class BleStateVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new BleStateVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for 0, 1 and 2 and false for any other number.
            return BleState.forNumber(number) != null;
          }
        };

  private final int value;

  private BleState(int value) {
    this.value = value;
  }

}
