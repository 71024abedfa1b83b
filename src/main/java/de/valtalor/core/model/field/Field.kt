/*
 * Base type holding an internal string title and an integer title shared by all subclasses, which
 * add their own settings. The companion object groups string key constants that other code can
 * reference.
 */
package de.valtalor.core.model.field

open class Field(
    val fieldInternalTitle: String,
    val title: Int
) {
    /**
     * These are const vals, so their values are inlined at each use site, and a changed value
     * needs those users recompiled.
     */
    companion object {
        const val TO_LAST = "toLast"
        const val TO_ALL = "toAll"
        const val DATA = "data"
        const val IS_NEGATION = "isNegation"
        const val REGEX = "regex"
        const val SEQUENCE = "sequence"
        const val LENGTH = "length"
        const val FROM = "from"
        const val TO = "to"
        const val EVENT_TYPE = "eventType"
        const val ANONYMIZATION_TYPE = "anonymizationType"
        const val AT = "at"
        const val FEEDBACK_TYPE = "feedbackType"
        const val SPECIAL_RELEASE_DELAY_MS = "specialReleaseDelayMs"
        const val RELEASE_DELAY_MS = "releaseDelayMs"
        const val PRESS_DELAY_MS = "pressDelayMs"
        const val KEYCODE = "keycode"
        const val SCANNER_ACTION_TYPE = "scannerActionType"
        const val INTENT_EXTRAS = "intentExtras"
        const val INTENT_ACTION = "intentAction"
        const val ACTIVITY_PACKAGE = "activityPackage"
        const val ACTIVITY_PATH = "activityPath"
        const val ACCEPTABLE_URL_PREFIXES = "acceptableUrlPrefixes"
        const val URL = "url"
        const val SET_SCREEN_REQUEST = "setScreenRequest"
        /**
         * This is the only key whose value does not follow its name: it is actionType, not
         * insightActionType.
         */
        const val INSIGHT_ACTION_TYPE = "actionType"
        const val LOCATION_ID = "locationId"
        const val LIST_OF = "listOf"
    }
}
