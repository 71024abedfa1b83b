package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * A representation of an event for updating device setting desired state.
 * "eventType": a text value, valid only as "device-settings-changed"
 * "data": a [DesiredDeviceSettingsData] object
 */
data class DesiredDeviceSettings(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("desired_settings_data")
    val data: DesiredDeviceSettingsData,
) {
    /**
     * Both strings must match exactly and case-sensitively; anything else is rejected.
     */
    fun isValid(): Boolean = eventType == EVENT_TYPE && data.contentType == MIME_CONTENT_TYPE

    companion object {
        private const val EVENT_TYPE = "device-settings-changed"
        /**
         * Same content type that ConfigData.isValid accepts.
         */
        private const val MIME_CONTENT_TYPE = "application/protobuf+gzip+base64"
    }
}
