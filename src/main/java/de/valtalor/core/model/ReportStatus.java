package de.valtalor.core.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * A possible status value of the report response.
 * Either the report has been requested or it has already been created.
 */
public enum ReportStatus {
    /**
     * Gson and Moshi carry the same wire name, so change both annotations together.
     */
    @SerializedName("report_requested") @Json(name = "report_requested") REPORT_REQUESTED,
    @SerializedName("report_created") @Json(name = "report_created") REPORT_CREATED
}
