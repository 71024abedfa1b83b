/*
 * Converts the raw bytes of a protobuf profile configuration into the app's Profile model.
 * parseProConfig parses the bytes and converts the default profile and then each custom profile
 * with toProfile. That call fans out to the private converters for keyboard, activation triggers,
 * continuous scan, MQTT and rules, and rules in turn pass through toCondition and toAction. The
 * converters keep no state between calls: each builds a fresh model object or SerialBundle from
 * its proto argument. Proto cases a converter does not map become an UNSUPPORTED type or a null
 * field instead of an error, so one unknown entry does not stop the import.
 */
package de.valtalor.core.model.configuration.parsing

import app.activation.ActivationTrigger
import app.rules.Action2
import app.rules.Comparison
import app.rules.Condition2
import app.rules.Event
import app.rules.Rule2
import action.UserAction
import app.input.InputCommand
import output.Output
import de.valtalor.core.model.rule.InsightActionType
import app.settings2.EditOperation
import com.google.protobuf.Duration
import de.valtalor.core.events.enums.EventType
import app.connection2.ConnectionConfig
import com.google.protobuf.Internal
import de.valtalor.core.model.rule.KeyboardConfiguration
import de.valtalor.core.model.rule.MinimizedKeyboardConfig
import de.valtalor.keyboard.companion.AlphanumericVariant
import de.valtalor.keyboard.companion.KeyboardTheme
import de.valtalor.keyboard.companion.NumericVariant
import de.valtalor.keyboard.companion.TextInputKeyboardMode
import keyboard.settings.KeyboardLayout
import keyboard.settings.TextInputMode
import capture2.CaptureSettings
import image.Resolution
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.CapabilitiesConfiguration
import de.valtalor.core.model.ClientIdGeneration
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.MqttTransportProtocol
import de.valtalor.core.model.QoS
import proxy.config.ProxyProtocol
import transport.QualityOfService
import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.SymbologyConverter
import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.model.configuration.exceptions.ConfigurationImportException
import de.valtalor.core.model.configuration.exceptions.InvalidSyntaxException
import de.valtalor.core.model.continuous.ContinuousScanConfiguration
import de.valtalor.core.model.continuous.ContinuousScanFilter
import de.valtalor.core.model.continuous.ContinuousScanSettings
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction
import de.valtalor.core.model.continuous.ScanSessionMode
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.FeedbackType
import de.valtalor.core.model.rule.MarkConfiguration
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.rule.ScannerActionType
import de.valtalor.core.model.serialbundle.SerialBundle
import io.reactivex.rxjava3.core.Single
import profiles.Profile2
import profiles.ProfileConfig
import profiles.ToolInfo
import proto.BleState
import protocol.config.DeviceConfig
import java.util.concurrent.TimeUnit

/**
 * Builds a protobuf Duration from a millisecond count by splitting it into whole seconds and the
 * remaining nanoseconds; for example 1500 gives seconds 1 and nanos 500_000_000.
 */
fun Int.getDurationFromMillis(): Duration =
    Duration.newBuilder().run {
        // The labelled receiver is needed because inside run the implicit this is the Duration
        // builder, not the Int.
        seconds = TimeUnit.MILLISECONDS.toSeconds(this@getDurationFromMillis.toLong())
        nanos = TimeUnit.MILLISECONDS.toNanos(this@getDurationFromMillis % 1000L).toInt()
        build()
    }

/**
 * Reads a ProConfig file (a `profiles.ProfileConfig` protobuf) into profiles: the default profile
 * first, then the custom ones. A file that is not a ProfileConfig fails with
 * InvalidProtocolBufferException; one without a default profile id, or with two profiles of the
 * same id, fails with a ConfigurationImportException.
 */
