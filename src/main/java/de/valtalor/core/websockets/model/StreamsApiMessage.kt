/*
 * Models every message of the streams API as one sealed hierarchy of Moshi-serialized data
 * classes, each pinning its own event_type through the base constructor. Classes that the program
 * builds itself default the event id to a random UUID and the creation time to the current epoch
 * milliseconds, while classes with no such defaults need those values in the JSON. Each class's
 * validate runs all of its Valiktor checks on one Validator, then throws a single
 * ConstraintViolationException holding every collected violation. A caller may first run
 * ensureConstrained, which returns a copy with over-long text shortened, so that validate does not
 * reject that text for its length.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.ReportStatus
import de.valtalor.core.model.ScanMode
import de.valtalor.core.websockets.util.SingleToList

import java.util.UUID

import org.valiktor.ConstraintViolationException
import org.valiktor.Validator
import org.valiktor.functions.hasSize
import org.valiktor.functions.isBetween
import org.valiktor.functions.isEqualTo
import org.valiktor.functions.isGreaterThanOrEqualTo
import org.valiktor.functions.isIn
import org.valiktor.functions.isNotNull
import org.valiktor.functions.validateForEach

/**
 * Root of the message types: the event type is fixed by each subclass and serialized under
 * "event_type", and each validate checks it against the expected constant. A switch over a
 * StreamsApiMessage can therefore cover every subclass below.
 */
