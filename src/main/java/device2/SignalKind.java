/*
 * Maps the protobuf wire numbers of a device signal to enum constants and back. forNumber is the
 * one lookup that both the value map and the verifier forward to, so a new constant needs a new
 * case there as well as its own _VALUE field. Unknown numbers give null from forNumber, while
 * UNRECOGNIZED has no number of its own.
 */
package device2;

import com.google.protobuf.Internal;

/**
 * Signal a device is asked to give.
 */
public enum SignalKind
    implements Internal.EnumLite {
  /**
   * <code>SIGNAL_ACTION_INVALID = 0;</code>
   */
  SIGNAL_ACTION_INVALID(0),
  /**
   * <code>SIGNAL_ACTION_PING = 1;</code>
   */
  SIGNAL_ACTION_PING(1),
  /**
   * -1 is never used as a number: getNumber throws for this constant, and forNumber(-1) returns
   * null.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int SIGNAL_ACTION_INVALID_VALUE = 0;
  public static final int SIGNAL_ACTION_PING_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here keeps -1 from being treated as a real wire number.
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
  public static SignalKind forNumber(int value) {
    // Example: forNumber(1) gives SIGNAL_ACTION_PING, but forNumber(2) gives null, so callers must
    // handle null.
    switch (value) {
      case 0: return SIGNAL_ACTION_INVALID;
      case 1: return SIGNAL_ACTION_PING;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SignalKind>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SignalKind> internalValueMap =
        new Internal.EnumLiteMap<SignalKind>() {
          @java.lang.Override
          public SignalKind findValueByNumber(int number) {
            return SignalKind.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SignalKindVerifier.INSTANCE;
  }

  private static final class SignalKindVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new SignalKindVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it, so 0 passes even though its
            // constant is named invalid.
            return SignalKind.forNumber(number) != null;
          }
        };

  private final int value;

  private SignalKind(int value) {
    this.value = value;
  }

}
