/*
 * Each constant serializes under both Gson and Moshi to its name with a SCAN_MODE_ prefix, so the
 * JSON names differ from the constant names.
 */
package de.valtalor.core.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * A possible scan mode value.
 */
public enum ScanMode {
    @SerializedName("SCAN_MODE_SINGLE") @Json(name = "SCAN_MODE_SINGLE") SINGLE,
    @SerializedName("SCAN_MODE_CONTINUOUS") @Json(name = "SCAN_MODE_CONTINUOUS") CONTINUOUS,
    @SerializedName("SCAN_MODE_ELRELIA") @Json(name = "SCAN_MODE_ELRELIA") ELRELIA
}
