/*
 * Translates a Profile domain object into a ProfileWithRelations graph of persistence entities and
 * back. The graph covers rules with their actions and conditions, activation triggers, firmware
 * update configs, MQTT settings, continuous scan settings with nested filters and conditions, and
 * pairing and keyboard settings. Reading starts at profileEntityWithRulesToProfile and writing at
 * toRelations; each walks the tree top-down through private extension functions and passes the
 * profile id down to child rows. Nested objects are flattened into prefixed columns on write and
 * rebuilt on read, keyboard enums are stored as integer codes, and the minimized keyboard config
 * is stored as Gson JSON. Missing columns are filled with fixed defaults on read, so a round trip
 * does not always return an equal object.
 */
package app.bluetooth

import de.valtalor.core.model.CapabilitiesConfiguration
import de.valtalor.core.model.ClientIdGeneration
import de.valtalor.core.model.FirmwareInfo
import de.valtalor.core.model.FirmwareTarget
import de.valtalor.core.model.FirmwareUpdateConfig
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.MqttTransportProtocol
import de.valtalor.core.model.PairingConfig
import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.ProximityPairingConfig
import de.valtalor.core.model.QoS
import de.valtalor.core.model.Scan2PairConfig
import de.valtalor.core.model.SupervisorConfiguration
import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.model.continuous.ContinuousScanCondition
import de.valtalor.core.model.continuous.ContinuousScanConditionDbEntity
import de.valtalor.core.model.continuous.ContinuousScanConditionWithRelations
import de.valtalor.core.model.continuous.ContinuousScanConfigDbEntity
import de.valtalor.core.model.continuous.ContinuousScanConfigWithRelations
import de.valtalor.core.model.continuous.ContinuousScanConfiguration
import de.valtalor.core.model.continuous.ContinuousScanFilter
import de.valtalor.core.model.continuous.ContinuousScanFilterDbEntity
import de.valtalor.core.model.continuous.ContinuousScanFilterWithRelations
import de.valtalor.core.model.continuous.ContinuousScanSettings
import de.valtalor.core.model.continuous.GroupedBarcodesConfig
import de.valtalor.core.model.continuous.ElreliaFeedback
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction
import de.valtalor.core.model.continuous.Operator
import de.valtalor.core.model.continuous.OutputConfig
import de.valtalor.core.model.continuous.ScanSessionMode
import de.valtalor.core.model.continuous.SuffixConfig
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionDbEntity
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionDbEntity
import de.valtalor.core.model.rule.FirmwareUpdateConfigDbEntity
import de.valtalor.core.model.rule.KeyboardConfiguration
import de.valtalor.core.model.rule.MarkConfiguration
import de.valtalor.core.model.rule.MinimizedKeyboardConfig
import de.valtalor.core.model.rule.MqttConfigurationDbEntity
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.ProfileActivationTriggerDbEntity
import de.valtalor.core.model.rule.ProfileDbEntity
import de.valtalor.core.model.rule.ProfileWithRelations
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.rule.RuleDbEntity
import de.valtalor.core.model.rule.RuleWithRelations
import de.valtalor.keyboard.companion.AlphanumericVariant
import de.valtalor.keyboard.companion.KeyboardTheme
import de.valtalor.keyboard.companion.NumericVariant
import de.valtalor.keyboard.companion.TextInputKeyboardMode
import com.google.gson.Gson
import devicesettings2.DeviceSettings2

/**
 * Holds no fields, and each conversion depends only on its argument, with a new Gson created
 * inside each JSON call, so calls on one instance do not depend on each other's order.
 */
class ProfileMapper : ProfileMapper2 {

    // ========================================
    // Profile conversions
    // ========================================

