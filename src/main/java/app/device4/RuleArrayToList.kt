/*
 * Converts an emitted rule array into a list, as a reusable mapping function.
 */
package app.device4

import de.valtalor.core.model.rule.Rule

internal object RuleArrayToList : ((Array<Rule>) -> List<Rule>) {
    override fun invoke(value: Array<Rule>): List<Rule> = value.toList()
}
