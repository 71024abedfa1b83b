/*
 * Enumerates alphanumeric keyboard layout variants, each pairing a code with a separate variant
 * value; codes run 0 to 3 while variant values run -1 to 2.
 */
package de.valtalor.keyboard.companion;

public enum AlphanumericVariant {
  /**
   * The only entry whose variant value is negative.
   */
  ALPHANUMERIC_VARIANT_INVALID(0, -1),
  ALPHANUMERIC_VARIANT_FOUR_ROW(1, 0),
  ALPHANUMERIC_VARIANT_FIVE_ROW_COMPACT(2, 1),
  ALPHANUMERIC_VARIANT_FIVE_ROW_FULL(3, 2);

  private final int code;
  private final int variantValue;

  AlphanumericVariant(int code, int variantValue) {
    this.code = code;
    this.variantValue = variantValue;
  }

  public final int getCode() {
    return code;
  }

  public final int getVariantValue() {
    return variantValue;
  }
}