class ProConfigParser : IProConfigParser {
    /**
     * Nothing is parsed until the Single is subscribed; an exception thrown inside the callable,
     * from parsing or from the checks below, reaches the subscriber as an error instead of
     * escaping this call.
     */
    override fun parseProConfig(configurationFileRawData: ByteArray): Single<ConfigurationParsingResult> =
        Single.fromCallable {
            val config = ProfileConfig.parseFrom(configurationFileRawData)
            // The default profile is converted first so it sits at index 0 of the result array;
            // every profile is given the same file manifest, so all share its id and tag.
            val defaultProfile = toProfile(config.defaultProfile, config.manifest)
            val profiles = listOf(defaultProfile) + config.customProfilesList.map { toProfile(it, config.manifest) }
            // groupBy keeps ids in first-seen order and the filter keeps only groups with more
            // than one profile, so the first repeated id is reported; for ids a, b, a the message
            // names a. An id shared between the default profile and a custom profile is caught as
            // well.
            profiles.groupBy { it.profileId }.filterValues { it.size > 1 }.keys.firstOrNull()?.let {
                throw ConfigurationImportException("Profile id $it is used more than once")
            }
            // The default id is read from the converted profile, which toProfile has already
            // checked is not blank.
            ConfigurationParsingResult(defaultProfile.profileId, profiles.toTypedArray())
        }

    /**
     * Maps one proto profile, taking its id and revision from document, its device settings from
     * local, the MarkConfiguration input from distribute and its triggers from activate.
     */
    private fun toProfile(profile: Profile2, manifest: ToolInfo): Profile {
        val profileId = profile.document.id
        // A blank id, whether empty or whitespace only, stops the whole import before any other
        // field is read.
        if (profileId.isBlank()) throw InvalidSyntaxException()
        // Protobuf getters return default instances for unset messages, so the chained getters
        // below never meet null and an absent section reads as its defaults.
        val local: DeviceConfig = profile.local.deviceConfig
        // Empty manifest id and tag become null. The launcher icon and both QR capabilities stay
        // on unless their state is TRISTATE_DISABLED, while beacon scanning needs
        // TRISTATE_ENABLED. A WebSocket configuration exists only for a port above 0, and
        // continuous scan and MQTT are built only when their message is present.
        return Profile(
            profileId = profileId,
            revision = profile.document.revision,
            configurationId = manifest.id.ifEmpty { null },
            configurationTag = manifest.tag.ifEmpty { null },
            rules = local.rules.ruleList.map { toRule(it) },
            keyboardConfiguration = toKeyboard(local.softwareKeyboard),
            markConfiguration = if (profile.distribute.hasDeviceSettings()) MarkConfiguration(profile.distribute.deviceSettings) else null,
            shouldShowMainLauncherIcon = local.appConfig.launcherConfig.mainIconVisibility != BleState.TRISTATE_DISABLED,
            webSocketConfiguration = local.webSocketConfig.portNumber.takeIf { it > 0 }?.let { WebSocketConfiguration(it) },
            // QR configuration and provisioning stay on unless the file turns them off.
            capabilitiesConfiguration = CapabilitiesConfiguration(
                qrCodeConfigurationEnabled = local.capabilities.configuration.qrCode.state != BleState.TRISTATE_DISABLED,
                qrCodeProvisioningEnabled = local.capabilities.provisioning.qrCode.state != BleState.TRISTATE_DISABLED,
            ),
            beaconScanningEnabled = local.bluetoothConfig.beaconReceiverOptions.state == BleState.TRISTATE_ENABLED,
            profileActivationTriggers = profile.activate.activationTriggersList.map { toTrigger(profileId, it) },
            continuousScanConfig = if (local.hasContinuousScanConfig()) toContinuousScan(profileId, local) else null,
            mqttConfiguration = if (local.hasMqttClient()) toMqtt(local.mqttClient) else null,
            // Unset, the getter hands out the shared default instance.
            photoReportConfiguration = local.photoReportConfig.takeIf { it !== CaptureSettings.getDefaultInstance() }?.let {
                // An UNRECOGNIZED resolution reaches ImageResolution.from as 0, the same as an
                // unset one.
                ImageConfig(
                    jpegQuality = it.jpeg.qualityPercent,
                    imageResolution = ImageResolution.from(it.resolutionValue()),
                    captureTimeout = it.captureTimeoutMilliseconds,
                )
            },
        )
    }