    override fun profileEntityWithRulesToProfile(entity: ProfileWithRelations): Profile {
        // Optional parts follow their column or relation: a null markConfig, webSocketPort,
        // mqttConfig or continuousScanConfig yields a null sub-config. The supervisor,
        // capabilities, keyboard and pairing configurations are always built, even when their
        // columns are null. The continuous scan config is given the profile row's id, not any
        // profile id stored in its own row.
        return Profile(
            profileId = entity.entity.id,
            isActive = entity.entity.isActive,
            revision = entity.entity.revision,
            configurationId = entity.entity.configurationId,
            configurationTag = entity.entity.configurationTag,
            rules = entity.rules.map { it.toRule() },
            keyboardConfiguration = KeyboardConfiguration(
                textInputKeyboardMode = entity.entity.textInputKeyboardMode.toTextInputKeyboardMode(),
                keyboardTheme = entity.entity.keyboardTheme.toKeyboardTheme(),
                minimizedKeyboardConfig = entity.entity.minimizedKeyboardConfig.fromMinimizedKeyboardConfigJson(),
                portraitAlphanumericVariant = entity.entity.portraitAlphanumericKeyboardVariant.toAlphanumericVariant(),
                landscapeAlphanumericVariant = entity.entity.landscapeAlphanumericKeyboardVariant.toAlphanumericVariant(),
                portraitNumericVariant = entity.entity.portraitNumericKeyboardVariant.toNumericVariant(),
                landscapeNumericVariant = entity.entity.landscapeNumericKeyboardVariant.toNumericVariant()
            ),
            markConfiguration = entity.entity.markConfig.fromMarkConfigBytes()?.let { MarkConfiguration(configuration = it) },
            supervisorConfiguration = SupervisorConfiguration(passwordHash = entity.entity.supervisorPasswordHash),
            shouldShowMainLauncherIcon = entity.entity.shouldShowMainLauncherIcon,
            webSocketConfiguration = entity.entity.webSocketPort?.let { WebSocketConfiguration(port = it.toInt()) },
            mqttConfiguration = entity.mqttConfig?.toMqttConfiguration(),
            capabilitiesConfiguration = CapabilitiesConfiguration(
                qrCodeConfigurationEnabled = entity.entity.qrCodeConfigurationEnabled,
                qrCodeProvisioningEnabled = entity.entity.qrCodeProvisioningEnabled
            ),
            profileActivationTriggers = entity.profileActivationTriggers.map { toTrigger(it) },
            firmwareUpdateConfigs = entity.firmwareUpdateConfigs.map { it.toFirmwareUpdateConfig() },
            beaconScanningEnabled = entity.entity.beaconScanningEnabled,
            continuousScanConfig = entity.continuousScanConfig?.toContinuousScanConfiguration(
                    profileId = entity.entity.id
            ),
            pairingConfig = entity.entity.toPairingConfig(),
            photoReportConfiguration = entity.photoReportConfiguration?.toImageConfig()
        )
    }

    /**
     * Inverse of profileEntityWithRulesToProfile: the profile row comes from toProfileDbEntity,
     * and each child collection is mapped into its own entity list.
     */
    override fun toRelations(profile: Profile): ProfileWithRelations {
        // Rules, firmware configs, the continuous scan config, MQTT and photo report entities all
        // receive profile.profileId. Activation triggers instead keep the profileId each trigger
        // already carries.
        return ProfileWithRelations(
            entity = toProfileDbEntity(profile),
            rules = profile.rules.map { it.toRuleWithRelations(profileId = profile.profileId) },
            profileActivationTriggers = profile.profileActivationTriggers.map { toProfileActivationTriggerDbEntity(it) },
            firmwareUpdateConfigs = profile.firmwareUpdateConfigs.map { it.toFirmwareUpdateConfigDbEntity(profileId = profile.profileId) },
            continuousScanConfig = profile.continuousScanConfig?.toContinuousScanConfigWithRelations(
                profileId = profile.profileId
            ),
            mqttConfig = profile.mqttConfiguration?.toMqttEntity(
                profile.profileId
            ),
            photoReportConfiguration = profile.photoReportConfiguration?.toPhotoEntity(
                profile.profileId
            )
        )
    }

