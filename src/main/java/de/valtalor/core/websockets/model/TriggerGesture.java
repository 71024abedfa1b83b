/*
 * Single, double and triple trigger clicks, each serialized by Moshi under its own constant name.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum TriggerGesture {
    @Json(name = "TRIGGER_SINGLE_CLICK") TRIGGER_SINGLE_CLICK,
    @Json(name = "TRIGGER_DOUBLE_CLICK") TRIGGER_DOUBLE_CLICK,
    @Json(name = "TRIGGER_TRIPLE_CLICK") TRIGGER_TRIPLE_CLICK,
}