    /**
     * Picks the trigger kind from which parts of the foreground component are set; the checks run
     * in order, so a class name without a package still yields UnsupportedTrigger.
     */
    private fun toTrigger(profileId: String, trigger: ActivationTrigger): ProfileActivationTrigger {
        val component = trigger.foregroundActivity
        return when {
            component.packageName.isEmpty() -> ProfileActivationTrigger.UnsupportedTrigger(profileId)
            // For example, a set package with an empty class name gives
            // ForegroundApplicationTrigger for that package.
            component.className.isEmpty() -> ProfileActivationTrigger.ForegroundApplicationTrigger(profileId, component.packageName)
            else -> ProfileActivationTrigger.ForegroundActivityTrigger(profileId, component.packageName, component.className)
        }
    }

    /**
     * Only the on/off state comes from the file; mode, filters, deduplication, non-matched
     * handling, output and both exception lists are fixed values.
     */
    private fun toContinuousScan(profileId: String, local: DeviceConfig): ContinuousScanConfiguration {
        // Any state other than TRISTATE_ENABLED, unset included, yields a disabled configuration.
        val enabled = local.continuousScanConfig.state == BleState.TRISTATE_ENABLED
        return ContinuousScanConfiguration(
            isEnabled = enabled,
            profileId = profileId,
            settings = ContinuousScanSettings(
                scanSessionMode = ScanSessionMode.CONTINUOUS,
                filters = listOf(ContinuousScanFilter.ContinuousFilter),
                isDeduplicationEnabled = false,
                nonMatchedBarcodeAction = NonMatchedBarcodeAction.FORWARD,
                outputConfig = null,
                elreliaExceptionIgnoreAllExcept = emptyList(),
                elreliaExceptionPassAllExcept = emptyList(),
            ),
        )
    }

    /**
     * Each keyboard option comes from the first entry of its list: its android value is reduced to
     * a wire number by number() and matched against the enum's code. An empty list, an unset or
     * unrecognized value, or a code with no match leaves the option null, and text input modes
     * other than the two listed also give null.
     */
    private fun toKeyboard(keyboard: KeyboardLayout) = KeyboardConfiguration(
        textInputKeyboardMode = when (keyboard.textInputMode) {
            TextInputMode.TEXT_INPUT_MODE_ALPHA_NUMERIC -> TextInputKeyboardMode.MODE_ALPHA_NUMERIC
            TextInputMode.TEXT_INPUT_MODE_NUMERIC -> TextInputKeyboardMode.MODE_NUMERIC
            else -> null
        },
        keyboardTheme = keyboard.keyboardThemesList.firstOrNull()?.android?.number()
            ?.let { code -> KeyboardTheme.values().firstOrNull { it.code == code } },
        minimizedKeyboardConfig = if (keyboard.hasMinimizedKeyboard()) MinimizedKeyboardConfig(true) else null,
        portraitAlphanumericVariant = keyboard.portraitAlphanumericVariantsList.firstOrNull()?.android?.number()
            ?.let { code -> AlphanumericVariant.values().firstOrNull { it.code == code } },
        landscapeAlphanumericVariant = keyboard.landscapeAlphanumericVariantsList.firstOrNull()?.android?.number()
            ?.let { code -> AlphanumericVariant.values().firstOrNull { it.code == code } },
        portraitNumericVariant = keyboard.portraitNumericVariantsList.firstOrNull()?.android?.number()
            ?.let { code -> NumericVariant.values().firstOrNull { it.code == code } },
        landscapeNumericVariant = keyboard.landscapeNumericVariantsList.firstOrNull()?.android?.number()
            ?.let { code -> NumericVariant.values().firstOrNull { it.code == code } },
    )

    /** The wire number of a set value; null for unset (0) and unrecognized values. */
    private fun Internal.EnumLite.number(): Int? =
        if ((this as? Enum<*>)?.name == "UNRECOGNIZED") null else number.takeIf { it > 0 }

