/*
 * Classifies a token string by whole-string regex into indicator kinds, each tagged with an
 * IndicatorGroup; findMatch returns the first declared kind that matches, or null.
 */
package de.valtalor.core.model.parsing

enum class IndicatorType(
    private val mRegex: String,
    val indicatorGroup: IndicatorGroup,
    val indicator: String
) {

    LINEFEED_CHARACTER_INDICATOR("^(LF|n)$", IndicatorGroup.KNOWN_CHAR, "LF"),
    TAB_CHARACTER_INDICATOR("^(HT)$", IndicatorGroup.KNOWN_CHAR, "HT"),
    UNICODE_CHARACTER("^(u)[0-9A-Fa-f]{4}$", IndicatorGroup.UNKNOWN_CHAR, "u0000"),
    ENTER_KEY("^(ENTER)$", IndicatorGroup.ACTION, "ENTER"),
    TAB_KEY("^(TAB)$", IndicatorGroup.ACTION, "TAB")
    ;

    fun matches(text: String): Boolean {
        // Compiles the pattern on every call; matches needs the whole text, so "LFx" fails.
        return Regex(mRegex).matches(text)
    }

    companion object {

        fun findMatch(s: String?): IndicatorType? {
            if (s == null) return null
            for (type in values()) {
                if (type.matches(s)) return type
            }
            return null
        }
    }
}
