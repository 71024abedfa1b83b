/*
 * Evaluates a rule's conditions against one scanned barcode, using the content and symbology
 * captured at construction. Each condition reads its parameters from its bundled data, is checked
 * by type in matchesCondition, and is inverted when its isNegation flag is set. applies needs the
 * event-type check to pass and every non-ON_EVENT condition to match. combine folds the
 * per-condition results left to right with the given operator.
 */
package rules

import app.bluetooth.applyLogicalOperator
import app.bluetooth.matchesEventConditions
import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.Symbology
import de.valtalor.core.model.continuous.Operator
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.serialbundle.SerialBundle
import timber.log.Timber

class BarcodeConditionChecker(
    private val scannedBarcodeEventData: ScannedBarcodeEventData,
) : ConditionsChecker {

    /**
     * Missing parameters make the positive check false, so a negated condition then passes. For
     * LENGTH_IN_RANGE with from=8 and to=13, a 12-character barcode gives true, or false when
     * isNegation is set.
     */
    private fun matchesCondition(condition: Condition): Boolean {
        val data = scannedBarcodeEventData.barcodeContent
        val bundleData = condition.bundledData
        val negate = bundleData.getBoolean("isNegation") ?: false
        Timber.d("Checking condition: $condition (negate: $negate) against data: $data")
        val applies = when (condition.type) {
            ConditionType.MATCHES -> {
                val regex = bundleData.getString("regex")
                // matches requires the whole content to fit the pattern, not just a part of it:
                // the regex \d+ against 123A gives false.
                regex?.toRegex()?.matches(data) ?: false
            }

            ConditionType.CONTAINS -> {
                val value = bundleData.getString("data")
                if (value != null) data.contains(value) else false
            }

            ConditionType.EQUALS -> {
                data == bundleData.getString("data")
            }

            // Negation is not applied here: the result after xor is always true
            ConditionType.UNSUPPORTED_CONDITION -> !negate
            ConditionType.SYMBOLOGY_EQUALS -> {
                matchesSymbology(bundleData, scannedBarcodeEventData.barcodeSymbology)
            }

            // When isNegation is also set, the two inversions cancel and this behaves like
            // SYMBOLOGY_EQUALS.
            ConditionType.SYMBOLOGY_NOT_EQUALS -> {
                !matchesSymbology(bundleData, scannedBarcodeEventData.barcodeSymbology)
            }

            ConditionType.LENGTH_EQUALS -> {
                val expectedLength = bundleData.getInteger("length")
                expectedLength != null && data.length == expectedLength
            }

            ConditionType.LENGTH_IN_RANGE -> {
                val start = bundleData.getInteger("from")
                val end = bundleData.getInteger("to")
                start != null && end != null && data.length in start..end
            }

            ConditionType.CONTAINS_AT_POSITION -> {
                val value = bundleData.getString("data")
                val position = bundleData.getInteger("at")
                // indexOf finds only the first occurrence: value AB with at=3 on content ABCAB
                // gives false, because AB is first found at index 0.
                value != null && position != null && data.indexOf(value) == position
            }

            ConditionType.STARTS_WITH -> {
                val value = bundleData.getString("data")
                value?.let { data.startsWith(it) } ?: false
            }

            ConditionType.STARTS_WITH_ONE_OF -> {
                // Passes when any list entry is a prefix of the content; a missing or empty list
                // gives false.
                startsWithAnyOf(bundleData, scannedBarcodeEventData.barcodeContent)
            }

            // Negation is not applied here: the result after xor is always false
            else -> negate
        } xor negate
        Timber.d("Condition ${condition.type.name} applies=$applies")
        return applies
    }

    private fun matchesSymbology(
        bundleData: SerialBundle,
        symbology: Symbology,
    ): Boolean {
        // Entries are compared with the symbology's valtaLorLabel. A missing list fails here,
        // which makes SYMBOLOGY_NOT_EQUALS pass.
        val listOf = bundleData.getList("listOf") as? List<*>
        return if (listOf != null) {
            listOf.contains(symbology.valtaLorLabel)
        } else {
            false
        }
    }

    private fun startsWithAnyOf(bundleData: SerialBundle, barcodeContent: String): Boolean {
        val listOf = bundleData.getList("listOf") as? List<*>
        return if (listOf.isNullOrEmpty()) {
            false
        } else {
            listOf.any {
                barcodeContent.startsWith(it as String)
            }
        }
    }

    override fun applies(
        conditions: List<Condition>,
    ): Boolean {
        // ON_EVENT conditions are left to the event-type check and never go through
        // matchesCondition.
        return conditions.matchesEventConditions(EventType.INCOMING_BARCODE_EVENT) &&
                conditions.all {
                    it.type == ConditionType.ON_EVENT || matchesCondition(it)
                }
    }

    /**
     * The first result is taken as is and each later one is joined to the running value, so
     * results A, B, C become (A op B) op C; an empty list gives false. ON_EVENT conditions are not
     * skipped here and fall to the else branch, which yields false.
     */
    override fun combine(conditions: List<Condition>, operator: Operator): Boolean = conditions
        .map { matchesCondition(it) }
        .foldIndexed(false) { index: Int, acc: Boolean, boolean: Boolean ->
            if (index == 0) boolean else acc.applyLogicalOperator(operator, boolean)
        }
}