@Suppress("PropertyName")
sealed class StreamsApiMessage(
    @Json(name = "event_type")
    val eventType: EventType
) {

    /**
     * Each subclass either defaults this to the one version its validate accepts or leaves it
     * required, and validate checks it against a fixed value or, for DisplayCommand, a set of
     * values.
     */
    abstract val apiVersion: String

    /**
     * Outbound types default this to a fresh random UUID string, so two messages built with
     * defaults get different ids.
     */
    abstract val eventId: String

    /**
     * Defaults in subclasses use System.currentTimeMillis(), so the value is epoch milliseconds
     * taken when the object is constructed, not when it is sent.
     */
    abstract val timeCreated: Long

    /**
     * The base version returns the same instance unchanged; only ScanEvent and ErrorEvent override
     * it to shorten text. Calling it before validate keeps over-long text from being rejected.
     */
    open fun ensureConstrained(): StreamsApiMessage = this

    /**
     * Implementations gather every failed constraint before throwing, so one call reports all
     * problems at once rather than stopping at the first.
     */
    abstract fun validate()

    /**
     * Carries one scanned code from a device through a gateway. The scan code, both serials and
     * the scan mode have no defaults and must be given, while duration, temperature and model are
     * optional.
     */
    @JsonClass(generateAdapter = true)
    data class ScanEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "scan_duration")
        val scanDuration: Double? = null,
        @Json(name = "device_temperature")
        val deviceTemperature: Float? = null,
        @Json(name = "scan_code")
        val scanCode: String,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "device_model")
        val deviceModel: String? = null,
        @Json(name = "scan_mode")
        val scanMode: ScanMode,
        @Json(name = "scan_bytes")
        val scanBytes: String
    ) : StreamsApiMessage(EventType.SCAN_EVENT) {

        // Cuts the scan code down to the length that validation accepts
        override fun ensureConstrained(): StreamsApiMessage {
            // take(2000) keeps at most the first 2000 characters and leaves shorter codes as they
            // are, e.g. a 2500-character code becomes 2000 characters, which meets the upper bound
            // of the size check in validate. An empty code stays empty and still fails that check.
            val truncatedCode = scanCode.take(2000)
            return copy(scanCode = truncatedCode)
        }

        // Checks version "1.0", the event type, id, creation time, code length and both serials;
        // deviceModel, scanDuration and deviceTemperature are not checked.
        override fun validate() {
            val validator = Validator(this)
            validator.validate(ScanEvent::apiVersion).isEqualTo("1.0")
            validator.validate(ScanEvent::eventType).isEqualTo(EventType.SCAN_EVENT)
            isValidEventId(validator.validate(ScanEvent::eventId))
            isValidTimeCreated(validator.validate(ScanEvent::timeCreated))
            // A code longer than 2000 characters fails here unless ensureConstrained was called
            // first.
            validator.validate(ScanEvent::scanCode).hasSize(1, 2000)
            isValidSerial(validator.validate(ScanEvent::deviceSerial))
            isValidSerial(validator.validate(ScanEvent::gatewaySerial))

            // Throwing only after all checks means the exception lists every violation found
            // above, not just the first.
            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }

        companion object {

            const val MISSING_SCANNER_SERIAL_PLACEHOLDER =
                "<Missing Scanner Serial Number Data>"
        }
    }

    /**
     * Reports a button gesture on a device; gatewaySerial may be null, unlike in ScanEvent.
     */
    @JsonClass(generateAdapter = true)
    data class ButtonPressEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String? = null,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "trigger_gesture")
        val triggerGesture: TriggerGesture
    ) : StreamsApiMessage(EventType.BUTTON_PRESS_EVENT) {

        override fun validate() {
            val validator = Validator(this)
            validator.validate(ButtonPressEvent::apiVersion).isEqualTo("1.0")
            validator.validate(ButtonPressEvent::eventType).isEqualTo(EventType.BUTTON_PRESS_EVENT)
            isValidEventId(validator.validate(ButtonPressEvent::eventId))
            isValidTimeCreated(validator.validate(ButtonPressEvent::timeCreated))
            isValidSerial(validator.validate(ButtonPressEvent::gatewaySerial))
            isValidSerial(validator.validate(ButtonPressEvent::deviceSerial))
            // Only the double and triple click gestures are accepted here; any other
            // TriggerGesture value adds a violation.
            validator.validate(ButtonPressEvent::triggerGesture).isIn(
                TriggerGesture.TRIGGER_DOUBLE_CLICK,
                TriggerGesture.TRIGGER_TRIPLE_CLICK
            )
            isValidSerial(validator.validate(ButtonPressEvent::gatewaySerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Arrives from outside, so version, id and time have no defaults and must be present in the
     * JSON; the report text fields are optional.
     */
    @JsonClass(generateAdapter = true)
    data class PhotoReportCommand(
        @Json(name = "api_version")
        override val apiVersion: String,
        @Json(name = "event_id")
        override val eventId: String,
        @Json(name = "time_created")
        override val timeCreated: Long,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "resolution")
        val resolution: ImageResolution,
        @Json(name = "encoding_quality")
        val encodingQuality: Long,
        @Json(name = "timeout")
        val timeout: Long,
        @Json(name = "report_title")
        val title: String? = null,
        @Json(name = "report_summary")
        val summary: String? = null,
        @Json(name = "report_description")
        val description: String? = null
    ) : StreamsApiMessage(EventType.PHOTO_REPORT_COMMAND) {

        /**
         * Unlike most types, this one expects version "1.1".
         */
        override fun validate() {
            val validator = Validator(this)

            validator.validate(PhotoReportCommand::eventType).isEqualTo(EventType.PHOTO_REPORT_COMMAND)
            validator.validate(PhotoReportCommand::apiVersion).isEqualTo("1.1")

            isValidEventId(validator.validate(PhotoReportCommand::eventId))
            isValidTimeCreated(validator.validate(PhotoReportCommand::timeCreated))
            isValidSerial(validator.validate(PhotoReportCommand::deviceSerial))
            isValidSerial(validator.validate(PhotoReportCommand::gatewaySerial))
            // Quality must lie in 1..100 and timeout in 300..30000 inclusive, e.g. a timeout of
            // 299 or 30001 fails while 300 passes.
            validator.validate(PhotoReportCommand::encodingQuality).isBetween(1L, 100L)
            validator.validate(PhotoReportCommand::timeout).isBetween(300L, 30_000L)
            // Valiktor's hasSize treats null as valid, so an absent title, summary or description
            // passes, while an empty string fails the minimum of 1.
            validator.validate(PhotoReportCommand::title).hasSize(1, 128)

            validator.validate(PhotoReportCommand::summary).hasSize(1, 500)

            validator.validate(PhotoReportCommand::description).hasSize(1, 4000)

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Status report for a photo report command, repeating its device, gateway, resolution, quality
     * and timeout along with a report status and an optional report id. The title, summary and
     * description have no defaults, so they must be passed explicitly, even if null.
     */
    @JsonClass(generateAdapter = true)
    data class PhotoReportStatusEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.1",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "resolution")
        val resolution: ImageResolution,
        @Json(name = "encoding_quality")
        val encodingQuality: Long,
        @Json(name = "timeout")
        val timeout: Long,
        @Json(name = "report_status")
        val status: ReportStatus,
        @Json(name = "report_id")
        val reportId: String? = null,
        @Json(name = "report_title")
        val title: String?,
        @Json(name = "report_summary")
        val summary: String?,
        @Json(name = "report_description")
        val description: String?
    ) : StreamsApiMessage(EventType.PHOTO_REPORT_STATUS_EVENT) {

        /**
         * Uses the same bounds as PhotoReportCommand, but each optional field is checked only when
         * it is non-null.
         */
        override fun validate() {
            val validator = Validator(this)

            validator.validate(PhotoReportStatusEvent::eventType).isEqualTo(EventType.PHOTO_REPORT_STATUS_EVENT)
            validator.validate(PhotoReportStatusEvent::apiVersion).isEqualTo("1.1")

            isValidEventId(validator.validate(PhotoReportStatusEvent::eventId))
            isValidTimeCreated(validator.validate(PhotoReportStatusEvent::timeCreated))
            isValidSerial(validator.validate(PhotoReportStatusEvent::deviceSerial))
            isValidSerial(validator.validate(PhotoReportStatusEvent::gatewaySerial))
            validator.validate(PhotoReportStatusEvent::encodingQuality).isBetween(1L, 100L)
            validator.validate(PhotoReportStatusEvent::timeout).isBetween(300L, 30_000L)

            // The report id, when given, is held to the same rule as a serial number.
            if (reportId != null) {
                isValidSerial(validator.validate(PhotoReportStatusEvent::reportId))
            }

            if (title != null) {
                validator.validate(PhotoReportStatusEvent::title).hasSize(1, 128)
            }

            if (summary != null) {
                validator.validate(PhotoReportStatusEvent::summary).hasSize(1, 500)
            }

            if (description != null) {
                validator.validate(PhotoReportStatusEvent::description).hasSize(1, 4000)
            }

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Sends display content to a device. The version must be supplied, while the refresh type, the
     * field list and the validity duration of 0 have defaults.
     */
    @JsonClass(generateAdapter = true)
    data class DisplayCommand(
        @Json(name = "api_version")
        override val apiVersion: String,
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "time_validity_duration")
        val timeValidityDuration: Long = 0L,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "display_template_id")
        val displayTemplateId: DisplayTemplateId,
        @Json(name = "display_refresh_type")
        val displayRefreshType: DisplayRefreshType = DisplayRefreshType.DEFAULT,
        @Json(name = "display_fields")
        val displayFields: List<DisplayField> = emptyList(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String? = null
    ) : StreamsApiMessage(EventType.DISPLAY_COMMAND) {
        override fun validate() {
            val validator = Validator(this)

            // The spread operator passes every element of the constant array to isIn, so any
            // version listed there is accepted.
            validator.validate(DisplayCommand::apiVersion).isIn(
                *StreamsApiConstants.DISPLAY_COMMAND_API_VERSIONS
            )
            validator.validate(DisplayCommand::eventType).isEqualTo(EventType.DISPLAY_COMMAND)
            isValidEventId(validator.validate(DisplayCommand::eventId))
            isValidTimeCreated(validator.validate(DisplayCommand::timeCreated))
            // Zero, the default, passes; only negative durations fail.
            validator.validate(DisplayCommand::timeValidityDuration).isGreaterThanOrEqualTo(0L)
            isValidSerial(validator.validate(DisplayCommand::deviceSerial))
            // At most 12 display fields are allowed; an empty list passes.
            validator.validate(DisplayCommand::displayFields).hasSize(0, 12)
            // Each field's violations are reported under "displayFields[index]."
            validator.validate(DisplayCommand::displayFields).validateForEach {
                // Each field's id must be at least 1, its header and right header at most 40
                // characters and its text at most 80, e.g. an 81-character text adds a violation
                // for that field alone.
                validate(DisplayField::displayFieldId).isGreaterThanOrEqualTo(1L)
                validate(DisplayField::displayFieldHeader).hasSize(0, 40)
                validate(DisplayField::displayFieldText).hasSize(0, 80)
                validate(DisplayField::displayFieldHeaderRight).hasSize(0, 40)
            }
            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Blocks or unblocks button gestures on one device, with the block state required and both
     * gesture lists defaulting to empty.
     */
    @JsonClass(generateAdapter = true)
    data class ButtonBlockingCommand(
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "time_validity_duration")
        val timeValidityDuration: Long = 0,
        @Json(name = "trigger_block_gesture_list")
        val triggerBlockGestureList: List<TriggerGesture> = emptyList(),
        @Json(name = "trigger_unblock_gesture_list")
        val triggerUnblockGestureList: List<TriggerGesture> = emptyList(),
        @Json(name = "trigger_block_state")
        val triggerBlockState: Boolean
    ) : StreamsApiMessage(EventType.BUTTON_BLOCKING_COMMAND) {
        override fun validate() {
            val validator = Validator(this)

            validator.validate(ButtonBlockingCommand::apiVersion).isEqualTo("1.0")
            validator.validate(ButtonBlockingCommand::eventType).isEqualTo(EventType.BUTTON_BLOCKING_COMMAND)
            isValidEventId(validator.validate(ButtonBlockingCommand::eventId))
            isValidTimeCreated(validator.validate(ButtonBlockingCommand::timeCreated))
            isValidSerial(validator.validate(ButtonBlockingCommand::deviceSerial))
            validator.validate(ButtonBlockingCommand::timeValidityDuration).isGreaterThanOrEqualTo(0L)
            // Each gesture list may hold 0 to 15 entries, checked separately, so 15 block and 15
            // unblock gestures together still pass.
            validator.validate(ButtonBlockingCommand::triggerBlockGestureList).hasSize(0, 15)
            validator.validate(ButtonBlockingCommand::triggerUnblockGestureList).hasSize(0, 15)

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class GatewayStateEvent(
        @Transient
        val deviceVisibilityInfo: DeviceVisibilityInfo? = null,
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "gateway_app_version")
        val gatewayAppVersion: String? = deviceVisibilityInfo?.appVersion,
        @Json(name = "device_connected_list")
        val deviceConnectedList: List<Device> =
            deviceVisibilityInfo?.deviceInfo?.let {
                /**
                 * When device info is present the list holds exactly one Device built from it with
                 * the battery level taken from the visibility info; otherwise the elvis operator
                 * yields an empty list.
                 */
                listOf(
                    Device(
                        it,
                        deviceBatteryLevel = deviceVisibilityInfo.batteryLevel?.batteryLevel
                    )
                )
            } ?: emptyList(),
        @Json(name = "event_reference_id")
        val eventReferenceId: String? = null
    ) : StreamsApiMessage(EventType.GATEWAY_STATE_EVENT) {
        // Version must be "1.0"; the event reference id is held to the same rule as the event id.
        override fun validate() {
            val validator = Validator(this)

            validator.validate(GatewayStateEvent::apiVersion).isEqualTo("1.0")
            validator.validate(GatewayStateEvent::eventType).isEqualTo(EventType.GATEWAY_STATE_EVENT)
            isValidEventId(validator.validate(GatewayStateEvent::eventId))
            isValidTimeCreated(validator.validate(GatewayStateEvent::timeCreated))
            // The reference id goes through the same event-id check as eventId.
            isValidEventId(validator.validate(GatewayStateEvent::eventReferenceId))
            isValidSerial(validator.validate(GatewayStateEvent::gatewaySerial))
            validator.validate(GatewayStateEvent::gatewayAppVersion).hasSize(1, 128)
            // Up to 50 devices are allowed; each device's serial, firmware version, model and
            // manufacturer must be 1 to 128 characters.
            validator.validate(GatewayStateEvent::deviceConnectedList).hasSize(0, 50)
            validator.validate(GatewayStateEvent::deviceConnectedList).validateForEach { device ->
                validate(Device::deviceSerial).hasSize(1, 128)
                validate(Device::deviceFirmwareVersion).hasSize(1, 128)
                validate(Device::deviceModel).hasSize(1, 128)
                validate(Device::deviceManufacturer).hasSize(1, 128)
                // Battery level must lie in 0..100, and a null level passes since Valiktor's
                // isBetween accepts null.
                validate(Device::deviceBatteryLevel).isBetween(0, 100)
            }

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Carries only the common header fields, all required from the JSON; validate checks version
     * "1.0", type, id and time.
     */
    @JsonClass(generateAdapter = true)
    data class GatewayStateCommand(
        @Json(name = "api_version")
        override val apiVersion: String,
        @Json(name = "event_id")
        override val eventId: String,
        @Json(name = "time_created")
        override val timeCreated: Long
    ) : StreamsApiMessage(EventType.GATEWAY_STATE_COMMAND) {
        override fun validate() {
            val validator = Validator(this)

            validator.validate(GatewayStateCommand::apiVersion).isEqualTo("1.0")
            validator.validate(GatewayStateCommand::eventType).isEqualTo(EventType.GATEWAY_STATE_COMMAND)
            isValidEventId(validator.validate(GatewayStateCommand::eventId))
            isValidTimeCreated(validator.validate(GatewayStateCommand::timeCreated))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Reports one scanner's battery and connection state via a gateway; the battery level is
     * optional.
     */
    @JsonClass(generateAdapter = true)
    data class ScannerStateEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "device_battery")
        val deviceBattery: Int? = null,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "device_connected_state")
        val deviceConnectedState: DeviceConnectedState,
        @Json(name = "device_disconnect_reason")
        val deviceDisconnectReason: DeviceDisconnectReason? =
            if (deviceConnectedState == DeviceConnectedState.STATE_DISCONNECTED) {
                /**
                 * A disconnected state with no reason given defaults to UNKNOWN, so a
                 * default-built event always passes the not-null check in validate.
                 */
                DeviceDisconnectReason.UNKNOWN
            } else {
                null
            }
    ) : StreamsApiMessage(EventType.SCANNER_STATE_EVENT) {

        override fun validate() {
            val validator = Validator(this)

            validator.validate(ScannerStateEvent::apiVersion).isEqualTo("1.0")
            validator.validate(ScannerStateEvent::eventType).isEqualTo(EventType.SCANNER_STATE_EVENT)
            isValidEventId(validator.validate(ScannerStateEvent::eventId))
            isValidTimeCreated(validator.validate(ScannerStateEvent::timeCreated))
            isValidSerial(validator.validate(ScannerStateEvent::gatewaySerial))

            // The reason is required only for STATE_DISCONNECTED, e.g. a disconnected state with
            // an explicit null reason fails, while any other state accepts null.
            if (deviceConnectedState == DeviceConnectedState.STATE_DISCONNECTED) {
                validator.validate(ScannerStateEvent::deviceDisconnectReason).isNotNull()
            }
            isValidSerial(validator.validate(ScannerStateEvent::deviceSerial))
            isValidSerial(validator.validate(ScannerStateEvent::gatewaySerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ErrorEvent(
        @Transient
        val exception: StreamsApiException? = null,
        @Json(name = "api_version")
        override val apiVersion: String = "1.0",
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "event_reference_id")
        val eventReferenceId: String? = exception?.eventReferenceId,
        @Json(name = "error_severity")
        val errorSeverity: ErrorSeverity = ErrorSeverity.ERROR,
        @Json(name = "error_message")
        val errorMessage: String? = exception?.message,
        @Json(name = "error_code")
        val errorCode: ErrorCode? = exception?.errorCode,
        @Json(name = "device_serial")
        val deviceSerial: String?,
        @Json(name = "gateway_serial")
        val gatewaySerial: String
    ) : StreamsApiMessage(EventType.ERROR_EVENT) {

        // Cuts the error message down to the length that validation accepts
        override fun ensureConstrained(): StreamsApiMessage {
            // take(128) keeps at most 128 characters, e.g. a 300-character message becomes 128,
            // while a null message stays null through the safe call.
            val constrainedMessage = errorMessage?.take(128)
            return copy(errorMessage = constrainedMessage)
        }

        override fun validate() {
            val validator = Validator(this)
            validator.validate(ErrorEvent::apiVersion).isEqualTo("1.0")
            validator.validate(ErrorEvent::eventType).isEqualTo(EventType.ERROR_EVENT)
            isValidEventId(validator.validate(ErrorEvent::eventId))
            isValidTimeCreated(validator.validate(ErrorEvent::timeCreated))
            // The reference id, derived from the exception by default, is held to the event-id
            // rule.
            isValidEventId(validator.validate(ErrorEvent::eventReferenceId))
            validator.validate(ErrorEvent::errorMessage).hasSize(1, 128)
            isValidSerial(validator.validate(ErrorEvent::deviceSerial))
            isValidSerial(validator.validate(ErrorEvent::gatewaySerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Inbound command to connect or disconnect scanners, with every header field required from the
     * JSON; disconnect is a list of serial strings, annotated with SingleToList.
     */
    @JsonClass(generateAdapter = true)
    data class ScannerConnectivityCommand(
        @Json(name = "api_version")
        override val apiVersion: String,
        @Json(name = "event_id")
        override val eventId: String,
        @Json(name = "time_created")
        override val timeCreated: Long,
        @Json(name = "connect")
        val connect: Boolean?,
        @Json(name = "disconnect")
        @SingleToList
        val disconnect: List<String>?
    ) : StreamsApiMessage(EventType.SCANNER_CONNECTIVITY_COMMAND) {
        override fun validate() {
            val validator = Validator(this)
            validator.validate(
                ScannerConnectivityCommand::apiVersion
            ).isEqualTo("1.0")
            validator.validate(
                ScannerConnectivityCommand::eventType
            ).isEqualTo(EventType.SCANNER_CONNECTIVITY_COMMAND)
            isValidEventId(validator.validate(ScannerConnectivityCommand::eventId))
            isValidTimeCreated(validator.validate(ScannerConnectivityCommand::timeCreated))
            // Validation requires connect to equal true.
            validator.validate(ScannerConnectivityCommand::connect).isEqualTo(true)
            validator.validate(ScannerConnectivityCommand::connect).isEqualTo(true)
            // A non-null disconnect list must hold 1 to 50 entries, so an empty list fails while a
            // missing one passes hasSize.
            validator.validate(ScannerConnectivityCommand::disconnect).hasSize(1, 50)
            // Each entry in the disconnect list goes through the string serial check.
            validator.validate(ScannerConnectivityCommand::disconnect).validateForEach {
                isValidStringSerial(validate(String::serialNumber))
            }
            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }

        /**
         * True only when the list contains the exact string "all"; a null list gives false through
         * the elvis operator, and "ALL" would not match.
         */
        fun shouldDisconnectAll() = disconnect?.contains("all") ?: false
    }

    /**
     * Sets a named data tag on a gateway; the tag value may be null, and the version defaults to
     * "1.2", the only version validate accepts.
     */
    @JsonClass(generateAdapter = true)
    data class SetDataTagCommand(
        @Json(name = "api_version")
        override val apiVersion: String = "1.2",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "tag_name")
        val tagName: String,
        @Json(name = "tag_value")
        val tagValue: String?
    ) : StreamsApiMessage(EventType.SET_DATA_TAG_COMMAND) {

        /**
         * Only the header fields and the gateway serial are validated; the tag name and value are
         * not checked.
         */
        override fun validate() {
            val validator = Validator(this)

            validator.validate(SetDataTagCommand::eventType).isEqualTo(EventType.SET_DATA_TAG_COMMAND)
            validator.validate(SetDataTagCommand::apiVersion).isEqualTo("1.2")

            isValidEventId(validator.validate(SetDataTagCommand::eventId))
            isValidTimeCreated(validator.validate(SetDataTagCommand::timeCreated))
            isValidSerial(validator.validate(SetDataTagCommand::gatewaySerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Carries a gateway serial and a tag name, with version "1.2"; its event type is
     * SET_DATA_TAG_EVENT, and validate checks for that same type.
     */
    @JsonClass(generateAdapter = true)
    data class ClearTagEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.2",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "tag_name")
        val tagName: String
    ) : StreamsApiMessage(EventType.SET_DATA_TAG_EVENT) {

        override fun validate() {
            val validator = Validator(this)

            validator.validate(ClearTagEvent::eventType).isEqualTo(EventType.SET_DATA_TAG_EVENT)
            validator.validate(ClearTagEvent::apiVersion).isEqualTo("1.2")

            isValidEventId(validator.validate(ClearTagEvent::eventId))
            isValidTimeCreated(validator.validate(ClearTagEvent::timeCreated))
            isValidSerial(validator.validate(ClearTagEvent::gatewaySerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Reports a data tag value from a gateway, optionally with a timestamp key and value.
     */
    @JsonClass(generateAdapter = true)
    data class SetDataTagEvent(
        @Json(name = "api_version")
        override val apiVersion: String = "1.2",
        @Json(name = "event_id")
        override val eventId: String = UUID.randomUUID().toString(),
        @Json(name = "time_created")
        override val timeCreated: Long = System.currentTimeMillis(),
        @Json(name = "gateway_serial")
        val gatewaySerial: String,
        @Json(name = "tag_name")
        val tagName: String,
        @Json(name = "tag_value")
        val tagValue: String?,
        @Json(name = "tag_timestamp_key")
        val timestampKey: String? = null,
        @Json(name = "tag_timestamp_value")
        val timestampValue: Long? = null,
    ) : StreamsApiMessage(EventType.SET_DATA_TAG_EVENT) {

        override fun validate() {
            val validator = Validator(this)

            validator.validate(SetDataTagEvent::eventType).isEqualTo(EventType.SET_DATA_TAG_EVENT)
            validator.validate(SetDataTagEvent::apiVersion).isEqualTo("1.2")

            isValidEventId(validator.validate(SetDataTagEvent::eventId))
            isValidTimeCreated(validator.validate(SetDataTagEvent::timeCreated))
            isValidSerial(validator.validate(SetDataTagEvent::gatewaySerial))

            // When a timestamp is given it is checked by the same rule as timeCreated; a null
            // timestamp is skipped.
            if (timestampValue != null) {
                isValidTimeCreated(validator.validate(SetDataTagEvent::timestampValue))
            }

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }

    /**
     * Inbound command that asks one device to perform a feedback action; version "1.0", id, time
     * and device serial are all required and checked.
     */
    @JsonClass(generateAdapter = true)
    data class WorkerFeedbackCommand(
        @Json(name = "api_version")
        override val apiVersion: String,
        @Json(name = "event_id")
        override val eventId: String,
        @Json(name = "time_created")
        override val timeCreated: Long,
        @Json(name = "device_serial")
        val deviceSerial: String,
        @Json(name = "feedback_action_id")
        val feedbackActionId: FeedbackActionId
    ) : StreamsApiMessage(EventType.WORKER_FEEDBACK_COMMAND) {
        override fun validate() {
            val validator = Validator(this)

            validator.validate(WorkerFeedbackCommand::apiVersion).isEqualTo("1.0")
            validator.validate(
                WorkerFeedbackCommand::eventType
            ).isEqualTo(EventType.WORKER_FEEDBACK_COMMAND)
            isValidEventId(validator.validate(WorkerFeedbackCommand::eventId))
            isValidTimeCreated(validator.validate(WorkerFeedbackCommand::timeCreated))
            isValidSerial(validator.validate(WorkerFeedbackCommand::deviceSerial))

            if (validator.constraintViolations.isNotEmpty()) {
                throw ConstraintViolationException(validator.constraintViolations)
            }
        }
    }
}
