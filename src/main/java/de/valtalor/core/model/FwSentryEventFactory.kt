/*
 * Builds Sentry events from a firmware device log paired with that device's info, and tags each
 * event with details about the gateway that relays it. The constructor subscribes to the
 * installation ID source, and the result fills the gateway ID field. Until that value arrives,
 * events carry an empty gateway ID. createFwSentryEvent starts from a common base (platform,
 * gateway tags, OS context), then adds device data and log data in that order. Regexes split the
 * raw log message into module, function and message text. die disposes the ID subscription.
 */
package de.valtalor.core.model

import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.services.cloud.model.GatewaySystemData
import disposal.Disposer
import disposal.disposeBy
import app.device4.DeviceIdSource
import io.sentry.SentryEvent
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.Message
import io.sentry.protocol.OperatingSystem
import io.sentry.protocol.User
import logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Creates a `SentryEvent` used to be sent to Sentry.
 * To be called with an object containing the scanner's log, additional device info, and gateway info
 */
internal class FwSentryEventFactory constructor(
    gatewayAppName: String,
    gatewaySystemData: GatewaySystemData = GatewaySystemData(),
    installationIdProvider: DeviceIdSource,
) : IFwSentryEventFactory {

    companion object {
        // Module/function tag keys for Sentry event
        private const val MODULE_TAG_KEY = "module"
        private const val FUNCTION_TAG_KEY = "func"

        private const val GATEWAY_APP_TAG_KEY = "gateway_app"
        private const val GATEWAY_OS_TAG_KEY = "gateway_os"
        private const val GATEWAY_ID_TAG_KEY = "gateway_id"

        private const val USER_GATEWAY_ID_PROPERTY_KEY = "Gateway ID"

        private const val BCE_REVISION_DEVICE_PROPERTY_KEY = "Barcode scan engine Revision"

        private const val GATEWAY_OS = "Android"

        // Scanner log to sentry property mapping
        private const val SCANNER_TIMESTAMP_EXTRA_KEY = "Scanner timestamp"
        private const val SEVERITY_VALUE_EXTRA_KEY = "Severity value"
        private const val SCANNER_LOG_ID_EXTRA_KEY = "Log ID"

        // Helpful constants to format the message property for usability in Sentry
        private const val NOT_AVAILABLE = "n/a"
        private const val MODULE_FUNCTION_DELIMITER = "."
        /**
         * Matches a leading "<word>" and optional spaces, then lazily captures non-space text up
         * to the first colon, e.g. "<err> net.send: timeout" captures "net.send".
         */
        private const val MODULE_FUNCTION_REGEX = "^<\\w+?>\\s*(\\S+?):"
        /**
         * Captures everything after that colon and its spaces, so "<err> net.send: timeout" gives
         * "timeout"; the dot stops at a line break, so only the first line is kept.
         */
        private const val MESSAGE_REGEX = "^<\\w+?>\\s*\\S+?:\\s*(.*)"

        // Constant fw values to send to sentry
        private const val FW_OS = "Zephyr"
        private const val FW_APP_NAME = "Mark Family Firmware"
        private const val FW_PLATFORM_LANGUAGE = "c"
    }

    /**
     * Mutable because the subscription callback sets it asynchronously after construction; it
     * stays empty if the ID source fails.
     */
    private var gatewayId: String
    private val gatewayOs: String
    private val gatewayApp: String
    private val disposer = Disposer.create()

    init {
        // Both strings are fixed at construction, formatted as a name with the version or firmware
        // in parentheses.
        gatewayOs = "$GATEWAY_OS (${gatewaySystemData.osVersion})"
        gatewayApp = "$gatewayAppName (${gatewaySystemData.firmware})"

        gatewayId = ""

        // The gateway ID is filled in once the installation ID is delivered
        installationIdProvider.getDeviceId()
            .subscribeBy({ error ->
                Logger.logMessage("Error getting gateway id: ${error.message}")
                Logger.logError(error, "Error getting gateway id!")
            }) { installationId ->
                gatewayId = installationId
            }.disposeBy(disposer)
    }

    private fun addGatewayDeviceData(sentryEvent: SentryEvent) {
        // gatewayId is read at build time, so events built before the ID arrives get an empty tag.
        sentryEvent.setTag(GATEWAY_ID_TAG_KEY, gatewayId)
        sentryEvent.setTag(GATEWAY_OS_TAG_KEY, gatewayOs)
        sentryEvent.setTag(GATEWAY_APP_TAG_KEY, gatewayApp)
    }

    private fun addLogData(
        sentryEvent: SentryEvent,
        scannerLog: MarkLogEvent,
    ) {
        sentryEvent.level = scannerLog.severity.sentryLevel

        sentryEvent.message = Message().apply {
            message = scannerLog.message
            formatted = getFormattedMessage(scannerLog)
        }

        // The raw message is the only fingerprint, so Sentry groups events by exact message text.
        sentryEvent.fingerprints = listOf(scannerLog.message)

        // Replaces any extras map already on the event.
        sentryEvent.extras = mapOf(
            SCANNER_TIMESTAMP_EXTRA_KEY to scannerLog.timestamp,
            SEVERITY_VALUE_EXTRA_KEY to scannerLog.severityValue,
            SCANNER_LOG_ID_EXTRA_KEY to scannerLog.id
        )

        // Both tags fall back to "n/a" when the message lacks the "<level> module.func:" prefix.
        sentryEvent.setTag(MODULE_TAG_KEY, getModule(scannerLog))
        sentryEvent.setTag(FUNCTION_TAG_KEY, getFunction(scannerLog))
    }

    private fun addPgDeviceData(sentryEvent: SentryEvent, pgDeviceInfo: DeviceInfo) {
        // Use firmware revision as the release version for the SentryEvent
        sentryEvent.release = pgDeviceInfo.firmwareRevision

        sentryEvent.contexts.setApp(App().apply {
            appName =
                FW_APP_NAME
            appVersion = pgDeviceInfo.firmwareRevision
        })

        sentryEvent.user = User().apply {
            id = pgDeviceInfo.serialNumber
            // Snapshot of gatewayId at build time, like the gateway tag.
            others = mapOf(USER_GATEWAY_ID_PROPERTY_KEY to gatewayId)
        }

        sentryEvent.contexts.setDevice(Device().apply {
            id = pgDeviceInfo.serialNumber
            manufacturer = pgDeviceInfo.manufacturer
            brand = pgDeviceInfo.brand
            family = pgDeviceInfo.deviceFamily
            model = pgDeviceInfo.modelNumber
            modelId = pgDeviceInfo.hardwareRevision
            // A null engine revision is sent as an empty string.
            setUnknown(
                mapOf(BCE_REVISION_DEVICE_PROPERTY_KEY to (pgDeviceInfo.bceRevision ?: ""))
            )
        })
    }

    private fun buildCommonFwSentryEvent() = SentryEvent().apply {
        platform = FW_PLATFORM_LANGUAGE
        addGatewayDeviceData(this)
        contexts.setOperatingSystem(OperatingSystem().apply {
            name = FW_OS
        })
    }

    /**
     * With no dot in the match, substringAfter returns the whole match, so "net" yields function
     * "net" and module "net"; "net.send" yields "send".
     */
    private fun getFunction(mark2Log: MarkLogEvent): String {
        return extractValueWithRegex(mark2Log.message, MODULE_FUNCTION_REGEX)
            ?.substringAfter(MODULE_FUNCTION_DELIMITER)
            ?: NOT_AVAILABLE
    }

    private fun getModule(mark2Log: MarkLogEvent): String {
        return extractValueWithRegex(mark2Log.message, MODULE_FUNCTION_REGEX)
            ?.substringBefore(MODULE_FUNCTION_DELIMITER)
            ?: NOT_AVAILABLE
    }

    /**
     * Falls back to the unparsed message when the prefix is absent.
     */
    private fun getFormattedMessage(mark2Log: MarkLogEvent): String {
        return extractValueWithRegex(mark2Log.message, MESSAGE_REGEX) ?: mark2Log.message
    }

    private fun extractValueWithRegex(fullString: String, regex: String): String? {
        return Regex(regex).find(fullString)?.groupValues?.let {
            // Both patterns have one capture group, so a match gives the whole match plus that
            // group.
            if (it.size == 2) it[1] else null // contains the desired substring
        }
    }

    /**
     * Device data must come before log data only for readability; the two touch separate fields
     * apart from tags with distinct keys.
     */
    override fun createFwSentryEvent(logData: PgDeviceLogData): SentryEvent {
        return buildCommonFwSentryEvent().apply {
            addPgDeviceData(this, logData.deviceInfo)
            addLogData(this, logData.deviceLogEvent)
        }
    }

    /**
     * After disposal, a pending installation ID no longer updates gatewayId.
     */
    override fun die() {
        disposer.dispose()
    }

}
