/*
 * Event kinds with integer codes that serve as rule elements; values(filtered) can narrow the list
 * to kinds whose canTriggerRuleAction, the inverse of triggersRuleAction, is true.
 */
package de.valtalor.core.events.enums

import de.valtalor.core.model.rule.RuleElementType

enum class EventType(
    override val code: Int,
    private val triggersRuleAction: Boolean = false
) : RuleElementType {
    UNSUPPORTED_EVENT(-1),
    INCOMING_BARCODE_EVENT(0),
    PAIRED_SCANNER_EVENT(1),
    DOUBLE_PRESS_EVENT(2),
    TRIPLE_PRESS_EVENT(3);

    val canTriggerRuleAction
        get() = !triggersRuleAction

    companion object {
        fun values(filtered: Boolean): Array<EventType> {
            val values = if (filtered) {
                EventType.values().filter { it.canTriggerRuleAction }.toTypedArray()
            } else {
                // Unfiltered returns all five entries, UNSUPPORTED_EVENT included.
                EventType.values()
            }
            return values
        }
    }
}
