/*
 * Forwards each emitted rule list to the solver's onRulesChange method.
 */
package app.device4

import de.valtalor.core.model.rule.Rule

internal class RulesChangeAdapter(
    private val solver: KeyboardIssueSolver
) : (List<Rule>) -> Unit {

    override fun invoke(p1: List<Rule>) {
        solver.onRulesChange(p1)
    }
}
