/*
 * Splits a string into literal text tokens and indicator tokens, an indicator being text inside
 * double braces. A cursor moves forward once: each round emits the text before the next opening
 * pair, then the validated indicator, and jumps past its closing pair. Any text left after the
 * last indicator becomes a final token.
 */
package de.valtalor.core.model.parsing.tokenizer

import android.annotation.SuppressLint

import de.valtalor.core.model.parsing.IndicatorType
import de.valtalor.core.model.parsing.exceptions.TokenizerException

object Tokenizer {

    @SuppressLint("DefaultLocale")
    fun tokenize(text: String): ArrayList<Token> {
        val tokens = ArrayList<Token>()

        var cursor = 0
        while (text.indexOf("{{", cursor) != -1) {

            val indicatorStart = text.indexOf("{{", cursor)
            val indicatorEnd = text.indexOf("}}", indicatorStart) + 2
            // indexOf gives -1 when no closing pair follows, so -1 + 2 = 1 marks an unclosed
            // indicator.
            if (indicatorEnd < 2) {
                throw TokenizerException(String.format("Token parsing failed at %d!", indicatorStart))
            }

            val contentStart = indicatorStart + 2
            val contentEnd = indicatorEnd - 2

            val nestedIndicatorStart = text.indexOf("{{", contentStart)
            // Another opening pair before this closing pair, as in "{{a{{b}}", is rejected as
            // nesting.
            if (nestedIndicatorStart != -1 && indicatorEnd > nestedIndicatorStart) {
                throw TokenizerException(String.format("Token parsing failed at %d!", nestedIndicatorStart))
            }

            val indicatorDiff = indicatorStart - cursor
            if (indicatorDiff > 0) {
                tokens.add(StringToken(text.substring(cursor, indicatorStart)))
            }

            // For "ab{{x}}c": start 2, end 7, so the content is substring(4, 5) = "x".
            val indicatorData = text.substring(contentStart, contentEnd)
            val indicatorType = IndicatorType.findMatch(indicatorData)
                    ?: throw TokenizerException(String.format("Token parsing failed! Invalid indicator at %d!", indicatorStart))

            tokens.add(IndicatorToken(indicatorData, indicatorType))

            cursor = indicatorEnd
        }

        val tailLength = text.length - cursor
        if (tailLength > 0) {
            tokens.add(StringToken(text.substring(cursor)))
        }

        return tokens
    }

}
