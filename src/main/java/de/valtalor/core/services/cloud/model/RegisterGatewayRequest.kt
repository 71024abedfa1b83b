/*
 * Request body of three required strings, sent under the snake_case keys shown.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class RegisterGatewayRequest(
    @SerializedName("token") val token: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("gateway_id") val gatewayId: String
)
