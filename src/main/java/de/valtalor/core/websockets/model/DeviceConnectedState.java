/*
 * Two connection states, each mapped by Moshi to its identical JSON string.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum DeviceConnectedState {
    @Json(name = "STATE_CONNECTED") STATE_CONNECTED,
    @Json(name = "STATE_DISCONNECTED") STATE_DISCONNECTED
}
