/*
 * Room query result holding one profile row together with its child rows from several tables, each
 * matched where the child's profileId equals the profile's id. Rules arrive as RuleWithRelations,
 * so one load yields profile, rules, and each rule's actions and conditions. Triggers and firmware
 * update configs are lists, while continuous scan, MQTT and photo report settings are single
 * nullable values. Equality is written out by hand instead of being generated.
 */
package de.valtalor.core.model.rule

import androidx.room.Embedded
import androidx.room.Relation
import de.valtalor.core.model.continuous.ContinuousScanConfigDbEntity
import de.valtalor.core.model.continuous.ContinuousScanConfigWithRelations

data class ProfileWithRelations(
    @Embedded var entity: ProfileDbEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
        entity = RuleDbEntity::class
    )
    var rules: List<RuleWithRelations>,

    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
        entity = ProfileActivationTriggerDbEntity::class
    )
    var profileActivationTriggers: List<ProfileActivationTriggerDbEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
        entity = FirmwareUpdateConfigDbEntity::class
    )
    var firmwareUpdateConfigs: List<FirmwareUpdateConfigDbEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
        entity = ContinuousScanConfigDbEntity::class
    )
    var continuousScanConfig: ContinuousScanConfigWithRelations?,

    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
    )
    var mqttConfig: MqttConfigurationDbEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "profileId",
    )
    var photoReportConfiguration: PhotoReportConfigurationDbEntity?,
) {
    // Lists are compared element by element in order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is never equal.
        if (other !is ProfileWithRelations) return false
        // The embedded row and the single nullable configs are checked first, so a mismatch there
        // returns before any list is copied to an array.
        if (entity != other.entity) return false
        if (continuousScanConfig != other.continuousScanConfig) return false
        if (mqttConfig != other.mqttConfig) return false
        if (photoReportConfiguration != other.photoReportConfiguration) return false

        // Each list is copied to an array and compared with each element's equals, so a rule list
        // [A, B] against [B, A] gives false.
        return rules.toTypedArray().contentEquals(other.rules.toTypedArray()) &&
            profileActivationTriggers.toTypedArray().contentEquals(other.profileActivationTriggers.toTypedArray()) &&
            firmwareUpdateConfigs.toTypedArray().contentEquals(other.firmwareUpdateConfigs.toTypedArray()) &&
            continuousScanConfig == other.continuousScanConfig
    }
}
