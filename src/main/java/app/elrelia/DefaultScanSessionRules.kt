/*
 * Decides which scanned barcodes fill an elrelia session and merges a finished session into one
 * event. Each filter is tested by evaluating its conditions against a scan trigger built for the
 * barcode and folding the results with the filter's operator. The profile's filter list sets both
 * the session target and the slots that select fills, one barcode per filter index. aggregate then
 * joins the collected barcodes using the output config's separator and suffix and merges their
 * metrics.
 */
package app.elrelia

import app.bluetooth.applyLogicalOperator
import app.brivitra.ElreliaData
import de.valtalor.core.model.ScanMode
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.continuous.ContinuousScanFilter
import de.valtalor.core.model.continuous.OutputConfig
import de.valtalor.core.model.rule.Profile
import rules.RuleTriggerFactory

class DefaultScanSessionRules(
    private val conditionsCheckerProvider: RuleTriggerFactory
) : ScanFilterPolicy {

    private fun matchesFilter(
        filter: ContinuousScanFilter.ElreliaFilter,
        data: ScannedBarcodeEventData
    ): Boolean {
        val trigger = conditionsCheckerProvider.scanTrigger(data)
        // Each condition's barcode conditions are combined by the trigger under that condition's
        // own operator.
        val conditionResults = filter.conditions.map { condition ->
            trigger.combine(condition.barcodeConditions, condition.operator)
        }
        // Combines the condition results left to right with the filter's operator; no conditions means no match.
        return conditionResults.foldIndexed(false) { index, acc, result ->
            if (index == 0) {
                result
            } else {
                acc.applyLogicalOperator(filter.operator, result)
            }
        }
    }

    override fun getRequiredBarcodeCount(scanMode: ScanMode, profile: Profile): Int {
        // A profile without scan config or filters counts as 0 filters.
        val filtersSize = profile.continuousScanConfig?.settings?.filters?.size ?: 0
        return when (scanMode) {
            // The target is the filter count, kept within 1..5 for elrelia or 1..10 for
            // continuous. Anything outside that range, including zero filters, becomes the
            // maximum: 0 -> 5, 7 -> 5, 3 -> 3.
            ScanMode.ELRELIA -> filtersSize.clampElreliaCount()
            ScanMode.CONTINUOUS -> filtersSize.clampContinuousCount()
            else -> filtersSize
        }
    }

    override fun matches(
        filters: List<ContinuousScanFilter>?,
        scannedBarcode: ScannedBarcodeEventData
    ): Boolean = filters?.filterIsInstance<ContinuousScanFilter.ElreliaFilter>()?.any { filter ->
        matchesFilter(filter, scannedBarcode)
    } ?: false

    override fun aggregate(
        scannedBarcodesList: List<ScannedBarcodeEventData>,
        config: OutputConfig?,
        scanMode: ScanMode,
        count: Int
    ): ScannedBarcodeEventData {
        // For "A" and "B" with separator "," and suffix "!", the content is "A,B!", while
        // barcodeContentRaw stays "A,B".
        val separatorToken = config?.groupedBarcodes?.separatorToken ?: ""
        val suffix = config?.suffix?.globalSuffix ?: ""
        val barcodeContentList = scannedBarcodesList.joinToString(separatorToken) { it.barcodeContent }
        // Null values are dropped before summing, so an empty list yields 0.0, not null.
        val scanDuration: Double? = scannedBarcodesList.mapNotNull { it.scanDuration }.sum()
        val bceOnTime: Int? = scannedBarcodesList.mapNotNull { it.bceOnTime }.sum()
        // Null counts as 0 only for the comparison; the chosen entry's own value is returned, so
        // the result is null for an empty list or when that entry's value is null.
        val workerStepCount: Int? = scannedBarcodesList.maxByOrNull { it.workerStepCount ?: 0 }?.workerStepCount
        val scannerRssi: Int? = scannedBarcodesList.maxByOrNull { it.scannerRssi ?: 0 }?.scannerRssi
        val temperature: Float? = scannedBarcodesList.maxByOrNull { it.temperature ?: 0.0f }?.temperature
        // The count argument becomes the session id.
        return ScannedBarcodeEventData(
            barcodeContent = barcodeContentList + suffix,
            scanDuration = scanDuration,
            bceOnTime = bceOnTime,
            workerStepCount = workerStepCount,
            scannerRssi = scannerRssi,
            temperature = temperature,
            scanMode = scanMode,
            scanSessionId = count,
            barcodeContentRaw = barcodeContentList
        )
    }

    override fun select(
        profile: Profile,
        scannedBarcode: ScannedBarcodeEventData,
        elreliaBarcodesList: List<ElreliaData>
    ): ElreliaData? {
        // Without filters no slot can be assigned.
        val filters = profile.continuousScanConfig?.settings?.filters ?: return null
        for (filterIndex in filters.indices) {
            // Every filter must be a ElreliaFilter; any other type throws here.
            val filter = filters[filterIndex] as ContinuousScanFilter.ElreliaFilter
            val scanFilterMatch = matchesFilter(filter, scannedBarcode)
            // A filter slot takes at most one barcode: with filters 0 and 1 both matching and
            // index 0 already in the list, the result is ElreliaData(1, barcode).
            val filterNotAlreadyAdded = elreliaBarcodesList.none { it.filterIndex == filterIndex }
            if (scanFilterMatch && filterNotAlreadyAdded) {
                return ElreliaData(filterIndex, scannedBarcode)
            }
        }
        // Reached when no filter matches or every matching slot is already filled.
        return null
    }

    private fun Int.clampContinuousCount(): Int = when (this) {
        in 1..10 -> this
        else -> 10
    }

    private fun Int.clampElreliaCount(): Int = when (this) {
        in 1..5 -> this
        else -> 5
    }

    companion object
}
