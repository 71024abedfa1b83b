/*
 * Empty marker interface with no methods, so any class may implement it.
 */
package de.valtalor.core.model.parsing.tokenizer;

public interface Token {
}
