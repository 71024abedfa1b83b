package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Request to synchronize the timestamp with the cloud.
 *
 * @property netOriginateTimeMs device UNIX timestamp in ms
 */
data class CloudTimeSyncRequest(
    @SerializedName("net_originate_time_ms")
    val netOriginateTimeMs: Long = System.currentTimeMillis(),
)
