/*
 * Protobuf-lite enum for network interface kinds that lists only NETWORK_INTERFACE_INVALID (0)
 * besides UNRECOGNIZED. forNumber accepts only 0; every other number gives null, which the value
 * map passes through and the verifier reports as out of range. getNumber throws for UNRECOGNIZED,
 * so the invalid constant is the only one whose number can be read.
 */
package app.interfaces;

import com.google.protobuf.Internal;

/**
 * Kind of network interface.
 */
public enum NetworkInterface
    implements Internal.EnumLite {
  /**
   * <code>NETWORK_INTERFACE_INVALID = 0;</code>
   */
  NETWORK_INTERFACE_INVALID(0),
  UNRECOGNIZED(-1),
  ;


  public static final int NETWORK_INTERFACE_INVALID_VALUE = 0;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number to give back, so asking for it throws instead of returning
    // -1.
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
  public static NetworkInterface forNumber(int value) {
    switch (value) {
      case 0: return NETWORK_INTERFACE_INVALID;
      // With a single listed value, any nonzero wire number, such as 1, maps to null here and
      // fails isInRange.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<NetworkInterface>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      NetworkInterface> internalValueMap =
        new Internal.EnumLiteMap<NetworkInterface>() {
          @java.lang.Override
          public NetworkInterface findValueByNumber(int number) {
            return NetworkInterface.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return NetworkInterfaceVerifier.INSTANCE;
  }

  private static final class NetworkInterfaceVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new NetworkInterfaceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return NetworkInterface.forNumber(number) != null;
          }
        };

  private final int value;

  private NetworkInterface(int value) {
    this.value = value;
  }

}
