/*
 * Maps device log severities to their protobuf wire numbers and back. Each constant stores its
 * number in the value field, which getNumber returns and forNumber switches on. The value map and
 * the verifier both delegate to forNumber, so that switch alone decides which numbers are known.
 * UNRECOGNIZED has no wire number of its own.
 */
package app.log;

import com.google.protobuf.Internal;

/**
 * Severity of a device log entry.
 */
public enum LogSeverity
    implements Internal.EnumLite {
  /**
   * <code>LOG_SEVERITY_INVALID = 0;</code>
   */
  LOG_SEVERITY_INVALID(0),
  /**
   * <code>LOG_SEVERITY_DEBUG = 1;</code>
   */
  LOG_SEVERITY_DEBUG(1),
  /**
   * <code>LOG_SEVERITY_INFO = 2;</code>
   */
  LOG_SEVERITY_INFO(2),
  /**
   * <code>LOG_SEVERITY_WARNING = 3;</code>
   */
  LOG_SEVERITY_WARNING(3),
  /**
   * <code>LOG_SEVERITY_ERROR = 4;</code>
   */
  LOG_SEVERITY_ERROR(4),
  /**
   * Stands for a number no constant matches. Its -1 is never handed out, because getNumber throws
   * for this constant.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int LOG_SEVERITY_INVALID_VALUE = 0;
  public static final int LOG_SEVERITY_DEBUG_VALUE = 1;
  public static final int LOG_SEVERITY_INFO_VALUE = 2;
  public static final int LOG_SEVERITY_WARNING_VALUE = 3;
  public static final int LOG_SEVERITY_ERROR_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    // Asking UNRECOGNIZED for its number fails with IllegalArgumentException instead of returning
    // -1.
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
  public static LogSeverity forNumber(int value) {
    switch (value) {
      case 0: return LOG_SEVERITY_INVALID;
      case 1: return LOG_SEVERITY_DEBUG;
      case 2: return LOG_SEVERITY_INFO;
      case 3: return LOG_SEVERITY_WARNING;
      case 4: return LOG_SEVERITY_ERROR;
      // Any other number, such as 5 or -1, gives null rather than UNRECOGNIZED, so callers must
      // check for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LogSeverity>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      LogSeverity> internalValueMap =
        new Internal.EnumLiteMap<LogSeverity>() {
          @java.lang.Override
          public LogSeverity findValueByNumber(int number) {
            return LogSeverity.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return LogSeverityVerifier.INSTANCE;
  }

  private static final class LogSeverityVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new LogSeverityVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for 0 through 4 only, the numbers forNumber maps.
            return LogSeverity.forNumber(number) != null;
          }
        };

  private final int value;

  private LogSeverity(int value) {
    this.value = value;
  }

}
