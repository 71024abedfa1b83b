/*
 * Token holding literal text found outside any indicator braces.
 */
package de.valtalor.core.model.parsing.tokenizer

data class StringToken(var text: String) : Token
