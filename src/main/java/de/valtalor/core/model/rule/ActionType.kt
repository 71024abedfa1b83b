/*
 * Lists the action kinds a rule can run, each with a fixed integer code, and maps codes back to
 * constants. The codes run from -1 to 33 with no gaps or repeats.
 */
package de.valtalor.core.model.rule

import de.valtalor.core.model.EnumType

enum class ActionType(override val code: Int) : RuleElementType {
    UNSUPPORTED_ACTION(-1),
    INSERT(0),
    APPEND(1),
    REPLACE_REGEX(2),
    DELETE_REGEX(3),
    INSERT_AT_REGEX(4),
    REPLACE_RANGE(5),
    DELETE_RANGE(6),
    INSERT_AT_POSITION(7),
    OPEN_LINK(8),
    BEEP(9),
    FLUSH_KEYBOARD(10),
    KEYBOARD_KEYEVENT(11),
    KEYBOARD_HIDE(12),
    FLUSH_SDK(13),
    FLUSH_INTENT(14),
    FLUSH_START_ACTIVITY_ACTION(15),
    FLUSH_START_ACTIVITY_COMPONENT(16),
    RESTART_SCREEN_OFF_TIMER(17),
    FLUSH_WEB_SOCKET(18),
    FLUSH_KEYBOARD_KEYSTROKES(19),
    OPEN_LINK_FROM_SCANNED_CONTENT(20),
    INSERT_BEFORE(21),
    INSERT_AFTER(22),
    REPLACE_ALL_BEFORE(23),
    REPLACE_ALL_AFTER(24),
    REPLACE_TEXT(25),
    DELETE_RANGE_V2(26),
    DELETE_ALL_BEFORE(27),
    DELETE_ALL_AFTER(28),
    DELETE_TEXT(29),
    FLUSH_MQTT(30),
    INSIGHT_ACTION(31),
    START_PHOTO_REPORT_SESSION(32),
    SCANNER_ACTION(33);

    companion object : EnumType<ActionType> {
        /**
         * True only for the four keyboard types: FLUSH_KEYBOARD, FLUSH_KEYBOARD_KEYSTROKES,
         * KEYBOARD_KEYEVENT and KEYBOARD_HIDE.
         */
        fun isKeyboardRequired(actionType: ActionType) =
            actionType == FLUSH_KEYBOARD || actionType == FLUSH_KEYBOARD_KEYSTROKES || actionType == KEYBOARD_KEYEVENT ||
                actionType == KEYBOARD_HIDE

        /**
         * Searches the constants linearly. An unknown code such as 34 throws
         * IllegalArgumentException instead of yielding UNSUPPORTED_ACTION, which is returned only
         * for -1.
         */
        override fun from(code: Int): ActionType {
            return values().find {
                it.code == code
            } ?: throw IllegalArgumentException("could not instance of ActionType for $code")
        }
    }
}
