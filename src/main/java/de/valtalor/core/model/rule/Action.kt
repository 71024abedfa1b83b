/*
 * Pairs an action type with its bundled parameters as a serializable rule element. Equality and
 * hashing use both fields, while toString shows only the type.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.serialbundle.SerialBundle
import java.io.Serializable

data class Action(
    val type: ActionType,
    val bundledData: SerialBundle
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Action) {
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
        var result = type.hashCode()
        result = 31 * result + bundledData.hashCode()
        return result
    }

    /**
     * Unlike equals, compares the bundles through their toString output, so bundles whose string
     * forms match count as equal here.
     */
    fun isContentEqual(action: Action): Boolean {
        return (
            action.type == type &&
                action.bundledData.toString() == bundledData.toString()
            )
    }

    override fun toString(): String {
        return "Action(type=$type)"
    }
}
