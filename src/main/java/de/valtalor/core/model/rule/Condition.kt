/*
 * Describes a rule condition as a type plus bundled parameters, with derived accessors for its
 * event type and for whether it is unsupported. Equality uses both fields, and toString shows only
 * the type.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.serialbundle.SerialBundle
import java.io.Serializable

data class Condition(
    val type: ConditionType,
    val bundledData: SerialBundle
) : Serializable {
    /**
     * Reads the eventType entry, casts it to String and parses it with valueOf. A missing entry
     * gives null, while a name that is not an EventType constant makes valueOf throw.
     */
    val eventType: EventType?
        get() = bundledData.getSerializable("eventType")?.let {
            EventType.valueOf(it as String)
        }

    /**
     * Compares the raw eventType string without parsing it, so an ON_EVENT condition can be
     * flagged without going through valueOf.
     */
    val isUnsupported: Boolean
        get() = type == ConditionType.UNSUPPORTED_CONDITION ||
            (
                type == ConditionType.ON_EVENT &&
                    bundledData.getString("eventType") == EventType.UNSUPPORTED_EVENT.toString()
                )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Condition) {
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

    fun isContentEqual(condition: Condition): Boolean {
        return (
            condition.type == type &&
                condition.bundledData.toString() == bundledData.toString()
            )
    }

    override fun toString(): String {
        return "Condition(type=$type)"
    }
}
