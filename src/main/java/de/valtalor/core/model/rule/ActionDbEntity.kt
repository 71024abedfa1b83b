/*
 * Holds an action with its own id and the id of its rule for storage. Both ids are nullable and
 * default to null until assigned.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.serialbundle.SerialBundle

data class ActionDbEntity(
    var id: Int? = null,
    var ruleId: Int? = null,
    val type: ActionType,
    val bundledData: SerialBundle

) {
    /**
     * Equality includes id and ruleId, so two rows with the same type and bundle but different ids
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActionDbEntity) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (ruleId != other.ruleId) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (bundledData != other.bundledData) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null id or ruleId hashes to 0 through Kotlin's nullable hashCode.
        var result = id.hashCode()
        result = 31 * result + ruleId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + bundledData.hashCode()
        return result
    }
}
