/*
 * Maps wire numbers of the test scope field to constants and back: forNumber turns a number into a
 * constant or null, and getNumber turns a constant back into its number. The value map and the
 * verifier both delegate to forNumber, so every lookup agrees. Only 0 is known, and every other
 * number, including -1, yields null.
 */
package testing;

import com.google.protobuf.Internal;

/**
 * Part of the device a production test covers.
 */
public enum TestScope
    implements Internal.EnumLite {
  /**
   * <code>TEST_SCOPE_INVALID = 0;</code>
   */
  TEST_SCOPE_INVALID(0),
  UNRECOGNIZED(-1),
  ;


  public static final int TEST_SCOPE_INVALID_VALUE = 0;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws instead of returning -1.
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
  public static TestScope forNumber(int value) {
    switch (value) {
      case 0: return TEST_SCOPE_INVALID;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TestScope>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TestScope> internalValueMap =
        new Internal.EnumLiteMap<TestScope>() {
          @java.lang.Override
          public TestScope findValueByNumber(int number) {
            return TestScope.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return TestScopeVerifier.INSTANCE;
  }

  private static final class TestScopeVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new TestScopeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0 here; e.g. isInRange(1) is false because forNumber(1) is null.
            return TestScope.forNumber(number) != null;
          }
        };

  private final int value;

  private TestScope(int value) {
    this.value = value;
  }

}
