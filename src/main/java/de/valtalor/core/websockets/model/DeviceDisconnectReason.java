/*
 * Its only constant, UNKNOWN, maps to the JSON string "UNKNOWN" through Moshi.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum DeviceDisconnectReason {
    @Json(name = "UNKNOWN") UNKNOWN
}
