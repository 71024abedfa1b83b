package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Move action payload
 * @property value ID of the destination level
 */
internal data class MovePayload(
    @SerializedName("destination_level_id")
    override val value: String
) : ActionPayload(value)
