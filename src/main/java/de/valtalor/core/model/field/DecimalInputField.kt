/*
 * Extends Field with an integer hint and passes both titles up.
 */
package de.valtalor.core.model.field

class DecimalInputField(fieldTitle: String, title: Int, val hint: Int): Field(fieldTitle, title) {
}
