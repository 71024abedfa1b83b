/*
 * One text entry of a display change, with id, header, right-hand header and body text, written by
 * Gson under snake_case keys.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class DisplayField(
    @SerializedName("display_field_id")
    val id: Int,
    @SerializedName("display_field_header")
    val header: String,
    @SerializedName("display_field_text")
    val text: String,
    @SerializedName("display_field_header_right")
    val headerRight: String
)