    /**
     * Maps the connection message to MqttConfiguration; qos falls back to code 0 for an
     * UNRECOGNIZED value because protobuf's generated enums throw when UNRECOGNIZED is asked for
     * its number.
     */
    private fun toMqtt(mqtt: ConnectionConfig): MqttConfiguration {
        val secure = mqtt.protocol.protocolCase == ProxyProtocol.ProtocolCase.SSL
        // An empty CA certificate path becomes null, and only the two secure protocols carry it.
        val certificate = mqtt.protocol.ssl.caCertPath.ifEmpty { null }
        return MqttConfiguration(
            protocol = when {
                // The combined secure and WebSocket case must come first, or every secure
                // connection would match the plain Ssl branch; for example, SSL with useWebsockets
                // gives Wss, while neither gives Tcp.
                secure && mqtt.useWebsockets -> MqttTransportProtocol.Wss(certificate)
                secure -> MqttTransportProtocol.Ssl(certificate)
                mqtt.useWebsockets -> MqttTransportProtocol.Ws
                else -> MqttTransportProtocol.Tcp
            },
            host = mqtt.domain,
            port = mqtt.port,
            clientIdGeneration = if (mqtt.useSerialNumberAsClientId || mqtt.clientId.isBlank()) {
                // Chosen when the flag is set or when the given client id is blank, such as "  ",
                // so a blank id never reaches Specified.
                ClientIdGeneration.SerialNumber
            } else {
                ClientIdGeneration.Specified(mqtt.clientId)
            },
            topicPrefix = mqtt.topicPrefix,
            topicPerEvent = mqtt.topicConfig.topicPerEvent,
            topicPerCommand = mqtt.topicConfig.topicPerCommand,
            scannerSerialInTopics = mqtt.useDeviceSerialInTopic,
            username = mqtt.credentials.basicAuth.username,
            password = mqtt.credentials.basicAuth.password,
            qos = QoS.fromCode(mqtt.qos.takeIf { it != QualityOfService.UNRECOGNIZED }?.number ?: 0),
            // The file carries no keep-alive or session settings: the MQTT client defaults apply.
            keepAliveIntervalInSeconds = 60,
            cleanSession = true,
        )
    }

    /**
     * Converts a rule by turning its event into a leading ON_EVENT condition, followed by the
     * rule's own conditions and its mapped actions.
     */
    private fun toRule(rule: Rule2): Rule {
        // Events outside these four map to UNSUPPORTED_EVENT rather than failing the rule.
        val event = when (rule.event) {
            Event.EVENT_INCOMING_BARCODE -> EventType.INCOMING_BARCODE_EVENT
            Event.EVENT_PAIRED_SCANNER -> EventType.PAIRED_SCANNER_EVENT
            Event.EVENT_DOUBLE_PRESS -> EventType.DOUBLE_PRESS_EVENT
            Event.EVENT_TRIPLE_PRESS -> EventType.TRIPLE_PRESS_EVENT
            else -> EventType.UNSUPPORTED_EVENT
        }
        // The event is stored by its enum name under "eventType", and this condition is placed
        // first in the condition list built below.
        val onEvent = Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", event.name) })
        return Rule(
            name = rule.name,
            actions = rule.actionsList.map { toAction(it) },
            conditions = listOf(onEvent) + rule.conditionsList.map { toCondition(it) },
        )
    }

