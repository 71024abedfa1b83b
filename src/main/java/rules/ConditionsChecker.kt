package rules

import de.valtalor.core.model.continuous.Operator
import de.valtalor.core.model.rule.Condition

interface ConditionsChecker {
    /**
     * Returns true if the conditions apply, false otherwise.
     */
    fun applies(conditions: List<Condition>): Boolean
    /**
     * By default this returns true for any conditions and operator; BarcodeConditionChecker
     * overrides it.
     */
    fun combine(conditions: List<Condition>, operator: Operator): Boolean = true
}
