/*
 * Maps each result code to its protobuf wire number and back: getNumber reads the number stored at
 * construction, and forNumber and valueMap turn a number into a constant. UNRECOGNIZED has no wire
 * number of its own.
 */
package app.device;

import com.google.protobuf.Internal;

public enum ResultCode
    implements Internal.EnumLite {
  OTHER_ERROR(0),
  SUCCESS(1),
  TIMEOUT(2),
  INVALID_ARGUMENT(3),
  DEVICE_BUSY(4),
  NOT_SUPPORTED(5),
  NO_LICENSE(6),
  NOT_CONNECTED_TO_DEVICE(7),
  NOT_CONNECTED_TO_APP(8),
  COMMAND_QUEUE_LIMIT_REACHED(9),
  CANCELED_BY_COMMAND_QUEUE_REPLACE(10),
  NO_SCANNER_CONFIGURATION(11),
  /**
   * The -1 is never returned, because getNumber throws for this constant, and forNumber(-1) gives
   * null rather than UNRECOGNIZED.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if unknown.
   */
  public static ResultCode forNumber(int value) {
    // For example, forNumber(4) returns DEVICE_BUSY, while 12 or any negative number falls to the
    // default and returns null.
    switch (value) {
      case 0: return OTHER_ERROR;
      case 1: return SUCCESS;
      case 2: return TIMEOUT;
      case 3: return INVALID_ARGUMENT;
      case 4: return DEVICE_BUSY;
      case 5: return NOT_SUPPORTED;
      case 6: return NO_LICENSE;
      case 7: return NOT_CONNECTED_TO_DEVICE;
      case 8: return NOT_CONNECTED_TO_APP;
      case 9: return COMMAND_QUEUE_LIMIT_REACHED;
      case 10: return CANCELED_BY_COMMAND_QUEUE_REPLACE;
      case 11: return NO_SCANNER_CONFIGURATION;
      default: return null;
    }
  }

  private static final Internal.EnumLiteMap<
      ResultCode> valueMap =
        new Internal.EnumLiteMap<
          ResultCode>() {
            @Override
            public ResultCode findValueByNumber(int number) {
              // Delegating keeps map lookups identical to forNumber, including null for unknown
              // numbers.
              return ResultCode.forNumber(number);
            }
          };

  private final int value;

  ResultCode(int value) {
    this.value = value;
  }

}
