/*
 * Contract for objects that build a rule on request.
 */
package rules;

import de.valtalor.core.model.rule.Rule;

public interface RuleProvider {

    Rule createRule();

}
