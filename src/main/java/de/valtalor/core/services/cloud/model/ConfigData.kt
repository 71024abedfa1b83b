/*
 * Carries a content type and data string, accepted by isValid only for the exact gzip-base64
 * protobuf type.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("data")
    val data: String,
) {
    fun isValid(): Boolean = contentType == "application/protobuf+gzip+base64"
}
