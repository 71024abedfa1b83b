/*
 * Maps the events that can trigger a rule to their protobuf wire numbers: 1 an incoming barcode, 2
 * a paired scanner, 3 a double press and 4 a triple press, with 0 as the invalid entry. The switch
 * in forNumber is the single table of known numbers, and both the value map and the verifier go
 * through it. getNumber reads back the number stored by the constructor.
 */
package app.rules;

import com.google.protobuf.Internal;

/**
 * Event that triggers a rule.
 */
public enum Event
    implements Internal.EnumLite {
  /**
   * <code>EVENT_INVALID = 0;</code>
   */
  EVENT_INVALID(0),
  /**
   * <code>EVENT_INCOMING_BARCODE = 1;</code>
   */
  EVENT_INCOMING_BARCODE(1),
  /**
   * <code>EVENT_PAIRED_SCANNER = 2;</code>
   */
  EVENT_PAIRED_SCANNER(2),
  /**
   * <code>EVENT_DOUBLE_PRESS = 3;</code>
   */
  EVENT_DOUBLE_PRESS(3),
  /**
   * <code>EVENT_TRIPLE_PRESS = 4;</code>
   */
  EVENT_TRIPLE_PRESS(4),
  /**
   * Holds -1 only as a marker. getNumber throws for this constant rather than returning it.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int EVENT_INVALID_VALUE = 0;
  public static final int EVENT_INCOMING_BARCODE_VALUE = 1;
  public static final int EVENT_PAIRED_SCANNER_VALUE = 2;
  public static final int EVENT_DOUBLE_PRESS_VALUE = 3;
  public static final int EVENT_TRIPLE_PRESS_VALUE = 4;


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
  public static Event forNumber(int value) {
    switch (value) {
      case 0: return EVENT_INVALID;
      case 1: return EVENT_INCOMING_BARCODE;
      case 2: return EVENT_PAIRED_SCANNER;
      case 3: return EVENT_DOUBLE_PRESS;
      case 4: return EVENT_TRIPLE_PRESS;
      // An unknown number such as 5 maps to null, not UNRECOGNIZED, so callers must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Event>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Event> internalValueMap =
        new Internal.EnumLiteMap<Event>() {
          @java.lang.Override
          public Event findValueByNumber(int number) {
            return Event.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return EventVerifier.INSTANCE;
  }

  private static final class EventVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new EventVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for 0 through 4, so the 0 of EVENT_INVALID counts as in range.
            return Event.forNumber(number) != null;
          }
        };

  private final int value;

  private Event(int value) {
    this.value = value;
  }

}