    /**
     * Flattens the nested domain configs into one row. Keyboard enums become their integer codes,
     * with a null enum giving a null column. The mark configuration becomes bytes, and pairing
     * becomes two flags plus a threshold column. pairingConfigProximityRssi is filled only when
     * proximity pairing is Enabled and is null otherwise.
     */
    private fun toProfileDbEntity(profile: Profile): ProfileDbEntity =
        ProfileDbEntity(
            id = profile.profileId,
            isActive = profile.isActive,
            revision = profile.revision,
            configurationId = profile.configurationId,
            configurationTag = profile.configurationTag,
            textInputKeyboardMode = profile.keyboardConfiguration.textInputKeyboardMode.textInputModeCode(),
            keyboardTheme = profile.keyboardConfiguration.keyboardTheme.keyboardThemeCode(),
            minimizedKeyboardConfig = profile.keyboardConfiguration.minimizedKeyboardConfig.minimizedKeyboardConfigToJson(),
            portraitAlphanumericKeyboardVariant = profile.keyboardConfiguration.portraitAlphanumericVariant.alphanumericVariantCode(),
            landscapeAlphanumericKeyboardVariant = profile.keyboardConfiguration.landscapeAlphanumericVariant.alphanumericVariantCode(),
            portraitNumericKeyboardVariant = profile.keyboardConfiguration.portraitNumericVariant.numericVariantCode(),
            landscapeNumericKeyboardVariant = profile.keyboardConfiguration.landscapeNumericVariant.numericVariantCode(),
            markConfig = profile.markConfiguration?.configuration.toMarkConfigBytes(),
            supervisorPasswordHash = profile.supervisorConfiguration.passwordHash,
            shouldShowMainLauncherIcon = profile.shouldShowMainLauncherIcon,
            webSocketPort = profile.webSocketConfiguration?.port,
            qrCodeConfigurationEnabled = profile.capabilitiesConfiguration.qrCodeConfigurationEnabled,
            qrCodeProvisioningEnabled = profile.capabilitiesConfiguration.qrCodeProvisioningEnabled,
            beaconScanningEnabled = profile.beaconScanningEnabled,
            pairingConfigTimeout = profile.pairingConfig.timeout,
            pairingConfigScan2PairEnabled = profile.pairingConfig.scan2PairConfig.toBool(),
            pairingConfigProximityEnabled = profile.pairingConfig.proximityPairingConfig.toBool(),
            pairingConfigProximityRssi = (profile.pairingConfig.proximityPairingConfig as? ProximityPairingConfig.Enabled)?.rssiThreshold
        )

    // ========================================
    // Rule conversions
    // ========================================

    private fun RuleWithRelations.toRule(): Rule {
        // Only the name and the mapped children are kept; the rule row's id and profile id do not
        // appear in Rule, so they are not carried into the domain object.
        return Rule(
            name = entity.name,
            actions = actions.map { it.toAction() },
            conditions = conditions.map { it.toCondition() }
        )
    }

    /**
     * Actions and conditions are linked through the id of the RuleDbEntity built here. Only
     * profileId and name are passed to it, so that id is whatever RuleDbEntity assigns at
     * construction.
     */
    private fun Rule.toRuleWithRelations(profileId: String): RuleWithRelations {
        val dbEntity = toRuleDbEntity(profileId)
        // Rule conditions get the rule id and a null continuous-scan condition id. This is the
        // reverse of conditions nested under a continuous scan condition, which get a null rule
        // id.
        return RuleWithRelations(
            entity = dbEntity,
            actions = actions.map { it.toActionDbEntity(dbEntity.id) },
            conditions = conditions.map { it.toConditionDbEntity(dbEntity.id, null) }
        )
    }

    private fun Rule.toRuleDbEntity(profileId: String): RuleDbEntity {
        // Only the owning profile id and the name are set; every other column keeps its
        // constructor default.
        return RuleDbEntity(
            profileId = profileId,
            name = name
        )
    }

    // ========================================
    // Action conversions
    // ========================================

    private fun ActionDbEntity.toAction(): Action {
        // Type and bundledData are copied as they are, and the link to the owning rule is not kept
        // in the domain Action.
        return Action(type = type, bundledData = bundledData)
    }

    /**
     * ruleId is nullable, but the only caller here passes the id of the rule entity built in
     * toRuleWithRelations.
     */
    private fun Action.toActionDbEntity(ruleId: Int?): ActionDbEntity {
        return ActionDbEntity(ruleId = ruleId, type = type, bundledData = bundledData)
    }

    // ========================================
    // Condition conversions
    // ========================================

    private fun ConditionDbEntity.toCondition(): Condition {
        // Mirrors toAction: the type and bundled data carry over, and both parent links of the row
        // are dropped.
        return Condition(type = type, bundledData = bundledData)
    }

