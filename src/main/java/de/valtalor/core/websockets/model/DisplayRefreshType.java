/*
 * Display refresh modes; each constant's Moshi JSON name matches its Java name exactly.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum DisplayRefreshType {
    @Json(name = "DEFAULT") DEFAULT,
    @Json(name = "FULL_REFRESH") FULL_REFRESH,
    @Json(name = "PARTIAL_REFRESH") PARTIAL_REFRESH,
}
