/*
 * Display template identifiers whose explicit @Json names keep the JSON text fixed even if a
 * constant is renamed.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum DisplayTemplateId {
    @Json(name = "PG1") PG1,
    @Json(name = "PG1A") PG1A,
    @Json(name = "PG2") PG2,
    @Json(name = "PG2A") PG2A,
    @Json(name = "PG3") PG3,
    @Json(name = "PG1C") PG1C,
    @Json(name = "PG2C") PG2C,
    @Json(name = "PG1E") PG1E,
    @Json(name = "PG2E") PG2E,
    @Json(name = "PG1I") PG1I,
    @Json(name = "PG2I") PG2I,
}