    private fun Condition.toConditionDbEntity(ruleId: Int?, conditionId: Int?): ConditionDbEntity {
        // A condition row hangs either under a rule or under a continuous scan condition through
        // these two nullable ids. Each caller here fills one of them and passes null for the
        // other, so the same mapping serves both trees.
        return ConditionDbEntity(ruleId = ruleId, continuousScanConditionId = conditionId, type = type, bundledData = bundledData)
    }

    // ========================================
    // Trigger conversions
    // ========================================

    override fun toTrigger(entity: ProfileActivationTriggerDbEntity): ProfileActivationTrigger {
        // The branch order decides the trigger type, because the row stores no type of its own.
        // The package name is checked first, so a row with a blank package name but a class name
        // still becomes UnsupportedTrigger.
        return when {
            entity.packageName.isNullOrBlank() -> ProfileActivationTrigger.UnsupportedTrigger(
                profileId = entity.profileId
            )
            // Reached only with a non-blank package name, which the isNullOrBlank contract lets
            // the compiler treat as non-null in this branch and the next.
            entity.className.isNullOrBlank() -> ProfileActivationTrigger.ForegroundApplicationTrigger(
                profileId = entity.profileId,
                packageName = entity.packageName
            )
            else -> ProfileActivationTrigger.ForegroundActivityTrigger(
                profileId = entity.profileId,
                packageName = entity.packageName,
                className = entity.className
            )
        }
    }

    fun toProfileActivationTriggerDbEntity(activationTrigger: ProfileActivationTrigger): ProfileActivationTriggerDbEntity {
        // This is the write side of toTrigger, which recovers the trigger type only from which of
        // packageName and className are present. An application trigger whose package name is
        // blank therefore reads back as UnsupportedTrigger, and so does an activity trigger with a
        // blank package name.
        return when (activationTrigger) {
            is ProfileActivationTrigger.ForegroundApplicationTrigger -> ProfileActivationTriggerDbEntity(
                profileId = activationTrigger.profileId,
                packageName = activationTrigger.packageName
            )
            is ProfileActivationTrigger.ForegroundActivityTrigger -> ProfileActivationTriggerDbEntity(
                profileId = activationTrigger.profileId,
                packageName = activationTrigger.packageName,
                className = activationTrigger.className
            )
            // any other trigger is stored without package and class
            else -> ProfileActivationTriggerDbEntity(
                profileId = activationTrigger.profileId
            )
        }
    }

    // ========================================
    // Firmware conversions
    // ========================================

    private fun FirmwareUpdateConfigDbEntity.toFirmwareUpdateConfig(): FirmwareUpdateConfig {
        // Regroups the flat firmwareInfo* columns into the nested FirmwareInfo that FirmwareTarget
        // expects.
        val firmwareInfo = FirmwareInfo(
            version = this.firmwareInfoVersion,
            hwSwVariant = this.firmwareInfoHwSwVariant,
            signageVariant = this.firmwareInfoSignageVariant,
            buildVariant = this.firmwareInfoBuildVariant,
        )
        val firmwareTarget = FirmwareTarget(
            firmwareInfo = firmwareInfo,
            internalFirmware = this.firmwareTargetInternalFirmware,
            uri = this.firmwareTargetUri,
            url = this.firmwareTargetUrl
        )
        // The stored list of sources is copied into a new array because the domain field is an
        // array; toFirmwareUpdateConfigDbEntity turns it back into a list with toList.
        return FirmwareUpdateConfig(
            firmwareSources = this.firmwareSources.toTypedArray(),
            firmwareTarget = firmwareTarget,
            deploymentOption = this.deploymentOption
        )
    }

    /**
     * Flattens FirmwareTarget and its nested FirmwareInfo into prefixed columns, matching the
     * column names that toFirmwareUpdateConfig reads back.
     */
    private fun FirmwareUpdateConfig.toFirmwareUpdateConfigDbEntity(profileId: String): FirmwareUpdateConfigDbEntity =
        FirmwareUpdateConfigDbEntity(
            profileId = profileId,
            firmwareSources = this.firmwareSources.toList(),
            deploymentOption = this.deploymentOption,
            firmwareTargetInternalFirmware = this.firmwareTarget.internalFirmware,
            firmwareTargetUri = this.firmwareTarget.uri,
            firmwareTargetUrl = this.firmwareTarget.url,
            firmwareInfoVersion = this.firmwareTarget.firmwareInfo.version,
            firmwareInfoHwSwVariant = this.firmwareTarget.firmwareInfo.hwSwVariant,
            firmwareInfoSignageVariant = this.firmwareTarget.firmwareInfo.signageVariant,
            firmwareInfoBuildVariant = this.firmwareTarget.firmwareInfo.buildVariant
        )

