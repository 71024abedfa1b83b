/*
 * Holds a certificate response: id, PEM certificate, PEM private key and ownership token, read by
 * Gson. The JSON key privateKey maps to privateKeyPem.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class CertResult(
    @SerializedName("certificateId") val certificateId: String,
    @SerializedName("certificatePem") val certificatePem: String,
    @SerializedName("privateKey") val privateKeyPem: String,
    @SerializedName("certificateOwnershipToken") val certificateOwnershipToken: String
)
