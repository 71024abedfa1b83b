/*
 * Protobuf-lite enum of firmware deployment modes, with wire numbers 0 to 4 plus UNRECOGNIZED.
 * forNumber maps a wire number to its constant and returns null for any other number. The value
 * map and the verifier both delegate to forNumber, so a number is in range exactly when forNumber
 * knows it. getNumber returns the wire number of a listed constant but throws for UNRECOGNIZED, so
 * its -1 can never be read through getNumber.
 */
package app.firmware.proto;

import com.google.protobuf.Internal;

/**
 * When a firmware update is deployed.
 */
public enum Deployment
    implements Internal.EnumLite {
  /**
   * <code>DEPLOYMENT_INVALID = 0;</code>
   */
  DEPLOYMENT_INVALID(0),
  /**
   * <code>DEPLOYMENT_NEXT_RESET = 1;</code>
   */
  DEPLOYMENT_NEXT_RESET(1),
  /**
   * <code>DEPLOYMENT_USER_GUIDED = 2;</code>
   */
  DEPLOYMENT_USER_GUIDED(2),
  /**
   * <code>DEPLOYMENT_INSTANT = 3;</code>
   */
  DEPLOYMENT_INSTANT(3),
  /**
   * <code>DEPLOYMENT_NO_DEPLOY = 4;</code>
   */
  DEPLOYMENT_NO_DEPLOY(4),
  /**
   * Stands for a wire number this enum does not list. forNumber never returns it; unknown numbers
   * give null instead.
   */
  UNRECOGNIZED(-1),
  ;


  public static final int DEPLOYMENT_INVALID_VALUE = 0;
  public static final int DEPLOYMENT_NEXT_RESET_VALUE = 1;
  public static final int DEPLOYMENT_USER_GUIDED_VALUE = 2;
  public static final int DEPLOYMENT_INSTANT_VALUE = 3;
  public static final int DEPLOYMENT_NO_DEPLOY_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking for it throws IllegalArgumentException
    // instead of returning -1.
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
  public static Deployment forNumber(int value) {
    switch (value) {
      case 0: return DEPLOYMENT_INVALID;
      case 1: return DEPLOYMENT_NEXT_RESET;
      case 2: return DEPLOYMENT_USER_GUIDED;
      case 3: return DEPLOYMENT_INSTANT;
      case 4: return DEPLOYMENT_NO_DEPLOY;
      // For example, forNumber(7) returns null, so findValueByNumber(7) is null and isInRange(7)
      // is false.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Deployment>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Deployment> internalValueMap =
        new Internal.EnumLiteMap<Deployment>() {
          @java.lang.Override
          public Deployment findValueByNumber(int number) {
            return Deployment.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return DeploymentVerifier.INSTANCE;
  }

  private static final class DeploymentVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new DeploymentVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return Deployment.forNumber(number) != null;
          }
        };

  private final int value;

  private Deployment(int value) {
    this.value = value;
  }

}
