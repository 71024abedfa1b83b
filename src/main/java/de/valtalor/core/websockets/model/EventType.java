/*
 * Moshi maps each event type by its @Json name, which differs from the Java name.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum EventType {
    @Json(name = "scan") SCAN_EVENT,
    @Json(name = "scanner_state") SCANNER_STATE_EVENT,
    /**
     * Every name ending in "!" maps to a *_COMMAND constant, and where the bare name also exists
     * it is an event, as with set_tag! and set_tag.
     */
    @Json(name = "feedback!") WORKER_FEEDBACK_COMMAND,
    @Json(name = "button_pressed") BUTTON_PRESS_EVENT,
    @Json(name = "trigger_block!") BUTTON_BLOCKING_COMMAND,
    @Json(name = "display!") DISPLAY_COMMAND,
    @Json(name = "gateway_state!") GATEWAY_STATE_COMMAND,
    @Json(name = "gateway_state") GATEWAY_STATE_EVENT,
    @Json(name = "errors") ERROR_EVENT,
    @Json(name = "scanner_connectivity!") SCANNER_CONNECTIVITY_COMMAND,
    @Json(name = "capture_image!") PHOTO_REPORT_COMMAND,
    @Json(name = "capture_image") PHOTO_REPORT_STATUS_EVENT,
    @Json(name = "set_tag!") SET_DATA_TAG_COMMAND,
    @Json(name = "set_tag") SET_DATA_TAG_EVENT,
}
