/*
 * Extends Field with an integer hint and optional defaultValue, null by default.
 */
package de.valtalor.core.model.field

class TextInputField(
    fieldTitle: String,
    title: Int,
    val hint: Int,
    val defaultValue: String? = null
) :
    Field(fieldTitle, title)
