/*
 * Holds an optional keyboard setup: input mode, theme, minimized state, and alphanumeric and
 * numeric variants for portrait and landscape, all null by default. Equality, hashing and ordering
 * derive from all seven mutable properties.
 */
package de.valtalor.core.model.rule

import de.valtalor.keyboard.companion.AlphanumericVariant
import de.valtalor.keyboard.companion.KeyboardTheme
import de.valtalor.keyboard.companion.NumericVariant
import de.valtalor.keyboard.companion.TextInputKeyboardMode
import java.io.Serializable

data class KeyboardConfiguration(
    var textInputKeyboardMode: TextInputKeyboardMode? = null,
    var keyboardTheme: KeyboardTheme? = null,
    var minimizedKeyboardConfig: MinimizedKeyboardConfig? = null,
    var portraitAlphanumericVariant: AlphanumericVariant? = null,
    var landscapeAlphanumericVariant: AlphanumericVariant? = null,
    var portraitNumericVariant: NumericVariant? = null,
    var landscapeNumericVariant: NumericVariant? = null
) : Serializable, Comparable<KeyboardConfiguration> {
    /**
     * Orders by the generated hash, so changing any property can change an instance's position,
     * and unequal instances with equal hashes compare as 0.
     */
    override fun compareTo(other: KeyboardConfiguration): Int {
        return compareValues(hashCode(), other.hashCode())
    }

    override fun toString(): String {
        // trimMargin strips each line up to its bar and drops the blank first and last lines,
        // leaving one property per line.
        return """
            |KeyboardConfiguration(
            |    textInputKeyboardMode=$textInputKeyboardMode,
            |    keyboardTheme=$keyboardTheme,
            |    minimizedKeyboard=$minimizedKeyboardConfig,
            |    portraitAlphanumericVariant=$portraitAlphanumericVariant,
            |    landscapeAlphanumericVariant=$landscapeAlphanumericVariant,
            |    portraitNumericVariant=$portraitNumericVariant,
            |    landscapeNumericVariant=$landscapeNumericVariant
            |)
        """.trimMargin()
    }
}
