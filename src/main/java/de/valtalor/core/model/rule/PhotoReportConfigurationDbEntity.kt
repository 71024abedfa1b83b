/*
 * Immutable value holding a profile's photo report capture settings; id defaults to null.
 */
package de.valtalor.core.model.rule

data class PhotoReportConfigurationDbEntity(
    val id: Int? = null,
    val profileId: String,
    val jpegQuality: Int,
    val resolution: Int,
    val captureTimeout: Int
) {
    companion object
}
