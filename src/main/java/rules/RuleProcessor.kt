package rules

import de.valtalor.core.model.rule.Rule
import gn.a_2

class RuleProcessor(
    private val actionExecutor: ActionConsumer,
    private val conditionsChecker: ConditionsChecker,
) {
    private fun processRule(rule: Rule) {
        if (conditionsChecker.applies(rule.conditions)) {
            a_2.e("Conditions applied. Doing actions")
            // Actions run in the order they are listed.
            rule.actions.forEach { action ->
                actionExecutor.accept(action)
            }
        } else a_2.e("Conditions did not apply. Doing nothing.")
    }

    fun processRules(rules: Array<Rule>) {
        // Rules without conditions or without actions are skipped, so an empty condition list
        // never triggers actions.
        rules.filter { it.conditions.isNotEmpty() && it.actions.isNotEmpty() }.forEach {
            a_2.e("Processing rule: $it")
            processRule(it)
        }
    }
}
