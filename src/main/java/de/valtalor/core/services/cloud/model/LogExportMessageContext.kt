/*
 * Optional process id and log tag; Gson drops null fields by default.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class LogExportMessageContext(
    @SerializedName("process_id")
    val processId: Int?,

    @SerializedName("log_tag")
    val logTag: String?
)
