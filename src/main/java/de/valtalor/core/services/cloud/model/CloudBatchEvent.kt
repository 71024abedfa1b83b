/*
 * Wraps a list of event maps with one shared field map, so Gson serializes them as a single batch
 * object.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class CloudBatchEvent(
    val events: List<Map<String, Any?>>,
    @SerializedName("common")
    val commonFields: Map<String, Any?>
) {
    /**
     * Fixed marker written as container_type in every serialized batch; it is private with no
     * setter, so callers cannot change it.
     */
    @SerializedName("container_type")
    private val containerType: String = "event_batch"
}
