/*
 * Holds the labels and API version numbers that name each incoming event and outgoing command on
 * the streams connection, plus a mapping from EventType to its label. Every command label ends in
 * '!' and no event label does, and that suffix is the only thing separating pairs such as
 * gateway_state and gateway_state!. The display command lists three versions, while most other
 * entries give one. Capture image, clear tag and set tag events have a label but no version here.
 */
package de.valtalor.core.websockets.model

object StreamsApiConstants {
    const val EVENT_TYPE_LABEL_KEY = "event_type"

    // ---- Incoming Events
    // Scan event
    const val SCAN_EVENT_API_VERSION = "1.0"
    const val SCAN_EVENT_LABEL = "scan"

    // Scanner state event
    const val SCANNER_STATE_EVENT_API_VERSION = "1.0"
    const val SCANNER_STATE_EVENT_LABEL = "scanner_state"

    // Gateway state event
    const val GATEWAY_STATE_EVENT_API_VERSION = "1.0"
    const val GATEWAY_STATE_EVENT_LABEL = "gateway_state"

    // Button press event
    const val BUTTON_PRESS_EVENT_API_VERSION = "1.0"
    const val BUTTON_PRESS_EVENT_LABEL = "button_pressed"

    // Error event
    const val ERROR_EVENT_API_VERSION = "1.0"
    const val ERROR_EVENT_LABEL = "errors"

    // Capture image event
    const val CAPTURE_IMAGE_EVENT_LABEL = "capture_image"

    // Clear data tag event
    const val CLEAR_DATA_TAG_EVENT_LABEL = "clear_tag"

    // Set data tag event
    const val SET_DATA_TAG_EVENT_LABEL = "set_tag"

    // ---- Outgoing Commands
    // Worker feedback command
    const val WORKER_FEEDBACK_COMMAND_API_VERSION = "1.0"
    const val WORKER_FEEDBACK_COMMAND_LABEL = "feedback!"

    // Button blocking command
    const val BUTTON_BLOCKING_COMMAND_API_VERSION = "1.0"
    const val BUTTON_BLOCKING_COMMAND_LABEL = "trigger_block!"

    // Display command
    val DISPLAY_COMMAND_API_VERSIONS: Array<String> = arrayOf("1.0", "1.1", "1.2")
    const val DISPLAY_COMMAND_LABEL = "display!"

    // Scanner connectivity command
    const val SCANNER_CONNECTIVITY_COMMAND_API_VERSION = "1.0"
    const val SCANNER_CONNECTIVITY_COMMAND_LABEL = "scanner_connectivity!"

    // Gateway state command
    const val GATEWAY_STATE_COMMAND_API_VERSION = "1.0"
    const val GATEWAY_STATE_COMMAND_LABEL = "gateway_state!"

    // Image capture command
    const val CAPTURE_IMAGE_COMMAND_API_VERSION = "1.1"
    const val CAPTURE_IMAGE_COMMAND_LABEL = "capture_image!"

    // Set data tag command
    const val SET_DATA_TAG_API_VERSION = "1.2"
    const val SET_DATA_TAG_COMMAND_LABEL = "set_tag!"

    /**
     * Returns the label for an EventType. The when has no else branch, so a value added to
     * EventType needs its own case here before the code compiles.
     */
    fun eventTypeToCommandLabel(eventType: EventType): String {
        return when (eventType) {
            EventType.SCAN_EVENT -> SCAN_EVENT_LABEL
            EventType.SCANNER_STATE_EVENT -> SCANNER_STATE_EVENT_LABEL
            EventType.WORKER_FEEDBACK_COMMAND -> WORKER_FEEDBACK_COMMAND_LABEL
            EventType.BUTTON_PRESS_EVENT -> BUTTON_PRESS_EVENT_LABEL
            EventType.BUTTON_BLOCKING_COMMAND -> BUTTON_BLOCKING_COMMAND_LABEL
            EventType.DISPLAY_COMMAND -> DISPLAY_COMMAND_LABEL
            EventType.GATEWAY_STATE_COMMAND -> GATEWAY_STATE_COMMAND_LABEL
            EventType.GATEWAY_STATE_EVENT -> GATEWAY_STATE_EVENT_LABEL
            EventType.ERROR_EVENT -> ERROR_EVENT_LABEL
            EventType.SCANNER_CONNECTIVITY_COMMAND -> SCANNER_CONNECTIVITY_COMMAND_LABEL
            // Photo report types use the capture_image labels: the command gets capture_image! and
            // the status event gets capture_image.
            EventType.PHOTO_REPORT_COMMAND -> CAPTURE_IMAGE_COMMAND_LABEL
            EventType.PHOTO_REPORT_STATUS_EVENT -> CAPTURE_IMAGE_EVENT_LABEL
            // The tag command and the tag event differ only by the trailing '!': set_tag! versus
            // set_tag.
            EventType.SET_DATA_TAG_COMMAND -> SET_DATA_TAG_COMMAND_LABEL
            EventType.SET_DATA_TAG_EVENT -> SET_DATA_TAG_EVENT_LABEL
        }
    }
}
