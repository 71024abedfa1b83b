/*
 * Models the provisioning attributes JSON for Gson: each @SerializedName maps a snake_case key to
 * a property, gateway data nests two levels deep, and only customerId, parentId, station and
 * usecase are declared nullable.
 */
package de.valtalor.core.model.provisioning

import com.google.gson.annotations.SerializedName

data class ProvisioningAttributesFileData(
    @SerializedName("mqtt_endpoint") val mqttEndpoint: String,
    @SerializedName("mqtt_topic_prefix") val mqttTopicPrefix: String,
    @SerializedName("gateway") val gateway: GatewayInfo,
    @SerializedName("provisioning_template") val provisioningTemplate: String,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("parent_id") val parentId: String?
) {
    /**
     * Holds the object under the "gateway" key, which itself wraps the "attributes" object.
     */
    data class GatewayInfo(
        @SerializedName("gateway_id") val gatewayId: String,
        @SerializedName("gateway_name") val gatewayName: String,
        @SerializedName("attributes") val attributes: GatewayAttributes
    ) {
        data class GatewayAttributes(
            @SerializedName("name") val name: String,
            @SerializedName("station") val station: String?,
            @SerializedName("usecase") val usecase: String?
        )
    }
}