    /**
     * Writes each condition's operand into a SerialBundle under fixed keys: text under "data",
     * regular expressions under "regex", lists under "listOf", and numbers under "length", "at",
     * "from" and "to".
     */
    private fun toCondition(condition: Condition2): Condition {
        // The negation flag is stored in every case, unsupported ones included.
        val bundle = SerialBundle().apply { putBoolean("isNegation", condition.negate) }
        val type = when (condition.conditionCase) {
            Condition2.ConditionCase.DATA_EQUALS -> ConditionType.EQUALS.also { bundle.putString("data", condition.dataEquals) }
            Condition2.ConditionCase.DATA_CONTAINS -> ConditionType.CONTAINS.also { bundle.putString("data", condition.dataContains) }
            Condition2.ConditionCase.DATA_MATCHES -> ConditionType.MATCHES.also { bundle.putString("regex", condition.dataMatches) }
            Condition2.ConditionCase.DATA_STARTS_WITH -> ConditionType.STARTS_WITH.also { bundle.putString("data", condition.dataStartsWith) }
            Condition2.ConditionCase.DATA_LENGTH_EQUALS -> ConditionType.LENGTH_EQUALS.also { bundle.putInteger("length", condition.dataLengthEquals) }
            Condition2.ConditionCase.DATA_STARTS_WITH_ONE_OF ->
                ConditionType.STARTS_WITH_ONE_OF.also { bundle.putList("listOf", condition.dataStartsWithOneOf.textList.toList()) }
            // Symbology ids become labels; ids without a label are dropped, so the stored list can
            // be shorter than the file's list.
            Condition2.ConditionCase.CODE_ID_IS_ONE_OF ->
                ConditionType.SYMBOLOGY_EQUALS.also { bundle.putList("listOf", symbologyLabels(condition.codeIdIsOneOf.symbologyList)) }
            Condition2.ConditionCase.CODE_ID_IS_NOT_ONE_OF ->
                ConditionType.SYMBOLOGY_NOT_EQUALS.also { bundle.putList("listOf", symbologyLabels(condition.codeIdIsNotOneOf.symbologyList)) }
            // Only the first button id is used, and an empty list makes the condition unsupported;
            // the inner also names its parameter _ so that it still refers to the button id.
            Condition2.ConditionCase.BUTTON_ID_IS_ONE_OF -> condition.buttonIdIsOneOf.buttonIdsList.firstOrNull()
                ?.let { ConditionType.BUTTON_ID_EQUALS.also { _ -> bundle.putInteger("data", it) } }
                ?: ConditionType.UNSUPPORTED_CONDITION
            Condition2.ConditionCase.DATA_CONTAINS_AT_POSITION -> ConditionType.CONTAINS_AT_POSITION.also {
                bundle.putString("data", condition.dataContainsAtPosition.text)
                bundle.putInteger("at", condition.dataContainsAtPosition.position)
            }
            Condition2.ConditionCase.DATA_LENGTH_IN_RANGE -> ConditionType.LENGTH_IN_RANGE.also {
                val range = condition.dataLengthInRange
                // Turns the comparison into a from/to pair: lessThan 5 gives 0 to 4, greaterThan 5
                // gives 6 to Int.MAX_VALUE, and an interval or an unset comparison passes min and
                // max through.
                val (from, to) = when (range.comparisonCase) {
                    Comparison.ComparisonCase.LESS_THAN -> 0 to range.lessThan - 1
                    Comparison.ComparisonCase.GREATER_THAN -> range.greaterThan + 1 to Int.MAX_VALUE
                    else -> range.interval.min to range.interval.max
                }
                bundle.putInteger("from", from)
                bundle.putInteger("to", to)
            }
            else -> ConditionType.UNSUPPORTED_CONDITION
        }
        return Condition(type, bundle)
    }

    /**
     * mapNotNull drops the ids that the converter maps to null.
     */
    private fun symbologyLabels(ids: List<Int>): List<Any> = ids.mapNotNull { SymbologyConverter.convertSsiIdToSymbologyString(it) }

