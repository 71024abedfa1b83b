package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Response to [CloudTimeSyncRequest].
 *
 * @property eventType type of the event
 * @property netOriginateTimeMs device UNIX timestamp in ms sent with [CloudTimeSyncRequest]
 * @property netReceiveTimeMs cloud UNIX timestamp in ms when the [CloudTimeSyncRequest] was received
 */
data class CloudTimeSyncResponse(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("net_originate_time_ms")
    val netOriginateTimeMs: Long,
    @SerializedName("net_receive_time_ms")
    val netReceiveTimeMs: Long,
)
