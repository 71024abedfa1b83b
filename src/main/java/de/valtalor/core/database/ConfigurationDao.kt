/*
 * Abstract data access whose open methods store a whole profile graph through abstract single-row
 * inserts that a subclass supplies, and that switch the active profile. insertProfile writes the
 * profile row first. It then writes the rules with their actions and conditions, the activation
 * triggers, the firmware update configs, the continuous scan config with its filters, their
 * conditions and their barcode conditions, and finally the optional MQTT and photo report configs.
 * Each parent insert returns its generated row id, and that id is written into the children's
 * foreign key fields before the children are inserted. The objects passed in are therefore
 * mutated.
 */
package de.valtalor.core.database

import de.valtalor.core.model.continuous.ContinuousScanConditionDbEntity
import de.valtalor.core.model.continuous.ContinuousScanConditionWithRelations
import de.valtalor.core.model.continuous.ContinuousScanConfigDbEntity
import de.valtalor.core.model.continuous.ContinuousScanConfigWithRelations
import de.valtalor.core.model.continuous.ContinuousScanFilterDbEntity
import de.valtalor.core.model.continuous.ContinuousScanFilterWithRelations
import de.valtalor.core.model.rule.ActionDbEntity
import de.valtalor.core.model.rule.ConditionDbEntity
import de.valtalor.core.model.rule.FirmwareUpdateConfigDbEntity
import de.valtalor.core.model.rule.MqttConfigurationDbEntity
import de.valtalor.core.model.rule.PhotoReportConfigurationDbEntity
import de.valtalor.core.model.rule.ProfileActivationTriggerDbEntity
import de.valtalor.core.model.rule.ProfileDbEntity
import de.valtalor.core.model.rule.ProfileWithRelations
import de.valtalor.core.model.rule.RuleDbEntity
import de.valtalor.core.model.rule.RuleWithRelations
import logging.Logger
import app.device4.ProfileException
import io.reactivex.Flowable

abstract class ConfigurationDao {

    abstract fun loadActiveProfile(): Flowable<ProfileWithRelations>

    abstract fun getActiveProfileId(): String?

    abstract fun loadAllProfiles(): Flowable<Array<ProfileWithRelations>>

    abstract fun getProfile(profileId: String): ProfileWithRelations?

    open fun changeActiveProfile(profileId: String): ProfileWithRelations {
        // The existence check comes first so an unknown id throws before the current active
        // profile is deactivated.
        if (getProfile(profileId) == null) throw ProfileException.ProfileNotFoundException()
        // Deactivating before setting leaves only the requested profile active.
        deactivateActiveProfile()
        setActiveProfile(profileId)
        // The profile is read again so the returned object reflects the activation.
        return getProfile(profileId) ?: throw ProfileException.ProfileNotFoundException()
    }

    protected abstract fun setActiveProfile(profileId: String)

    protected abstract fun deactivateActiveProfile()

    open fun insertProfile(profileWithRelations: ProfileWithRelations) {
        // The profile row goes first so child rows can reference it.
        insertProfile(profileWithRelations.entity)
        profileWithRelations.rules.forEach { insertRule(it) }
        profileWithRelations.profileActivationTriggers.forEach { insertProfileActivationTrigger(it) }
        profileWithRelations.firmwareUpdateConfigs.forEach { insertFirmwareUpdateConfig(it) }
        insertContinuousScanConfiguration(profileWithRelations.continuousScanConfig)
        // A null MQTT or photo report config is skipped. A null continuous scan config is handled
        // inside insertContinuousScanConfiguration.
        profileWithRelations.mqttConfig?.let { insertMqttConfig(it) }
        profileWithRelations.photoReportConfiguration?.let { insertPhotoReportConfiguration(it) }
    }

    protected abstract fun insertProfile(profile: ProfileDbEntity)

    protected abstract fun insertRule(rule: RuleDbEntity): Long

    protected abstract fun insertCondition(condition: ConditionDbEntity)

    protected abstract fun insertAction(action: ActionDbEntity)

    protected abstract fun insertProfileActivationTrigger(trigger: ProfileActivationTriggerDbEntity)

    abstract fun clearProfiles()

    abstract fun clearProConfigProfiles()

    protected abstract fun insertFirmwareUpdateConfig(firmwareUpdateConfigDbEntity: FirmwareUpdateConfigDbEntity)

