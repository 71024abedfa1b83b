/*
 * Reports whether a string matches an IndicatorType, returning VALID with that type or INVALID;
 * enum constants are singletons, so the setters change state every caller shares.
 */
package de.valtalor.core.model.parsing

enum class ParsedValidityType {

    VALID,
    INVALID
    ;

    private var mResId: Int? = null
    private var mType: IndicatorType? = null

    val resId: Int?
        get() = mResId

    val type: IndicatorType?
        get() = mType

    fun setResId(resId: Int?): ParsedValidityType {
        mResId = resId
        return this
    }

    fun setType(type: IndicatorType): ParsedValidityType {
        mType = type
        return this
    }

    companion object {

        fun process(s: String?, excludeActions: Boolean): ParsedValidityType {
            // Null input returns INVALID without touching stored state.
            if (s == null) return INVALID
            for (type in IndicatorType.values()) {
                if (!type.matches(s)) {
                    continue
                }
                // With excludeActions, "ENTER" and "TAB" end INVALID, as no other pattern matches
                // them.
                if (excludeActions && type.indicatorGroup == IndicatorGroup.ACTION) {
                    continue
                }
                return VALID.setType(type)
            }
            return INVALID
        }
    }
}
