/*
 * Holds one configuration profile: its identity, an active flag, an ordered list of rules and the
 * settings for each subsystem, all serializable. Only `isActive` and `rules` can change after
 * construction, and `addRule` replaces `rules` with a new list. The query methods read each rule's
 * actions and conditions (and, for unsupported features, the activation triggers) without changing
 * any state. `getIntegrationPaths` first keeps the rules whose conditions pass
 * `matchesEventConditions` for incoming barcode events. It then gathers the flush action types of
 * those rules.
 */
package de.valtalor.core.model.rule

import app.bluetooth.matchesEventConditions
import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.CapabilitiesConfiguration
import de.valtalor.core.model.FirmwareUpdateConfig
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.PairingConfig
import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.SupervisorConfiguration
import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.model.continuous.ContinuousScanConfiguration
import java.io.Serializable

/**
 * Profile model.
 *
 * @param profileId Identifier of the profile.
 * @param isActive Is this profile currently active?
 * @param firmwareUpdateConfigs Configurations of firmware to be updated.
 */
data class Profile(
    val profileId: String,
    var isActive: Boolean = false,
    val revision: Int? = null,
    val configurationId: String? = null,
    val configurationTag: String? = null,
    var rules: List<Rule> = emptyList(),
    val keyboardConfiguration: KeyboardConfiguration = KeyboardConfiguration(),
    val markConfiguration: MarkConfiguration? = null,
    val supervisorConfiguration: SupervisorConfiguration = SupervisorConfiguration(),
    val shouldShowMainLauncherIcon: Boolean = true,
    val webSocketConfiguration: WebSocketConfiguration? = null,
    val capabilitiesConfiguration: CapabilitiesConfiguration = CapabilitiesConfiguration(),
    val profileActivationTriggers: List<ProfileActivationTrigger> = emptyList(),
    val firmwareUpdateConfigs: List<FirmwareUpdateConfig> = emptyList(),
    val beaconScanningEnabled: Boolean = false,
    val continuousScanConfig: ContinuousScanConfiguration? = null,
    val mqttConfiguration: MqttConfiguration? = null,
    val pairingConfig: PairingConfig = PairingConfig.getDefaultPairingConfig(),
    val photoReportConfiguration: ImageConfig? = null,
) : Serializable {
    /**
     * Builds a profile with the id "initialProfile" and every other field at its default, so it is
     * inactive and has no rules.
     */
    @Suppress("Unused")
    constructor() : this(profileId = "initialProfile")

    /**
     * Appends the rule to the end of the list, with no check for duplicates.
     */
    fun addRule(rule: Rule) {
        // Copies the current list, adds the rule and assigns the result to `rules`, so a list read
        // from `rules` earlier keeps its old contents.
        rules = rules.toMutableList()
            .apply { add(rule) }
    }

    /**
     * Returns an empty set when no rule matches the barcode event. For example, one barcode rule
     * with FLUSH_KEYBOARD and FLUSH_MQTT, and another with FLUSH_KEYBOARD and a non-flush action,
     * give {FLUSH_KEYBOARD, FLUSH_MQTT}, because `toSet` drops the repeat.
     */
    fun getIntegrationPaths(): Set<ActionType> {
        val rulesWithBarcodeInput = rules.filter {
            it.conditions.matchesEventConditions(EventType.INCOMING_BARCODE_EVENT)
        }

        // Only the flush actions of barcode rules count as integration paths.
        return rulesWithBarcodeInput
            .flatMap { it.actions }
            .map { it.type }
            .filter {
                // Only the eight types listed below pass. Any other type, including
                // UNSUPPORTED_ACTION, is dropped, so a new flush type must be added here to count.
                when (it) {
                    ActionType.FLUSH_SDK,
                    ActionType.FLUSH_KEYBOARD,
                    ActionType.FLUSH_KEYBOARD_KEYSTROKES,
                    ActionType.FLUSH_INTENT,
                    ActionType.FLUSH_START_ACTIVITY_ACTION,
                    ActionType.FLUSH_START_ACTIVITY_COMPONENT,
                    ActionType.FLUSH_WEB_SOCKET,
                    ActionType.FLUSH_MQTT -> true
                    else -> false
                }
            }
            .toSet()
    }

    /**
     * Checks if a profile has a given Action Type in any rule.
     */
    fun hasActionType(actionType: ActionType) =
        rules.any { rule -> rule.actions.any { it.type == actionType } }

    /**
     * Checks if a profile has any unsupported action or condition in any rule.
     */
    fun hasUnsupportedFeature(): Boolean =
        rules.any { rule ->
            rule.actions.any { it.type == ActionType.UNSUPPORTED_ACTION }
                || rule.conditions.any { it.isUnsupported }
        } || profileActivationTriggers.any {
            // The triggers are checked only when no rule has an unsupported action or condition,
            // because `||` stops at the first true result.
            it is ProfileActivationTrigger.UnsupportedTrigger
        }

    /**
     * Replaces the generated data-class `toString` with one field per line, and `trimMargin`
     * removes everything up to each `|`. Fields must be added here by hand, and the listed order
     * differs from the constructor's order.
     */
    override fun toString() = """
            |Profile(
            |    profileId=$profileId,
            |    isActive=$isActive,
            |    revision=$revision,
            |    rules=$rules,
            |    configurationId=$configurationId,
            |    configurationTag=$configurationTag,
            |    markConfiguration=$markConfiguration,
            |    keyboardConfiguration=$keyboardConfiguration,
            |    supervisorConfiguration=$supervisorConfiguration,
            |    shouldShowMainLauncherIcon=$shouldShowMainLauncherIcon,
            |    webSocketConfiguration=$webSocketConfiguration,
            |    capabilitiesConfiguration=$capabilitiesConfiguration,
            |    profileActivationTriggers=$profileActivationTriggers,
            |    firmwareUpdateConfigs=$firmwareUpdateConfigs,
            |    beaconScanningEnabled=$beaconScanningEnabled,
            |    continuousScanConfig=$continuousScanConfig,
            |    mqttConfiguration=$mqttConfiguration,
            |    pairingConfig=$pairingConfig,
            |    photoReportConfiguration=$photoReportConfiguration
            |)
        """.trimMargin()
}
