/*
 * Token carrying an indicator's inner text and its matched type.
 */
package de.valtalor.core.model.parsing.tokenizer

import de.valtalor.core.model.parsing.IndicatorType

data class IndicatorToken(var data: String, var type: IndicatorType) : Token
