/*
 * Converts the wire numbers of the event whose default feedback is configured into constants and
 * back. The value map and the verifier both forward to forNumber, so a new event needs a case
 * there. Unknown numbers map to null, and getNumber throws for UNRECOGNIZED.
 */
package haptic;

import com.google.protobuf.Internal;

/**
 * Event whose default feedback sequence is configured.
 */
public enum Trigger
    implements Internal.EnumLite {
  /**
   * <code>TRIGGER_INVALID = 0;</code>
   */
  TRIGGER_INVALID(0),
  /**
   * <code>SCAN_ACK = 1;</code>
   */
  SCAN_ACK(1),
  /**
   * getNumber throws for this -1 constant, and forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int TRIGGER_INVALID_VALUE = 0;
  public static final int SCAN_ACK_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // The check stops -1 from being written as if it named an event.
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
  public static Trigger forNumber(int value) {
    // Example: forNumber(1) gives SCAN_ACK, forNumber(0) gives TRIGGER_INVALID, and forNumber(3)
    // gives null.
    switch (value) {
      case 0: return TRIGGER_INVALID;
      case 1: return SCAN_ACK;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Trigger>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The map holds no table of its own: each findValueByNumber call goes through forNumber.
   */
  private static final Internal.EnumLiteMap<
      Trigger> internalValueMap =
        new Internal.EnumLiteMap<Trigger>() {
          @java.lang.Override
          public Trigger findValueByNumber(int number) {
            return Trigger.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return TriggerVerifier.INSTANCE;
  }

  private static final class TriggerVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new TriggerVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Any number that forNumber maps to a constant counts as in range, and 0 is included.
            return Trigger.forNumber(number) != null;
          }
        };

  private final int value;

  private Trigger(int value) {
    this.value = value;
  }

}
