/*
 * Maps the wire numbers 0, 1 and 2 of a session mode to enum entries and back. The value map and
 * the verifier both delegate to forNumber, so an entry added there is accepted by both at once.
 * UNRECOGNIZED has no number of its own and is never produced by forNumber.
 */
package barcode.settings;

import com.google.protobuf.Internal;

/**
 * Kind of continuous scan session.
 */
public enum SessionMode
    implements Internal.EnumLite {
  /**
   * <code>SESSION_MODE_INVALID = 0;</code>
   */
  SESSION_MODE_INVALID(0),
  /**
   * <code>SESSION_MODE_CONTINUOUS = 1;</code>
   */
  SESSION_MODE_CONTINUOUS(1),
  /**
   * <code>SESSION_MODE_ELRELIA = 2;</code>
   */
  SESSION_MODE_ELRELIA(2),
  /**
   * The -1 here is never returned by getNumber and is not accepted by forNumber, so this entry
   * does not survive a conversion to a number and back.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int SESSION_MODE_INVALID_VALUE = 0;
  public static final int SESSION_MODE_CONTINUOUS_VALUE = 1;
  public static final int SESSION_MODE_ELRELIA_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here stops the placeholder -1 from being written out as if it were a session mode
    // number.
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
  public static SessionMode forNumber(int value) {
    switch (value) {
      case 0: return SESSION_MODE_INVALID;
      case 1: return SESSION_MODE_CONTINUOUS;
      case 2: return SESSION_MODE_ELRELIA;
      // Numbers outside 0 to 2 give null, not UNRECOGNIZED; for example, forNumber(5) returns
      // null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SessionMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SessionMode> internalValueMap =
        new Internal.EnumLiteMap<SessionMode>() {
          @java.lang.Override
          public SessionMode findValueByNumber(int number) {
            // This lookup has the same null result for unknown numbers as forNumber.
            return SessionMode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SessionModeVerifier.INSTANCE;
  }

  private static final class SessionModeVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new SessionModeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Range follows forNumber exactly: isInRange(1) is true and isInRange(3) is false.
            return SessionMode.forNumber(number) != null;
          }
        };

  private final int value;

  private SessionMode(int value) {
    this.value = value;
  }

}
