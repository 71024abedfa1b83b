/*
 * Builds a fixed rule that runs three flush actions, for the SDK, the intent and the keyboard,
 * whenever an incoming barcode event occurs; one shared instance serves as the provider.
 */
package rules;

import collections.ListFactory;

import de.valtalor.core.events.enums.EventType;
import de.valtalor.core.model.rule.Action;
import de.valtalor.core.model.rule.ActionType;
import de.valtalor.core.model.rule.Condition;
import de.valtalor.core.model.rule.ConditionType;
import de.valtalor.core.model.rule.Rule;
import de.valtalor.core.model.serialbundle.SerialBundle;

import java.util.List;

public final class SendToSdkRule implements RuleProvider {

    public static final SendToSdkRule INSTANCE = new SendToSdkRule();

    private SendToSdkRule() {

    }

    @Override
    public Rule createRule() {
        // Each action gets its own empty bundle, so the actions share no parameter data.
        List<Action> actions = ListFactory.listOf(
                new Action(ActionType.FLUSH_SDK, new SerialBundle()),
                new Action(ActionType.FLUSH_INTENT, new SerialBundle()),
                new Action(ActionType.FLUSH_KEYBOARD, new SerialBundle())
        );
        SerialBundle data = new SerialBundle();
        // The condition matches on the enum constant's name string, so renaming the constant
        // changes the stored value.
        data.putString("eventType", EventType.INCOMING_BARCODE_EVENT.name());
        List<Condition> conditions = ListFactory.listOf(
                new Condition(ConditionType.ON_EVENT, data)
        );
        return new Rule("Send to SDK, Intent and Keyboard", actions, conditions);
    }

}