    /**
     * Output and execution actions return early with a type from their helper, which also fills
     * the shared bundle. A manipulation falls through to the edit mapping below, and any other
     * case is unsupported with an empty bundle.
     */
    private fun toAction(action: Action2): Action {
        val bundle = SerialBundle()
        when (action.typeCase) {
            Action2.TypeCase.OUTPUT -> return Action(outputType(action.output, bundle), bundle)
            Action2.TypeCase.EXECUTION -> return Action(executionType(action.execution, bundle), bundle)
            // Unit lets the when fall through to the manipulation handling.
            Action2.TypeCase.MANIPULATION -> Unit
            else -> return Action(ActionType.UNSUPPORTED_ACTION, bundle)
        }
        val edit = action.manipulation
        val type = when (edit.typeCase) {
            EditOperation.TypeCase.APPEND -> ActionType.APPEND.also { bundle.putString("data", edit.append.text) }
            // A prepend is stored as INSERT with text only, while a positioned insert maps to
            // INSERT_AT_POSITION with an "at" key.
            EditOperation.TypeCase.PREPEND -> ActionType.INSERT.also { bundle.putString("data", edit.prepend.text) }
            EditOperation.TypeCase.INSERT -> ActionType.INSERT_AT_POSITION.also {
                bundle.putString("data", edit.insert.text)
                bundle.putInteger("at", edit.insert.position)
            }
            EditOperation.TypeCase.REPLACE_RANGE -> ActionType.REPLACE_RANGE.also {
                bundle.putString("data", edit.replaceRange.text)
                bundle.putInteger("from", edit.replaceRange.from)
                bundle.putInteger("to", edit.replaceRange.to)
            }
            EditOperation.TypeCase.REPLACE_REGEX -> ActionType.REPLACE_REGEX.also {
                bundle.putString("regex", edit.replaceRegex.match)
                bundle.putString("data", edit.replaceRegex.text)
                bundle.putBoolean("toAll", edit.replaceRegex.applyToAll)
            }
            // Range deletion maps to the DELETE_RANGE_V2 action type.
            EditOperation.TypeCase.DELETE_RANGE -> ActionType.DELETE_RANGE_V2.also {
                bundle.putInteger("from", edit.deleteRange.from)
                bundle.putInteger("to", edit.deleteRange.to)
            }
            EditOperation.TypeCase.DELETE_REGEX -> ActionType.DELETE_REGEX.also {
                bundle.putString("regex", edit.deleteRegex.match)
                bundle.putBoolean("toAll", edit.deleteRegex.applyToAll)
            }
            else -> ActionType.UNSUPPORTED_ACTION
        }
        return Action(type, bundle)
    }

    /**
     * Chooses the output action type. Keyboard output carries keystroke delays only when its
     * command is SEND_KEYSTROKES; otherwise it is a plain FLUSH_KEYBOARD with an empty bundle.
     */
    private fun outputType(output: Output, bundle: SerialBundle): ActionType = when (output.typeCase) {
        Output.TypeCase.KEYBOARD -> if (output.keyboard.typeCase == InputCommand.TypeCase.SEND_KEYSTROKES) {
            val timing = output.keyboard.sendKeystrokes
            // Delays are stored in milliseconds through toMillis: a delay of 0 seconds and
            // 50_000_000 nanos is stored as 50, and an unset delay is stored as 0.
            bundle.putInteger("pressDelayMs", timing.keyPressDelay.toMillis())
            bundle.putInteger("releaseDelayMs", timing.keyReleaseDelay.toMillis())
            bundle.putInteger("specialReleaseDelayMs", timing.specialKeyReleaseDelay.toMillis())
            ActionType.FLUSH_KEYBOARD_KEYSTROKES
        } else {
            ActionType.FLUSH_KEYBOARD
        }
        Output.TypeCase.SDK -> ActionType.FLUSH_SDK
        Output.TypeCase.INTENT_ACTION -> ActionType.FLUSH_INTENT.also {
            // An empty action string leaves the "intentAction" key out of the bundle.
            output.intentAction.takeIf { it.isNotEmpty() }?.let { bundle.putString("intentAction", it) }
        }
        Output.TypeCase.START_ACTIVITY_ACTION -> ActionType.FLUSH_START_ACTIVITY_ACTION.also {
            // Uses the same "intentAction" key as the intent output.
            output.startActivityAction.takeIf { it.isNotEmpty() }?.let { bundle.putString("intentAction", it) }
        }
        Output.TypeCase.START_ACTIVITY_COMPONENT -> ActionType.FLUSH_START_ACTIVITY_COMPONENT.also {
            // The package and class name are stored as given, even when they are empty.
            bundle.putString("activityPackage", output.startActivityComponent.packageName)
            bundle.putString("activityPath", output.startActivityComponent.className)
        }
        Output.TypeCase.WEB_SOCKET -> ActionType.FLUSH_WEB_SOCKET
        Output.TypeCase.MQTT -> ActionType.FLUSH_MQTT
        else -> ActionType.UNSUPPORTED_ACTION
    }

