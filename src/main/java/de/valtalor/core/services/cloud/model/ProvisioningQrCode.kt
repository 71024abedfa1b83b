/*
 * Models the two kinds of provisioning QR code payload, each subclass fixing its provisioning_type
 * to "bulk" or "fleet" through the base constructor.
 */
package de.valtalor.core.services.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ProvisioningQrCode(@Json(name = "provisioning_type") val provisioningType: String) {
    /**
     * The JSON key profile maps to stagingEnvironment; all six fields are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class Bulk(
        @Json(name = "token")
        val token: String,
        @Json(name = "base_url")
        val baseUrl: String,
        @Json(name = "gateway_id")
        val gatewayId: String,
        @Json(name = "customer_id")
        val customerId: String,
        @Json(name = "registration_path")
        val registrationPath: String,
        @Json(name = "profile")
        val stagingEnvironment: String
    ) : ProvisioningQrCode("bulk")

    /**
     * Carries only the URL of the fleet provisioning file.
     */
    @JsonClass(generateAdapter = true)
    data class Fleet(
        @Json(name = "fleet_provisioning_file_url")
        val fleetProvisioningFileUrl: String
    ) : ProvisioningQrCode("fleet")
}