    // ========================================
    // MQTT conversions
    // ========================================

    private fun MqttConfigurationDbEntity.toMqttConfiguration(): MqttConfiguration {

        // Two flags select the transport. For example, secureProtocol true with useWebsockets
        // false gives Ssl(protocolSSL), and both false gives Tcp. protocolSSL is passed on only
        // for the two secure variants and is ignored for Ws and Tcp.
        val protocol = when {
            this.secureProtocol && this.useWebsockets -> MqttTransportProtocol.Wss(this.protocolSSL)
            this.secureProtocol && !this.useWebsockets -> MqttTransportProtocol.Ssl(this.protocolSSL)
            !this.secureProtocol && this.useWebsockets -> MqttTransportProtocol.Ws
            else -> MqttTransportProtocol.Tcp
        }

        // useSerialNumberAsClientId wins even when clientId holds a value. Otherwise a null or
        // blank clientId also falls back to SerialNumber, so Specified is built only with a
        // non-blank id.
        val clientIdGeneration = when {
            this.useSerialNumberAsClientId -> ClientIdGeneration.SerialNumber
            this.clientId.isNullOrBlank() -> ClientIdGeneration.SerialNumber
            else -> ClientIdGeneration.Specified(this.clientId)
        }

        // Null columns become neutral values: the port becomes 0, and the prefix, username and
        // password become empty strings. QoS is matched by its value field, and a stored qos that
        // matches no entry becomes AtMostOnce.
        return MqttConfiguration(
            protocol = protocol,
            host = this.domain,
            port = this.port ?: 0,
            clientIdGeneration = clientIdGeneration,
            topicPrefix = this.topicPrefix ?: "",
            topicPerEvent = this.topicPerEvent,
            topicPerCommand = this.topicPerCommand,
            username = this.username ?: "",
            password = this.password ?: "",
            qos = QoS.entries.firstOrNull { qos -> qos.value == this.qos } ?: QoS.AtMostOnce,
            keepAliveIntervalInSeconds = this.keepAliveInterval,
            cleanSession = this.cleanSession
        )
    }

    // ========================================
    // Continuous scan conversions
    // ========================================

    private fun ContinuousScanConfigWithRelations.toContinuousScanConfiguration(profileId: String): ContinuousScanConfiguration =
        ContinuousScanConfiguration(
            isEnabled = this.embedded.isEnabled ?: false,
            profileId = profileId,
            settings = ContinuousScanSettings(
                scanSessionMode = this.embedded.scanSessionMode ?: ScanSessionMode.INVALID,
                filters = this.continuousScanFilters.map { it.toContinuousScanFilter() },
                isDeduplicationEnabled = this.embedded.deduplication ?: false,
                nonMatchedBarcodeAction = this.embedded.nonMatchedBarcodeAction ?: NonMatchedBarcodeAction.INVALID,
                outputConfig = OutputConfig(
                    suffix = this.embedded.suffixGlobalSuffix?.let { SuffixConfig(it) },
                    groupedBarcodes = GroupedBarcodesConfig(
                        isEnabled = this.embedded.barcodesGroupingEnabled ?: false,
                        separatorToken = this.embedded.barcodesGroupingSeparator
                    ),
                    delay = this.embedded.outputDelay ?: 0
                ),
                positiveFeedback = this.embedded.positiveFeedback,
                isNegativeFeedbackEnabled = this.embedded.isNegativeFeedbackEnabled,
                elreliaExceptionIgnoreAllExcept = this.elreliaExceptionIgnoreAllExcept.map { it.toContinuousScanFilter() },
                elreliaExceptionPassAllExcept = this.elreliaExceptionPassAllExcept.map { it.toContinuousScanFilter() }
            )
        )

