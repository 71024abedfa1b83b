/*
 * Request that pairs a certificate ownership token with gateway parameters.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class RegisterThingRequest(
    @SerializedName("certificateOwnershipToken") val certificateOwnershipToken: String,
    @SerializedName("parameters") val parameters: Parameters
) {

    data class Parameters(
        @SerializedName("gateway_physical_id") val gatewayPhysicalId: String,
        @SerializedName("current_gateway_id") val currentThingName: String?,
        @SerializedName("parent_id") val parentId: String?
    )
}
