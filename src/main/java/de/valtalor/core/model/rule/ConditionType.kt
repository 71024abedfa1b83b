/*
 * Lists the kinds of condition, each with a fixed integer code that from maps back to its
 * constant.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.EnumType

enum class ConditionType(override val code: Int) : RuleElementType {
  UNSUPPORTED_CONDITION(-1),

  EQUALS(0x00),
  CONTAINS(0x01),
  MATCHES(0x02),
  LENGTH_EQUALS(0x03),
  ON_EVENT(0x04),

  SYMBOLOGY_EQUALS(0x05),
  SYMBOLOGY_NOT_EQUALS(0x06),

  BUTTON_ID_EQUALS(0x07),

  LENGTH_IN_RANGE(0x08),
  CONTAINS_AT_POSITION(0x09),
  STARTS_WITH(0x0A),
  STARTS_WITH_ONE_OF(0x0B);

  companion object : EnumType<ConditionType> {
    /**
     * Scans every constant in order, and an unknown code throws instead of falling back, so only
     * -1 yields UNSUPPORTED_CONDITION.
     */
    override fun from(code: Int): ConditionType {
      return values().firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("could not instance of ConditionType for $code")
    }
  }
}