    /**
     * Counterpart of toContinuousScanConfiguration. When settings is null, all three filter lists
     * are written empty and the settings columns null. Reading that back yields non-null settings
     * with INVALID modes, false flags, a zero delay and no filters, not a null settings object.
     */
    private fun ContinuousScanConfiguration.toContinuousScanConfigWithRelations(profileId: String): ContinuousScanConfigWithRelations =
        ContinuousScanConfigWithRelations(
            embedded = this.toContinuousScanConfigDbEntity(profileId),
            continuousScanFilters = this.settings?.filters?.map { it.toContinuousScanFilterWithRelations() } ?: emptyList(),
            elreliaExceptionIgnoreAllExcept = this.settings?.elreliaExceptionIgnoreAllExcept?.map { it.toContinuousScanFilterWithRelations() } ?: emptyList(),
            elreliaExceptionPassAllExcept = this.settings?.elreliaExceptionPassAllExcept?.map { it.toContinuousScanFilterWithRelations() } ?: emptyList()
        )

    /**
     * Each settings column is null whenever settings or an intermediate object on its path is
     * null. The exceptions are positiveFeedback and isNegativeFeedbackEnabled, which fall back to
     * PER_SESSION and false. The grouping separator is stored even when grouping is disabled, and
     * a null suffix reads back as no SuffixConfig.
     */
    private fun ContinuousScanConfiguration.toContinuousScanConfigDbEntity(profileId: String): ContinuousScanConfigDbEntity =
        ContinuousScanConfigDbEntity(
            profileId = profileId,
            isEnabled = this.isEnabled,
            scanSessionMode = this.settings?.scanSessionMode,
            deduplication = this.settings?.isDeduplicationEnabled,
            nonMatchedBarcodeAction = this.settings?.nonMatchedBarcodeAction,
            barcodesGroupingEnabled = this.settings?.outputConfig?.groupedBarcodes?.isEnabled,
            barcodesGroupingSeparator = this.settings?.outputConfig?.groupedBarcodes?.separatorToken,
            suffixGlobalSuffix = this.settings?.outputConfig?.suffix?.globalSuffix,
            outputDelay = this.settings?.outputConfig?.delay,
            positiveFeedback = this.settings?.positiveFeedback ?: ElreliaFeedback.PER_SESSION,
            isNegativeFeedbackEnabled = this.settings?.isNegativeFeedbackEnabled ?: false
        )

    /**
     * A filter row with no conditions always reads back as ContinuousFilter, whatever operator it
     * holds. A ElreliaFilter saved with an empty conditions list therefore returns as
     * ContinuousFilter, and its operator is lost.
     */
    private fun ContinuousScanFilterWithRelations.toContinuousScanFilter(): ContinuousScanFilter {
        // The entity's operator is read only when conditions exist. A ContinuousFilter is written
        // with Operator.INVALID and no conditions, and this check turns it back into
        // ContinuousFilter.
        return if (csConditions.isEmpty())
            ContinuousScanFilter.ContinuousFilter
        else
            ContinuousScanFilter.ElreliaFilter(
                operator = entity.operator,
                conditions = csConditions.map { it.toContinuousScanCondition() }
            )
    }

    private fun ContinuousScanFilter.toContinuousScanFilterWithRelations(): ContinuousScanFilterWithRelations =
        ContinuousScanFilterWithRelations(
            entity = this.toContinuousScanFilterDbEntity(),
            csConditions = when (this) {
                // The when has no else branch, so a new ContinuousScanFilter subtype will not
                // compile here or in toContinuousScanFilterDbEntity until it is mapped.
                ContinuousScanFilter.ContinuousFilter -> emptyList()
                is ContinuousScanFilter.ElreliaFilter -> this.conditions.map { it.toContinuousScanConditionWithRelations() }
            }
        )

    private fun ContinuousScanFilter.toContinuousScanFilterDbEntity(): ContinuousScanFilterDbEntity =
        ContinuousScanFilterDbEntity(
            operator = when (this) {
                // INVALID marks a filter row that carries no operator of its own; on read it is
                // never consulted, because the empty conditions list alone decides the type.
                ContinuousScanFilter.ContinuousFilter -> Operator.INVALID
                is ContinuousScanFilter.ElreliaFilter -> this.operator
            }
        )

    private fun ContinuousScanConditionWithRelations.toContinuousScanCondition(): ContinuousScanCondition {
        // Barcode conditions reuse the same Condition mapping as rule conditions, so they share
        // the type and bundledData representation.
        return ContinuousScanCondition(
            operator = this.entity.operator,
            barcodeConditions = barcodeConditions.map { it.toCondition() }
        )
    }

