/*
 * Maps the wire numbers 0 to 2 for the start or end of a continuous scan session onto enum
 * constants and back, following the protobuf lite enum contract. The value map and the verifier
 * both go through forNumber, so the switch there is the only list of known numbers. 0 names an
 * invalid value, leaving 1 and 2 for started and ended.
 */
package session;

import com.google.protobuf.Internal;

/**
 * Start or end of a continuous scan session.
 */
public enum SessionInfoType
    implements Internal.EnumLite {
  /**
   * <code>SCAN_SESSION_INFO_INVALID = 0;</code>
   */
  SCAN_SESSION_INFO_INVALID(0),
  /**
   * <code>SCAN_SESSION_INFO_STARTED = 1;</code>
   */
  SCAN_SESSION_INFO_STARTED(1),
  /**
   * <code>SCAN_SESSION_INFO_ENDED = 2;</code>
   */
  SCAN_SESSION_INFO_ENDED(2),
  UNRECOGNIZED(-1),
  ;


  public static final int SCAN_SESSION_INFO_INVALID_VALUE = 0;
  public static final int SCAN_SESSION_INFO_STARTED_VALUE = 1;
  public static final int SCAN_SESSION_INFO_ENDED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws for UNRECOGNIZED so its -1 never appears as a session number.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SessionInfoType forNumber(int value) {
    switch (value) {
      case 0: return SCAN_SESSION_INFO_INVALID;
      case 1: return SCAN_SESSION_INFO_STARTED;
      case 2: return SCAN_SESSION_INFO_ENDED;
      // Numbers other than 0, 1 and 2 give null; forNumber(3) is null, and isInRange(3) is false.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SessionInfoType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SessionInfoType> internalValueMap =
        new Internal.EnumLiteMap<SessionInfoType>() {
          @java.lang.Override
          public SessionInfoType findValueByNumber(int number) {
            return SessionInfoType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SessionInfoTypeVerifier.INSTANCE;
  }

  private static final class SessionInfoTypeVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new SessionInfoTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for exactly 0, 1 and 2.
            return SessionInfoType.forNumber(number) != null;
          }
        };

  private final int value;

  private SessionInfoType(int value) {
    this.value = value;
  }

}
