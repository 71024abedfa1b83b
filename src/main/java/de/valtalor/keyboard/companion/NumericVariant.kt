package de.valtalor.keyboard.companion

enum class NumericVariant(
  val code: Int,
  val variantValue: Int
) {
  NUMERIC_VARIANT_INVALID(0, -1),
  NUMERIC_VARIANT_FOUR_ROW(1, 0),
  NUMERIC_VARIANT_SINGLE_ROW(2, 1);

  companion object {
    /**
     * Matches on variantValue, not code: 1 gives NUMERIC_VARIANT_SINGLE_ROW, -1 gives INVALID, and
     * null or an unknown value gives null.
     */
    fun toNumericVariant(integer: Int?): NumericVariant? {
      return values().find { it.variantValue == integer }
    }
  }
}
