/*
 * Cloud event kinds, each paired with the string getValue returns. Several strings differ from the
 * constant names, so code must use getValue, not name(), to get that string.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum CloudEventType {
    SCAN("scan"),
    TELEMETRY("telemetry"),
    SCANNER_STATE("scanner_state"),
    DISPLAY_CHANGED("display_changed"),
    WORKER_FEEDBACK_SIGNALED("feedback_signaled"),
    INTRODUCTION("introduction"),
    PHOTO_REPORT("photo_report"),
    PHOTO_ATTACHMENT_CHUNK("photo_report_attachment_chunk_message"),
    CHARGING("charging"),
    GATEWAY_ACTION("gateway_action"),
    /**
     * The value is "freefall", with no underscore, unlike the constant name.
     */
    FREE_FALL("freefall"),
    /**
     * This value uses hyphens and an extra prefix, unlike the snake_case values around it.
     */
    LOG_EXPORT_STATE("iotingestion-gateway-log-export-state"),
    LOG_EXPORT_EVENT("gateway_log_export");

    private final String value;

    CloudEventType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