    private fun ContinuousScanCondition.toContinuousScanConditionWithRelations(): ContinuousScanConditionWithRelations {
        // The barcode conditions are linked through the id of this freshly built entity, in the
        // same way that rule children use the new rule entity's id.
        val conditionEntity = this.toContinuousScanConditionDbEntity()
        return ContinuousScanConditionWithRelations(
            entity = conditionEntity,
            barcodeConditions = this.barcodeConditions.map { it.toConditionDbEntity(null, conditionEntity.id) }
        )
    }

    /**
     * Only the operator is set; the link to the parent filter is not filled in by this mapping.
     */
    private fun ContinuousScanCondition.toContinuousScanConditionDbEntity(): ContinuousScanConditionDbEntity =
        ContinuousScanConditionDbEntity(
            operator = this.operator
        )

    // ========================================
    // Pairing conversions
    // ========================================

    private fun ProfileDbEntity.toPairingConfig() = PairingConfig.Factory(
        this.pairingConfigTimeout,
        if (this.pairingConfigScan2PairEnabled) Scan2PairConfig.Enabled else Scan2PairConfig.Disabled,
        if (this.pairingConfigProximityEnabled) ProximityPairingConfig.Enabled(
            // fallback RSSI threshold when none is stored
            this.pairingConfigProximityRssi ?: -45
        ) else ProximityPairingConfig.Disabled
    ).create()

    /**
     * Each pairing mode is stored as an enabled flag. The proximity RSSI threshold goes to its own
     * column, and toPairingConfig rebuilds Enabled from the flag plus that column. It uses the
     * fallback threshold when the column is null and ignores a stored threshold when the flag is
     * off.
     */
    private fun ProximityPairingConfig.toBool() = this is ProximityPairingConfig.Enabled

    /**
     * Scan2Pair has no parameters, so this flag alone restores it as Enabled or Disabled.
     */
    private fun Scan2PairConfig.toBool() = this is Scan2PairConfig.Enabled

    // ========================================
    // Marks/keyboard coders
    // ========================================

    private fun ByteArray?.fromMarkConfigBytes() = this?.let { DeviceSettings2.parseFrom(it) }
    /**
     * Null passes through in both directions, so a profile without a mark configuration stores a
     * null column and reads back with markConfiguration null.
     */
    private fun DeviceSettings2?.toMarkConfigBytes() = this?.toByteArray()

    /**
     * Each keyboard enum is stored as its integer code, and null stays null. The Int?.toXxx
     * readers at the end of the class map codes back.
     */
    private fun TextInputKeyboardMode?.textInputModeCode() = this?.code
    private fun KeyboardTheme?.keyboardThemeCode() = this?.code
    private fun AlphanumericVariant?.alphanumericVariantCode() = this?.code
    private fun NumericVariant?.numericVariantCode() = this?.code
    /**
     * A new Gson serializes the whole MinimizedKeyboardConfig object to JSON, and a null config
     * gives a null column, not a JSON null literal.
     */
    private fun MinimizedKeyboardConfig?.minimizedKeyboardConfigToJson() = this?.let { Gson().toJson(this) }

    private fun String?.fromMinimizedKeyboardConfigJson() =
        this?.let {
            // Gson rebuilds the object from the stored JSON. Malformed JSON makes fromJson throw
            // JsonSyntaxException rather than return null.
            Gson().fromJson(
                it,
                MinimizedKeyboardConfig::class.java
            )
        }

    /**
     * Finds the entry whose code equals the stored value by scanning values(). A code that matches
     * no entry yields null instead of throwing, so that keyboard field reads back as null.
     */
    private fun Int?.toNumericVariant() = this?.let { code -> NumericVariant.values().find { it.code == code } }
    private fun Int?.toAlphanumericVariant() = this?.let { code -> AlphanumericVariant.values().find { it.code == code } }
    private fun Int?.toKeyboardTheme() = this?.let { code -> KeyboardTheme.values().find { it.code == code } }
    /**
     * Same lookup as the lines above. If two entries shared a code, find would return the first
     * one in declaration order.
     */
    private fun Int?.toTextInputKeyboardMode() = this?.let { code -> TextInputKeyboardMode.values().find { it.code == code } }

}
