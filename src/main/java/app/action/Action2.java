package app.action;

import com.google.protobuf.Internal;

/**
 * Action a batch runs.
 */
public enum Action2
    implements Internal.EnumLite {
  /**
   * <code>ACTION_INVALID = 0;</code>
   */
  ACTION_INVALID(0),
  UNRECOGNIZED(-1),
  ;


  public static final int ACTION_INVALID_VALUE = 0;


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
  public static Action2 forNumber(int value) {
    switch (value) {
      case 0: return ACTION_INVALID;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Action2>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Action2> internalValueMap =
        new Internal.EnumLiteMap<Action2>() {
          @java.lang.Override
          public Action2 findValueByNumber(int number) {
            return Action2.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return Action2Verifier.INSTANCE;
  }

  private static final class Action2Verifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new Action2Verifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return Action2.forNumber(number) != null;
          }
        };

  private final int value;

  private Action2(int value) {
    this.value = value;
  }

}
