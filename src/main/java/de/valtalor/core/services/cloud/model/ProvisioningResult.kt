/*
 * Gson model of a provisioning response. Every field is nullable, so absent keys become null.
 * thingName is read from "certificate_common_name", and the var fields can be changed after
 * parsing.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName
import de.valtalor.core.services.cloud.model.gatewayinfo.GatewayInfo

data class ProvisioningResult(
    @SerializedName("error") val error: String?,
    @SerializedName("certificate_common_name") val thingName: String? = null,
    @SerializedName("gateway") val gateway: GatewayInfo? = null,
    @SerializedName("pkcs12") var pkcs12: String? = null,
    @SerializedName("mqtt_topic_prefix") val mqttTopicPrefix: String? = null,
    @SerializedName("mqtt_endpoint") var mqttEndpoint: String? = null,
    @SerializedName("customer_id") var customerId: String? = null
)
