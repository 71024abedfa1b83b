/*
 * Defines the status codes carried in a message header, each paired with its wire number.
 * MessageHeader stores the raw int and turns it back into a constant through forNumber, swapping
 * in UNRECOGNIZED when forNumber returns null.
 */
package app.device.message;

import com.google.protobuf.Internal;

public enum StatusCode
    implements Internal.EnumLite {
  STATUS_CODE_INVALID(0),
  STATUS_CODE_SUCCESS(1),
  STATUS_CODE_INVALID_PARAMETER(2),
  STATUS_CODE_MESSAGE_NOT_SUPPORTED(3),
  STATUS_CODE_OPERATION_NOT_PERMITTED(4),
  STATUS_CODE_DEVICE_NOT_READY(5),
  STATUS_CODE_NOT_FOUND(6),
  STATUS_CODE_INTERNAL_ERROR(7),
  STATUS_CODE_TIMEOUT(8),
  STATUS_CODE_CAPABILITY_NOT_SUPPORTED(9),
  STATUS_CODE_PEP_MESSAGE_INVALID(10),
  STATUS_CODE_PEP_MESSAGE_NOT_SUPPORTED(11),
  STATUS_CODE_FORMAT_NOT_SUPPORTED(12),
  STATUS_CODE_CONFIGURATION_INVALID(13),
  STATUS_CODE_CONFIGURATION_UNSUPPORTED(14),
  STATUS_CODE_INSUFFICIENT_SPACE(15),
  STATUS_CODE_TEXT_TOO_LONG(16),
  STATUS_CODE_HEADER_TEXT_TOO_LONG(17),
  /**
   * Holds wire numbers that no other constant covers; -1 is a placeholder here, not a value that
   * is ever sent.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    // MessageHeader.setStatus calls getNumber, so passing UNRECOGNIZED to the builder throws here
    // instead of storing -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static StatusCode forNumber(int value) {
    // Only 0 through 17 resolve. Any other number, such as 18 or -1, returns null rather than
    // UNRECOGNIZED, so callers must handle null, as MessageHeader.getStatus does.
    switch (value) {
      case 0: return STATUS_CODE_INVALID;
      case 1: return STATUS_CODE_SUCCESS;
      case 2: return STATUS_CODE_INVALID_PARAMETER;
      case 3: return STATUS_CODE_MESSAGE_NOT_SUPPORTED;
      case 4: return STATUS_CODE_OPERATION_NOT_PERMITTED;
      case 5: return STATUS_CODE_DEVICE_NOT_READY;
      case 6: return STATUS_CODE_NOT_FOUND;
      case 7: return STATUS_CODE_INTERNAL_ERROR;
      case 8: return STATUS_CODE_TIMEOUT;
      case 9: return STATUS_CODE_CAPABILITY_NOT_SUPPORTED;
      case 10: return STATUS_CODE_PEP_MESSAGE_INVALID;
      case 11: return STATUS_CODE_PEP_MESSAGE_NOT_SUPPORTED;
      case 12: return STATUS_CODE_FORMAT_NOT_SUPPORTED;
      case 13: return STATUS_CODE_CONFIGURATION_INVALID;
      case 14: return STATUS_CODE_CONFIGURATION_UNSUPPORTED;
      case 15: return STATUS_CODE_INSUFFICIENT_SPACE;
      case 16: return STATUS_CODE_TEXT_TOO_LONG;
      case 17: return STATUS_CODE_HEADER_TEXT_TOO_LONG;
      default: return null;
    }
  }

  /**
   * Delegates to forNumber, so lookups through this map also give null for unknown numbers.
   */
  private static final Internal.EnumLiteMap<
      StatusCode> internalValueMap =
        new Internal.EnumLiteMap<StatusCode>() {
          @Override
          public StatusCode findValueByNumber(int number) {
            return StatusCode.forNumber(number);
          }
        };

  private final int value;

  private StatusCode(int value) {
    this.value = value;
  }
}
