/*
 * Holds a gateway configuration state report for Gson; the action may be null, and the event type
 * defaults to a fixed name unless a caller passes another.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class OtaActualConfig(
    @SerializedName("config_id")
    val configId: String,
    @SerializedName("config_tag")
    val configTag: String,
    @SerializedName("gateway_id")
    val iotThingName: String,
    @SerializedName("action")
    val configAction: OtaActualConfigAction? = null,
    @SerializedName("event_type")
    val eventType: String = "iotingestion-gateway-config-state-received"
)
