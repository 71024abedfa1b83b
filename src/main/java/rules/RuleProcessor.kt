/*
 * Runs each rule's actions in list order when the injected checker accepts that rule's conditions.
 */
package rules

import de.valtalor.core.model.rule.Rule
import timber.log.Timber

class RuleProcessor(
    private val actionExecutor: ActionConsumer,
    private val conditionsChecker: ConditionsChecker,
) {
    private fun processRule(rule: Rule) {
        if (conditionsChecker.applies(rule.conditions)) {
            Timber.d("Conditions applied. Doing actions")
            rule.actions.forEach { action ->
                actionExecutor.accept(action)
            }
        } else Timber.d("Conditions did not apply. Doing nothing.")
    }

    fun processRules(rules: Array<Rule>) {
        // Rules with no conditions or no actions are skipped before any check, so they never run
        // actions.
        rules.filter { it.conditions.isNotEmpty() && it.actions.isNotEmpty() }.forEach {
            Timber.d("Processing rule: $it")
            processRule(it)
        }
    }
}
