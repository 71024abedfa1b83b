/*
 * Maps the wire numbers 0 to 4 for feedback during a continuous scan session onto enum constants
 * and back, following the protobuf lite enum contract. forNumber holds the only number-to-constant
 * switch; the value map and the verifier delegate to it, so the accepted range and the lookup
 * cannot drift apart. The constructor stores each constant's number, which getNumber returns for
 * every constant except UNRECOGNIZED.
 */
package session;

import com.google.protobuf.Internal;

/**
 * Feedback played during a continuous scan session.
 */
public enum FeedbackType2
    implements Internal.EnumLite {
  /**
   * <code>CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID = 0;</code>
   */
  CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID(0),
  /**
   * <code>CONTINUOUS_SCAN_SESSION_FEEDBACK_ACK = 1;</code>
   */
  CONTINUOUS_SCAN_SESSION_FEEDBACK_ACK(1),
  /**
   * <code>CONTINUOUS_SCAN_SESSION_FEEDBACK_NACK = 2;</code>
   */
  CONTINUOUS_SCAN_SESSION_FEEDBACK_NACK(2),
  /**
   * <code>CONTINUOUS_SCAN_SESSION_FEEDBACK_LAST_ACK = 3;</code>
   */
  CONTINUOUS_SCAN_SESSION_FEEDBACK_LAST_ACK(3),
  /**
   * <code>CONTINUOUS_SCAN_SESSION_FEEDBACK_START = 4;</code>
   */
  CONTINUOUS_SCAN_SESSION_FEEDBACK_START(4),
  /**
   * UNRECOGNIZED stands for a number outside 0 to 4; its -1 is never handed out, because getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID_VALUE = 0;
  public static final int CONTINUOUS_SCAN_SESSION_FEEDBACK_ACK_VALUE = 1;
  public static final int CONTINUOUS_SCAN_SESSION_FEEDBACK_NACK_VALUE = 2;
  public static final int CONTINUOUS_SCAN_SESSION_FEEDBACK_LAST_ACK_VALUE = 3;
  public static final int CONTINUOUS_SCAN_SESSION_FEEDBACK_START_VALUE = 4;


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
  public static FeedbackType2 forNumber(int value) {
    switch (value) {
      case 0: return CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID;
      case 1: return CONTINUOUS_SCAN_SESSION_FEEDBACK_ACK;
      case 2: return CONTINUOUS_SCAN_SESSION_FEEDBACK_NACK;
      case 3: return CONTINUOUS_SCAN_SESSION_FEEDBACK_LAST_ACK;
      case 4: return CONTINUOUS_SCAN_SESSION_FEEDBACK_START;
      // Numbers outside 0 to 4 return null; for example forNumber(5) is null, so isInRange(5) is
      // false and internalValueMap finds no value for 5.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<FeedbackType2>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      FeedbackType2> internalValueMap =
        new Internal.EnumLiteMap<FeedbackType2>() {
          @java.lang.Override
          public FeedbackType2 findValueByNumber(int number) {
            // Returns null for an unknown number rather than UNRECOGNIZED, the same as forNumber.
            return FeedbackType2.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return FeedbackType2Verifier.INSTANCE;
  }

  private static final class FeedbackType2Verifier implements
       Internal.EnumVerifier {
          /**
           * One stateless verifier is shared by all callers of internalGetVerifier.
           */
          static final Internal.EnumVerifier           INSTANCE = new FeedbackType2Verifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return FeedbackType2.forNumber(number) != null;
          }
        };

  private final int value;

  private FeedbackType2(int value) {
    this.value = value;
  }

}