    protected abstract fun insertMqttConfig(mqttConfigDbEntity: MqttConfigurationDbEntity)

    abstract fun clearProfileActivationTriggers()

    abstract fun loadAllProfileActivationTriggers(): Flowable<Array<ProfileActivationTriggerDbEntity>>

    protected abstract fun insertContinuousScanConfig(continuousScanConfig: ContinuousScanConfigDbEntity): Long

    protected abstract fun insertContinuousScanFilter(continuousScanFilter: ContinuousScanFilterDbEntity): Long

    protected abstract fun insertContinuousScanCondition(continuousScanCondition: ContinuousScanConditionDbEntity): Long

    protected abstract fun insertPhotoReportConfiguration(photoReportConfigurationDbEntity: PhotoReportConfigurationDbEntity)

    protected open fun insertContinuousScanConfiguration(csConfig: ContinuousScanConfigWithRelations?) {
        csConfig?.let { config ->
            val configId = insertContinuousScanConfig(config.embedded).toInt()
            // All three filter lists go through the same insert, but each list sets a different
            // foreign key field. With a config row id of 7, filters from continuousScanFilters get
            // continuousScanConfigId = 7, while those from the two exception lists get their own
            // field set to 7.
            config.continuousScanFilters.forEach { csFilter ->
                csFilter.entity.continuousScanConfigId = configId
                insertContinuousScanFilter(csFilter)
            }
            config.elreliaExceptionIgnoreAllExcept.forEach { csFilter ->
                csFilter.entity.elreliaExceptionIgnoreAllExceptId = configId
                insertContinuousScanFilter(csFilter)
            }
            config.elreliaExceptionPassAllExcept.forEach { csFilter ->
                csFilter.entity.elreliaExceptionPassAllExceptId = configId
                insertContinuousScanFilter(csFilter)
            }
        }
    }

    /**
     * This overload takes a filter with relations and recurses into its children, while the
     * abstract overload with the same name stores only the entity row.
     */
    protected open fun insertContinuousScanFilter(csFilter: ContinuousScanFilterWithRelations) {
        val filterId = insertContinuousScanFilter(csFilter.entity).toInt()
        csFilter.csConditions.forEach { condition ->
            condition.entity.filterId = filterId
            insertContinuousScanCondition(condition)
        }
    }

    protected open fun insertContinuousScanCondition(csCondition: ContinuousScanConditionWithRelations) {
        val conditionId = insertContinuousScanCondition(csCondition.entity).toInt()
        // Barcode conditions are ConditionDbEntity rows, stored through the same insertCondition
        // as rule conditions but linked by continuousScanConditionId.
        csCondition.barcodeConditions.forEach { barcodeCondition ->
            barcodeCondition.continuousScanConditionId = conditionId
            insertCondition(barcodeCondition)
        }
    }

    open fun insertProfiles(profiles: List<ProfileWithRelations>) {
        // Profiles are written one after another in list order. An empty list writes nothing.
        profiles.forEach {
            insertProfile(it)
        }
    }

    protected open fun insertRule(rule: RuleWithRelations) {
        Logger.log.debug("inserting Rule: $rule")
        // A rule with an empty profile id is assigned to "initialProfile".
        if (rule.entity.profileId.isEmpty()) {
            Logger.log.debug("Rule doesn't belong to any profileId, adding it to initial profileId")
            rule.entity.profileId = "initialProfile"
        }
        val insertRule = insertRule(rule.entity).toInt()
        // Set the ID of the Rule if this Rule did not exist before
        if (rule.entity.id == null) {
            Logger.log.debug("Rule $rule did not existed before. Setting latest id.")
            rule.entity.id = insertRule
        }
        rule.actions.forEach {
            Logger.log.debug("Setting foreign key $insertRule to action $it")
            // For example, if the insert returns 12, every action and condition gets ruleId 12
            // before it is inserted.
            it.ruleId = insertRule
            Logger.log.debug("Inserting $it")
            insertAction(it)
        }
        rule.conditions.forEach {
            Logger.log.debug("Setting foreign key $insertRule to condition $it")
            it.ruleId = insertRule
            Logger.log.debug("Inserting $it")
            insertCondition(it)
        }
    }
}
