/*
 * One numbered display field with optional left and right headers and body text.
 */
package de.valtalor.core.model.display

data class ScreenTemplateField(
    val id: Int,
    val header: String?,
    val text: String,
    val headerRight: String? = null
)
