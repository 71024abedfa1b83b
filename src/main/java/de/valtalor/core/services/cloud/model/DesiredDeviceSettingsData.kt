package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 *  "contentType": a text value for the application/mime type for the data contained
 *  "encodedBinaryData": a text value holding the encoded binary data
 */
data class DesiredDeviceSettingsData(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("data")
    val encodedBinaryData: String,
)
