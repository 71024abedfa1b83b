/*
 * Serializable rule made of a name and ordered lists of actions and conditions. The class is open,
 * so it supplies the componentN, copy, equals, hashCode and toString that a data class would
 * generate.
 */
package de.valtalor.core.model.rule

import java.io.Serializable

open class Rule(
    open val name: String = "",
    open val actions: List<Action> = emptyList(),
    open val conditions: List<Condition> = emptyList()
) : Serializable {
    /**
     * Unlike equals, compares conditions and actions pairwise through their own isContentEqual.
     */
    open fun isContentEqual(rule: Rule): Boolean {
        // The name and size check runs only when the rules are not equal; equal rules have lists
        // of the same size, so the indexed loops below stay in range either way.
        if (this != rule && (rule.name != name ||
            rule.conditions.size != conditions.size ||
            rule.actions.size != actions.size)) return false

        conditions.forEachIndexed { index, condition ->
            if (!condition.isContentEqual(rule.conditions[index])) return false
        }

        actions.forEachIndexed { index, action ->
            if (!action.isContentEqual(rule.actions[index])) return false
        }

        return true
    }

    operator fun component1(): String = name

    operator fun component2(): List<Action> = actions

    operator fun component3(): List<Condition> = conditions

    /**
     * Always builds a plain Rule, even when called on a subclass.
     */
    fun copy(
        name: String = this.name,
        actions: List<Action> = this.actions,
        conditions: List<Condition> = this.conditions
    ): Rule = Rule(name, actions, conditions)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rule) return false
        if (name != other.name) return false
        if (actions != other.actions) return false
        if (conditions != other.conditions) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal rules hash alike.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + actions.hashCode()) * 31 + conditions.hashCode()

    override fun toString(): String = "Rule(name=$name, actions=$actions, conditions=$conditions)"
}
