/*
 * Helpers that decide whether a rule action moves a location, whether a string value is usable,
 * and which insight action type a bundle names.
 */
package rules

import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.InsightActionType
import de.valtalor.core.model.serialbundle.SerialBundle

/**
 * True only for an insight action whose bundle names MOVE_LOCATION and also carries a non-null
 * "locationId"; every other type gives false.
 */
fun Action.isMoveLocation(): Boolean {
    return if (type == ActionType.INSIGHT_ACTION) {
        when (bundledData.getInsightActionType()) {
            InsightActionType.MOVE_LOCATION -> bundledData.getString("locationId") != null
            else -> false
        }
    } else {
        false
    }
}

/** Is the string we get not one of the values that mean "remove currently stored value" */
fun String.isUsableValue(): Boolean {
    if (this.isBlank()) {
        return false
    }

    // The check is case-insensitive and matches anywhere, so "Remove", " REMOVE all" and "   " all
    // return false.
    if (this.contains("remove", ignoreCase = true)) {
        return false
    }

    return true
}

fun SerialBundle.getInsightActionType(): InsightActionType {
    // A String is mapped by enum name through valueOf; any non-String value, null included, gives
    // INVALID.
    return when (val actionType = getSerializable("actionType")) {
        is String -> InsightActionType.valueOf(actionType)
        else -> InsightActionType.INVALID
    }
}
