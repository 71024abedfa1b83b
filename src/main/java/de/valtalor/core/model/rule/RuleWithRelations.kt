/*
 * Rule row joined with its action and condition rows whose ruleId equals the rule's id.
 */
package de.valtalor.core.model.rule

import androidx.room.Embedded
import androidx.room.Relation

data class RuleWithRelations(
    @Embedded var entity: RuleDbEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "ruleId"
    )
    var actions: List<ActionDbEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "ruleId"
    )
    var conditions: List<ConditionDbEntity>
)
