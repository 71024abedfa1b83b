/*
 * Converts the wire numbers of the default-feedback switch to DISABLED or ENABLED and back. The
 * anonymous value map and the verifier both call forNumber, which keeps their answers the same.
 * getNumber throws for UNRECOGNIZED.
 */
package haptic;

import com.google.protobuf.Internal;

/**
 * Whether the default feedback sequence plays.
 */
public enum SequenceMode
    implements Internal.EnumLite {
  /**
   * <code>DISABLED = 0;</code>
   */
  DISABLED(0),
  /**
   * <code>ENABLED = 1;</code>
   */
  ENABLED(1),
  /**
   * UNRECOGNIZED holds -1, yet getNumber throws for it and forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;


  /**
   * These int constants repeat the constructor arguments, and they can serve as case labels.
   */
  public static final int DISABLED_VALUE = 0;
  public static final int ENABLED_VALUE = 1;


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
  public static SequenceMode forNumber(int value) {
    // Example: forNumber(0) gives DISABLED and forNumber(1) gives ENABLED. Any other number, such
    // as 5, gives null rather than UNRECOGNIZED.
    switch (value) {
      case 0: return DISABLED;
      case 1: return ENABLED;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SequenceMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * This map is built once when the class loads, and every lookup forwards to forNumber.
   */
  private static final Internal.EnumLiteMap<
      SequenceMode> internalValueMap =
        new Internal.EnumLiteMap<SequenceMode>() {
          @java.lang.Override
          public SequenceMode findValueByNumber(int number) {
            return SequenceMode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SequenceModeVerifier.INSTANCE;
  }

  private static final class SequenceModeVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new SequenceModeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // The verifier accepts 0 and 1 only, because every other number makes forNumber return
            // null.
            return SequenceMode.forNumber(number) != null;
          }
        };

  private final int value;

  private SequenceMode(int value) {
    this.value = value;
  }

}
