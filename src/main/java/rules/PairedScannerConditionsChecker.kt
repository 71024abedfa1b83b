/*
 * Lets the event-type check alone decide, and keeps the interface's default combine, which returns
 * true.
 */
package rules

import app.bluetooth.matchesEventConditions
import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.rule.Condition

class PairedScannerConditionsChecker : ConditionsChecker {
    override fun applies(conditions: List<Condition>): Boolean = conditions.matchesEventConditions(EventType.PAIRED_SCANNER_EVENT)
}
