/*
 * Error codes whose JSON names, set by @Json, all start with ERROR_.
 */
package de.valtalor.core.websockets.model;

import com.squareup.moshi.Json;

public enum ErrorCode {
    /**
     * The Java names of these four drop the prefix, so TIMEOUT reads and writes as ERROR_TIMEOUT.
     */
    @Json(name = "ERROR_UNKNOWN") UNKNOWN,
    @Json(name = "ERROR_INVALID_COMMAND") INVALID_COMMAND,
    @Json(name = "ERROR_TIMEOUT") TIMEOUT,
    @Json(name = "ERROR_DEVICE_NOT_FOUND") DEVICE_NOT_FOUND,
    @Json(name = "ERROR_PHOTO_NOT_SUPPORTED") ERROR_PHOTO_NOT_SUPPORTED,
    @Json(name = "ERROR_PHOTO_MODE_DISABLED") ERROR_PHOTO_MODE_DISABLED,
    @Json(name = "ERROR_PHOTO_REPORT_CANCELLED") ERROR_PHOTO_REPORT_CANCELLED,
    @Json(name = "ERROR_SET_TAG_NOT_SUPPORTED") ERROR_SET_TAG_NOT_SUPPORTED,
}
