/*
 * Extends Field with a boolean isDefaultState fixed at construction.
 */
package de.valtalor.core.model.field

class SwitchField(fieldTitle: String, title: Int, val isDefaultState: Boolean) :
    Field(fieldTitle, title)
