/*
 * deviceConfiguration is typed Any?, so Gson maps it without a fixed structure.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class RegisterThingResult(
    @SerializedName("deviceConfiguration") val deviceConfiguration: Any?,
    @SerializedName("thingName") val thingName: String
)
