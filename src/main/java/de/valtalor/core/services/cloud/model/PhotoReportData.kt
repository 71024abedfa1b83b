/*
 * Holds a photo report's text fields and image URLs; id may be absent.
 */
package de.valtalor.core.services.cloud.model

data class PhotoReportData(
    val id: String? = null,
    var title: String,
    val summary: String? = null,
    var description: String? = null,
    val imagesUrls: List<String> = emptyList()
)
