/*
 * Maps the wire numbers of a protobuf-lite enum to constants and back. forNumber is the single
 * lookup: the value map and the verifier both delegate to it, so numbers other than 0 and 1 give
 * null from the map and false from the verifier. UNRECOGNIZED has no number of its own; it stands
 * for a value outside that set, and asking for its number throws.
 */
package connection2;

import com.google.protobuf.Internal;

/**
 * Protocol the device uses to reconnect.
 */
public enum ReconnectionProtocol
    implements Internal.EnumLite {
  /**
   * <code>RECONNECTION_PROTOCOL_INVALID = 0;</code>
   */
  RECONNECTION_PROTOCOL_INVALID(0),
  /**
   * <code>RECONNECTION_PROTOCOL_V1 = 1;</code>
   */
  RECONNECTION_PROTOCOL_V1(1),
  /**
   * The -1 here is never matched by forNumber, so forNumber(-1) returns null rather than this
   * constant.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int RECONNECTION_PROTOCOL_INVALID_VALUE = 0;
  public static final int RECONNECTION_PROTOCOL_V1_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here keeps the -1 placeholder from ever being handed out as if it were a real wire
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
  public static ReconnectionProtocol forNumber(int value) {
    // Example: forNumber(1) gives RECONNECTION_PROTOCOL_V1, while forNumber(2) or forNumber(-1)
    // fall to default and give null.
    switch (value) {
      case 0: return RECONNECTION_PROTOCOL_INVALID;
      case 1: return RECONNECTION_PROTOCOL_V1;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ReconnectionProtocol>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ReconnectionProtocol> internalValueMap =
        new Internal.EnumLiteMap<ReconnectionProtocol>() {
          @java.lang.Override
          public ReconnectionProtocol findValueByNumber(int number) {
            return ReconnectionProtocol.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return ReconnectionProtocolVerifier.INSTANCE;
  }

  private static final class ReconnectionProtocolVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ReconnectionProtocolVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant, which here means only
            // 0 or 1.
            return ReconnectionProtocol.forNumber(number) != null;
          }
        };

  /**
   * The wire number given in each constant's declaration, returned by getNumber.
   */
  private final int value;

  private ReconnectionProtocol(int value) {
    this.value = value;
  }

}