    // ScannerAction holds only a feedback here: a scanner action without one (a screen to set) stays unsupported.
    private fun executionType(execution: action.Action2, bundle: SerialBundle): ActionType = when (execution.typeCase) {
        // An empty URL leaves the "url" key absent.
        action.Action2.TypeCase.OPEN_LINK -> ActionType.OPEN_LINK.also {
            execution.openLink.url.url.takeIf { it.isNotEmpty() }?.let { bundle.putString("url", it) }
        }
        action.Action2.TypeCase.BEEP -> ActionType.BEEP
        action.Action2.TypeCase.KEYBOARD_KEYPRESS ->
            ActionType.KEYBOARD_KEYEVENT.also { bundle.putInteger("keycode", execution.keyboardKeypress.keycode) }
        action.Action2.TypeCase.KEYBOARD_HIDE -> ActionType.KEYBOARD_HIDE
        action.Action2.TypeCase.RESTART_SCREEN_OFF_TIMER -> ActionType.RESTART_SCREEN_OFF_TIMER
        action.Action2.TypeCase.OPEN_LINK_FROM_SCANNED_CONTENT -> ActionType.OPEN_LINK_FROM_SCANNED_CONTENT.also {
            bundle.putList("acceptableUrlPrefixes", execution.openLinkFromScannedContent.urlPrefixConfig.acceptableUrlPrefixesList.toList())
        }
        action.Action2.TypeCase.PHOTO_SESSION -> ActionType.START_PHOTO_REPORT_SESSION
        action.Action2.TypeCase.SCANNER_ACTION -> if (execution.scannerAction.hasFeedback()) ActionType.SCANNER_ACTION.also {
            bundle.putString("scannerActionType", ScannerActionType.FEEDBACK.name)
            val id = execution.scannerAction.feedback.predefinedFeedbackId
            // A feedback id with no matching FeedbackType still yields SCANNER_ACTION, but the
            // bundle then has no "feedbackType" key.
            FeedbackType.values().firstOrNull { it.type == id }?.let { bundle.putString("feedbackType", it.name) }
        } else ActionType.UNSUPPORTED_ACTION
        // The insight subtype is stored by enum name under "actionType", with INVALID for unmapped
        // cases, and the returned action type is INSIGHT_ACTION in every case.
        action.Action2.TypeCase.INSIGHT_ACTION -> {
            val insight = execution.insightAction
            val type = when (insight.typeCase) {
                UserAction.TypeCase.MOVE_LOCATION -> InsightActionType.MOVE_LOCATION.also {
                    insight.moveLocation.locationId.takeIf { it.isNotEmpty() }?.let { bundle.putString("locationId", it) }
                }
                UserAction.TypeCase.ADD_CUSTOMER_ANONYMIZEDUSER_ID -> InsightActionType.ADD_CUSTOMER_ANONYMIZED_USER_ID
                UserAction.TypeCase.ADD_CUSTOMER_PROCESS_TYPE_ID -> InsightActionType.ADD_CUSTOMER_PROCESS_TYPE_ID
                UserAction.TypeCase.ADD_CUSTOMER_PROCESS_TRACE_ID -> InsightActionType.ADD_CUSTOMER_PROCESS_TRACE_ID
                UserAction.TypeCase.BARCODE_ANONYMISATION -> InsightActionType.BARCODE_ANONYMIZATION.also {
                    // Stores whether the anonymised sub-message is present, not a value read from
                    // it.
                    bundle.putBoolean("anonymizationType", insight.barcodeAnonymisation.hasAnonymised())
                }
                else -> InsightActionType.INVALID
            }
            bundle.putString("actionType", type.name)
            ActionType.INSIGHT_ACTION
        }
        else -> ActionType.UNSUPPORTED_ACTION
    }

    /**
     * UNRECOGNIZED is filtered out before number is read, since protobuf's generated enums throw
     * when UNRECOGNIZED is asked for its number; both it and an unset resolution give 0.
     */
    private fun CaptureSettings.resolutionValue(): Int = resolution.takeIf { it != Resolution.UNRECOGNIZED }?.number ?: 0

    /**
     * Whole seconds become milliseconds, and nanos are truncated to milliseconds: 1 second and
     * 250_900_000 nanos gives 1250.
     */
    private fun Duration.toMillis(): Int = (seconds * 1000 + nanos / 1_000_000).toInt()
}
