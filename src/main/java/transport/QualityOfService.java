/*
 * Maps the three MQTT delivery levels to their wire numbers 0, 1 and 2 and back. forNumber is the
 * single lookup from number to constant. The runtime value map and the range verifier both
 * delegate to it, so a number they accept is exactly one that forNumber resolves. getNumber goes
 * the other way and refuses UNRECOGNIZED.
 */
package transport;

import com.google.protobuf.Internal;

/**
 * MQTT quality of service level.
 */
public enum QualityOfService
    implements Internal.EnumLite {
  /**
   * <code>AT_MOST_ONCE = 0;</code>
   */
  AT_MOST_ONCE(0),
  /**
   * <code>AT_LEAST_ONCE = 1;</code>
   */
  AT_LEAST_ONCE(1),
  /**
   * <code>EXACTLY_ONCE = 2;</code>
   */
  EXACTLY_ONCE(2),
  UNRECOGNIZED(-1),
  ;


  /**
   * Plain int copies of the wire numbers, usable where a compile-time constant is required, such
   * as a switch case label.
   */
  public static final int AT_MOST_ONCE_VALUE = 0;
  public static final int AT_LEAST_ONCE_VALUE = 1;
  public static final int EXACTLY_ONCE_VALUE = 2;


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
  public static QualityOfService forNumber(int value) {
    switch (value) {
      case 0: return AT_MOST_ONCE;
      case 1: return AT_LEAST_ONCE;
      case 2: return EXACTLY_ONCE;
      // Any other number, e.g. 3 or -1, gives null rather than UNRECOGNIZED, so callers must check
      // for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<QualityOfService>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      QualityOfService> internalValueMap =
        new Internal.EnumLiteMap<QualityOfService>() {
          @java.lang.Override
          public QualityOfService findValueByNumber(int number) {
            return QualityOfService.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return QualityOfServiceVerifier.INSTANCE;
  }

  private static final class QualityOfServiceVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new QualityOfServiceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return QualityOfService.forNumber(number) != null;
          }
        };

  /**
   * The wire number passed to the constructor; -1 for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private QualityOfService(int value) {
    this.value = value;
  }

}
