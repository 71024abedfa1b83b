/*
 * Holds a template, its fields, refresh type and duration in milliseconds.
 */
package de.valtalor.core.model.display

data class ScreenTemplateData (
    val templateStructure: ScreenTemplateStructure,
    val fields: List<ScreenTemplateField>,
    val refreshType: RefreshType = RefreshType.DEFAULT,
    val durationMs: Int = 0
)
