/*
 * A display field with id, header, text and right-hand header, mapped to snake_case keys. The
 * right-hand header defaults to an empty string when its key is absent.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayField(
    @Json(name = "display_field_id")
    val displayFieldId: Long,
    @Json(name = "display_field_header")
    val displayFieldHeader: String,
    @Json(name = "display_field_text")
    val displayFieldText: String,
    @Json(name = "display_field_header_right")
    val displayFieldHeaderRight: String = ""
)
