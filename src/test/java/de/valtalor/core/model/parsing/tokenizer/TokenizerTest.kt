/*
 * Checks that Tokenizer.tokenize splits keyboard text into plain StringTokens and IndicatorTokens
 * enclosed in double braces, mapping names like ENTER, LF, TAB or a u-prefixed code to their
 * IndicatorType. Failures throw TokenizerException with a message carrying a character position.
 */
package de.valtalor.core.model.parsing.tokenizer

import de.valtalor.core.model.parsing.IndicatorType
import de.valtalor.core.model.parsing.exceptions.TokenizerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TokenizerTest {

    @Test
    fun splitsKeyboardTextIntoTextAndIndicators() {
        // Text between indicators becomes separate StringTokens, and adjacent indicators produce
        // no empty token between them.
        val tokens = Tokenizer.tokenize("AB{{ENTER}}C{{LF}}{{TAB}}{{u00e9}}D")

        assertEquals(
            listOf(
                StringToken("AB"),
                IndicatorToken("ENTER", IndicatorType.ENTER_KEY),
                StringToken("C"),
                IndicatorToken("LF", IndicatorType.LINEFEED_CHARACTER_INDICATOR),
                IndicatorToken("TAB", IndicatorType.TAB_KEY),
                IndicatorToken("u00e9", IndicatorType.UNICODE_CHARACTER),
                StringToken("D"),
            ),
            tokens,
        )
    }

    @Test
    fun rejectsUnknownAndNestedIndicators() {
        val unknown = assertThrows(TokenizerException::class.java) { Tokenizer.tokenize("x{{u12}}") }
        // "u12" is refused while "u00e9" is accepted; the reported 1 is the index where "{{"
        // starts, after the "x".
        assertEquals("Token parsing failed! Invalid indicator at 1!", unknown.message)

        val nested = assertThrows(TokenizerException::class.java) { Tokenizer.tokenize("a{{x{{y}}") }
        // Index 4 is the second "{{", opened before the first was closed: "a" is at 0, "{{" at
        // 1–2, "x" at 3.
        assertEquals("Token parsing failed at 4!", nested.message)
    }

    @Test
    fun rejectsAnIndicatorThatIsNeverClosed() {
        val unclosed = assertThrows(TokenizerException::class.java) { Tokenizer.tokenize("AB{{ENTER") }
        // Index 2 is where the "{{" that never closes begins.
        assertEquals("Token parsing failed at 2!", unclosed.message)
    }
}
