/*
 * Maps rule-triggering events to protobuf wire numbers, and only EVENT_V2_INVALID is defined, at
 * 0. The switch in forNumber is the one table of known numbers, shared by the value map and the
 * verifier. getNumber returns the number stored by the constructor.
 */
package app.rules;

import com.google.protobuf.Internal;

/**
 * Event that triggers a rule.
 */
public enum EventV2
    implements Internal.EnumLite {
  /**
   * <code>EVENT_V2_INVALID = 0;</code>
   */
  EVENT_V2_INVALID(0),
  /**
   * getNumber throws for this constant, so its -1 is never returned.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int EVENT_V2_INVALID_VALUE = 0;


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
  public static EventV2 forNumber(int value) {
    switch (value) {
      case 0: return EVENT_V2_INVALID;
      // Every number but 0, for example 1, maps to null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<EventV2>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      EventV2> internalValueMap =
        new Internal.EnumLiteMap<EventV2>() {
          @java.lang.Override
          public EventV2 findValueByNumber(int number) {
            return EventV2.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return EventV2Verifier.INSTANCE;
  }

  private static final class EventV2Verifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new EventV2Verifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Only 0 is in range, since forNumber knows no other number.
            return EventV2.forNumber(number) != null;
          }
        };

  /**
   * The wire number: 0 for EVENT_V2_INVALID and -1 for UNRECOGNIZED.
   */
  private final int value;

  private EventV2(int value) {
    this.value = value;
  }

}
