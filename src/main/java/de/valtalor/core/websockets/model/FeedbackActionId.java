/*
 * Feedback actions, one positive, one negative and three special colours; each JSON name equals
 * its constant name.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum FeedbackActionId {
    @Json(name = "FEEDBACK_POSITIVE") FEEDBACK_POSITIVE,
    @Json(name = "FEEDBACK_NEGATIVE") FEEDBACK_NEGATIVE,
    @Json(name = "FEEDBACK_SPECIAL_YELLOW") FEEDBACK_SPECIAL_YELLOW,
    @Json(name = "FEEDBACK_SPECIAL_PURPLE") FEEDBACK_SPECIAL_PURPLE,
    @Json(name = "FEEDBACK_SPECIAL_CYAN") FEEDBACK_SPECIAL_CYAN,
}
