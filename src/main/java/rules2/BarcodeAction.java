/*
 * Maps the wire numbers 0 to 3 for what happens to an unmatched barcode onto enum constants and
 * back, following the protobuf lite enum contract. forNumber is the single lookup: the value map
 * and the verifier both delegate to it, so the accepted numbers are defined in one switch.
 * UNRECOGNIZED has no valid number of its own; it lets a stored number this enum does not know
 * still yield a constant.
 */
package rules2;

import com.google.protobuf.Internal;

/**
 * What happens to a barcode that matched no rule.
 */
public enum BarcodeAction
    implements Internal.EnumLite {
  /**
   * <code>BARCODE_ACTION_INVALID = 0;</code>
   */
  BARCODE_ACTION_INVALID(0),
  /**
   * <code>BARCODE_ACTION_FORWARD = 1;</code>
   */
  BARCODE_ACTION_FORWARD(1),
  /**
   * <code>BARCODE_ACTION_IGNORE = 2;</code>
   */
  BARCODE_ACTION_IGNORE(2),
  /**
   * <code>BARCODE_ACTION_SKIP = 3;</code>
   */
  BARCODE_ACTION_SKIP(3),
  UNRECOGNIZED(-1),
  ;


  public static final int BARCODE_ACTION_INVALID_VALUE = 0;
  public static final int BARCODE_ACTION_FORWARD_VALUE = 1;
  public static final int BARCODE_ACTION_IGNORE_VALUE = 2;
  public static final int BARCODE_ACTION_SKIP_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // Throws rather than returning -1, so UNRECOGNIZED can never be written back as a number.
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
  public static BarcodeAction forNumber(int value) {
    switch (value) {
      case 0: return BARCODE_ACTION_INVALID;
      case 1: return BARCODE_ACTION_FORWARD;
      case 2: return BARCODE_ACTION_IGNORE;
      case 3: return BARCODE_ACTION_SKIP;
      // Every other number, including -1, gives null, not UNRECOGNIZED; forNumber(4) is null, and
      // the verifier then reports 4 as out of range.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<BarcodeAction>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      BarcodeAction> internalValueMap =
        new Internal.EnumLiteMap<BarcodeAction>() {
          @java.lang.Override
          public BarcodeAction findValueByNumber(int number) {
            return BarcodeAction.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return BarcodeActionVerifier.INSTANCE;
  }

  private static final class BarcodeActionVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new BarcodeActionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Adding a case to forNumber widens this range too, with no second list to keep in
            // step.
            return BarcodeAction.forNumber(number) != null;
          }
        };

  private final int value;

  private BarcodeAction(int value) {
    this.value = value;
  }

}
