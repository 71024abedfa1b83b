/*
 * Decides whether a rule fits a button press, using the button id and gesture captured at
 * construction. A rule passes only when its list is non-empty and the event-type check passes.
 * Every condition must also pass matchesButton, and at least one must pass matchesGesture.
 */
package rules

import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import timber.log.Timber
import app.bluetooth.matchesEventConditions

class ButtonConditionChecker(
    private val pgTrigger: PgTrigger,
) : ConditionsChecker {

    private fun matchesButton(condition: Condition): Boolean {
        val data = pgTrigger.buttonId
        val bundleData = condition.bundledData
        val negate = bundleData.getBoolean("isNegation") ?: false
        Timber.d("Checking condition: $condition (negate: $negate) against data: $data")
        // Only BUTTON_ID_EQUALS honours isNegation; any type outside the three listed returns
        // false and so makes the rule fail in applies.
        val applies = when (condition.type) {
            ConditionType.BUTTON_ID_EQUALS -> {
                val buttonId = bundleData.getInteger("data")
                (buttonId != null && data == buttonId) xor negate
            }

            ConditionType.UNSUPPORTED_CONDITION -> true
            ConditionType.ON_EVENT -> true // event check happens above
            else -> false
        }
        Timber.d("Condition ${condition.type.name} applies=$applies")
        return applies
    }

    private fun matchesGesture(condition: Condition): Boolean {
        val eventType = condition.bundledData.getString("eventType")
        if (eventType == "UNSUPPORTED_EVENT") {
            return false
        }
        // Only double and triple clicks can match, each against its own eventType string; single
        // clicks, long presses and invalid gestures never do.
        return when (pgTrigger.gesture) {
            PgGesture.SINGLE_CLICK, PgGesture.LONG_PRESS, PgGesture.GESTURE_INVALID -> false

            PgGesture.DOUBLE_CLICK -> eventType == "DOUBLE_PRESS_EVENT"

            PgGesture.TRIPLE_CLICK -> eventType == "TRIPLE_PRESS_EVENT"
        }
    }

    /**
     * For button 2 double-clicked, an ON_EVENT with eventType DOUBLE_PRESS_EVENT plus a
     * BUTTON_ID_EQUALS with data 2 satisfy both the all and the any checks.
     */
    override fun applies(
        conditions: List<Condition>,
    ): Boolean = conditions.isNotEmpty()
            && conditions
        .matchesEventConditions(EventType.DOUBLE_PRESS_EVENT, EventType.TRIPLE_PRESS_EVENT) &&
            conditions.all { matchesButton(it) } &&
            conditions.any { matchesGesture(it) }
}
