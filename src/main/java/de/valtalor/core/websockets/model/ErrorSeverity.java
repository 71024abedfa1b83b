/*
 * Three error severity levels, mapped by Moshi to identically spelled JSON strings.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum ErrorSeverity {
    @Json(name = "WARNING") WARNING,
    @Json(name = "ERROR") ERROR,
    @Json(name = "CRITICAL") CRITICAL,
}
