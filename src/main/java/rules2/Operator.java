/*
 * Maps the wire numbers 0 to 4 for how a group's conditions are combined onto enum constants and
 * back, following the protobuf lite enum contract. The value map and the verifier both call
 * forNumber, so the switch there alone decides which numbers are accepted. The constants only
 * carry their numbers; no combining logic lives here, and 0 names an invalid operator rather than
 * a default combination.
 */
package rules2;

import com.google.protobuf.Internal;

/**
 * How the conditions of a group are combined.
 */
public enum Operator
    implements Internal.EnumLite {
  /**
   * <code>OPERATOR_INVALID = 0;</code>
   */
  OPERATOR_INVALID(0),
  /**
   * <code>OPERATOR_AND = 1;</code>
   */
  OPERATOR_AND(1),
  /**
   * <code>OPERATOR_NAND = 2;</code>
   */
  OPERATOR_NAND(2),
  /**
   * <code>OPERATOR_OR = 3;</code>
   */
  OPERATOR_OR(3),
  /**
   * <code>OPERATOR_NOR = 4;</code>
   */
  OPERATOR_NOR(4),
  UNRECOGNIZED(-1),
  ;


  public static final int OPERATOR_INVALID_VALUE = 0;
  public static final int OPERATOR_AND_VALUE = 1;
  public static final int OPERATOR_NAND_VALUE = 2;
  public static final int OPERATOR_OR_VALUE = 3;
  public static final int OPERATOR_NOR_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws for UNRECOGNIZED so that -1 is never emitted as an operator number.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Operator forNumber(int value) {
    switch (value) {
      case 0: return OPERATOR_INVALID;
      case 1: return OPERATOR_AND;
      case 2: return OPERATOR_NAND;
      case 3: return OPERATOR_OR;
      case 4: return OPERATOR_NOR;
      // Numbers above 4 or below 0 give null; forNumber(5) is null, and isInRange(5) is therefore
      // false.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Operator>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Operator> internalValueMap =
        new Internal.EnumLiteMap<Operator>() {
          @java.lang.Override
          public Operator findValueByNumber(int number) {
            return Operator.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return OperatorVerifier.INSTANCE;
  }

  private static final class OperatorVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new OperatorVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for exactly 0 to 4.
            return Operator.forNumber(number) != null;
          }
        };

  private final int value;

  private Operator(int value) {
    this.value = value;
  }

}
