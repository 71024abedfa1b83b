package app.bluetooth

import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.ProfileActivationTriggerDbEntity
import de.valtalor.core.model.rule.ProfileWithRelations

/**
 * Converts between the domain Profile and its stored (Room) form.
 */
interface ProfileMapper2 {
    fun profileEntityWithRulesToProfile(entity: ProfileWithRelations): Profile

    fun toRelations(profile: Profile): ProfileWithRelations

    fun toTrigger(entity: ProfileActivationTriggerDbEntity): ProfileActivationTrigger
}
