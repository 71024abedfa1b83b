/*
 * Maps wire numbers onto the feedback constants for a matched barcode under the protobuf lite enum
 * contract, with forNumber as the single lookup that the value map and the verifier share. Only
 * the number 0 is known here, so OPEN_LINK_INVALID is the sole constant that a number can be
 * turned into or read back from.
 */
package rules2;

import com.google.protobuf.Internal;

/**
 * Feedback given for a matched barcode.
 */
public enum OpenLink
    implements Internal.EnumLite {
  /**
   * <code>OPEN_LINK_INVALID = 0;</code>
   */
  OPEN_LINK_INVALID(0),
  UNRECOGNIZED(-1),
  ;


  public static final int OPEN_LINK_INVALID_VALUE = 0;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number; asking for one throws instead of yielding -1.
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
  public static OpenLink forNumber(int value) {
    switch (value) {
      case 0: return OPEN_LINK_INVALID;
      // Any nonzero number gives null, so isInRange is true for 0 alone.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<OpenLink>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      OpenLink> internalValueMap =
        new Internal.EnumLiteMap<OpenLink>() {
          @java.lang.Override
          public OpenLink findValueByNumber(int number) {
            return OpenLink.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return OpenLinkVerifier.INSTANCE;
  }

  private static final class OpenLinkVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new OpenLinkVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return OpenLink.forNumber(number) != null;
          }
        };

  private final int value;

  private OpenLink(int value) {
    this.value = value;
  }

}
