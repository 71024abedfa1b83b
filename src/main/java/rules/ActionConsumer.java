/*
 * Callback contract that receives one rule action at a time.
 */
package rules;

import de.valtalor.core.model.rule.Action;

public interface ActionConsumer {

    void accept(Action action);

}
