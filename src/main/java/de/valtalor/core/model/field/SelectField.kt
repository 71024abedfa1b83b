package de.valtalor.core.model.field

import de.valtalor.core.model.rule.RuleElementType

/**
 * Type of UI element.
 */
class SelectField<T : RuleElementType>(fieldTitle: String, title: Int, val values: Array<T>) :
    Field(fieldTitle, title)
