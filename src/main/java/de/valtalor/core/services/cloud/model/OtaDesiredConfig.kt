/*
 * Models a desired configuration either as a Proper payload of Gson-mapped id, version and config
 * data, or as an Illegal result that carries only a reason string.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

sealed class OtaDesiredConfig {
    companion object {
        const val MIME_CONTENT_TYPE = "application/protobuf+gzip+base64"
    }

    data class Illegal(val reason: String) : OtaDesiredConfig()

    data class Proper(
        @SerializedName("desired_config_id")
        val desiredConfigId: String,
        @SerializedName("desired_config_version")
        val desiredConfigVersion: String,
        @SerializedName("desired_config_data")
        val desiredConfigData: ConfigData
    ) : OtaDesiredConfig()
}
