/*
 * Maps the wire numbers 0 to 11 of the device notification sources an app can subscribe to onto
 * enum constants and back, following the protobuf lite enum contract. SubscribeRequest and
 * Subscriptions store these sources as raw numbers and turn each back into a constant through
 * forNumber, using UNRECOGNIZED when it returns null. The value map and the verifier also delegate
 * to forNumber, so its switch is the single place that decides which numbers are known. No _VALUE
 * int constants are declared, so a raw number is compared against a constant's getNumber().
 */
package subscription;

import com.google.protobuf.Internal;

/**
 * Sources of device notifications an app can subscribe to.
 */
public enum EventSource
    implements Internal.EnumLite {
  /**
   * <code>EVENT_SOURCE_INVALID = 0;</code>
   */
  EVENT_SOURCE_INVALID(0),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BARCODE_V1 = 1;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BARCODE_V1(1),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BUTTON_V1 = 2;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BUTTON_V1(2),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1 = 3;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1(3),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1 = 4;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1(4),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BUTTON_TRIGGER_V1 = 5;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BUTTON_TRIGGER_V1(5),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER_V1 = 6;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER_V1(6),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1 = 7;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1(7),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1 = 8;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1(8),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_MCU_V1 = 9;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_MCU_V1(9),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_CONTINUOUS_SCAN_SESSION_V1 = 10;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_CONTINUOUS_SCAN_SESSION_V1(10),
  /**
   * <code>EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1 = 11;</code>
   */
  EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1(11),
  /**
   * UNRECOGNIZED is what SubscribeRequest and Subscriptions return for a stored number outside 0
   * to 11, so a list read from the wire can keep numbers this enum does not know.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws instead of returning -1; getEventSourcesValue on those messages still gives the raw
      // number of an unrecognized entry.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static EventSource forNumber(int value) {
    switch (value) {
      case 0: return EVENT_SOURCE_INVALID;
      case 1: return EVENT_SOURCE_WEARABLEAPI_BARCODE_V1;
      case 2: return EVENT_SOURCE_WEARABLEAPI_BUTTON_V1;
      case 3: return EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1;
      case 4: return EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1;
      case 5: return EVENT_SOURCE_WEARABLEAPI_BUTTON_TRIGGER_V1;
      case 6: return EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER_V1;
      case 7: return EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1;
      case 8: return EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1;
      case 9: return EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_MCU_V1;
      case 10: return EVENT_SOURCE_WEARABLEAPI_CONTINUOUS_SCAN_SESSION_V1;
      case 11: return EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1;
      // Numbers outside 0 to 11 give null; forNumber(12) is null, so isInRange(12) is false and
      // the messages read 12 as UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<EventSource>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      EventSource> internalValueMap =
        new Internal.EnumLiteMap<EventSource>() {
          @Override
          public EventSource findValueByNumber(int number) {
            return EventSource.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return EventSourceVerifier.INSTANCE;
  }

  private static final class EventSourceVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new EventSourceVerifier();
          @Override
          public boolean isInRange(int number) {
            // Adding a case to forNumber extends the accepted range here as well.
            return EventSource.forNumber(number) != null;
          }
        };

  private final int value;

  private EventSource(int value) {
    this.value = value;
  }

}
