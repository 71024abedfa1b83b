/*
 * Decides what happens to one barcode read during continuous scanning. resolveOutcome reads the
 * profile's continuous scan settings and asks the ScanFilterPolicy whether the barcode matches the
 * filters or an exception list. It then picks one ElreliaResult, which mapEvent wraps in an
 * Observable.
 */
package app.brivitra

import app.elrelia.ScanFilterPolicy
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction
import de.valtalor.core.model.rule.Profile
import io.reactivex.rxjava3.core.Observable

/**
 * Turns one scan into exactly one ElreliaResult based on the profile's continuous scan settings.
 */
class ContinuousScanProcessor(private val elreliaHelper: ScanFilterPolicy) : BarcodeEventMapper {

    override fun mapEvent(
        profile: Profile,
        scannedBarcode: ScannedBarcodeEventData,
    ): Observable<ElreliaResult> {
        // The outcome is computed eagerly when mapEvent is called, not when the Observable is
        // subscribed to.
        return resolveOutcome(profile, scannedBarcode)
            .let { outcome ->
                Observable.just(outcome)
            }
    }

    private fun resolveOutcome(
        profile: Profile,
        scannedBarcode: ScannedBarcodeEventData,
    ): ElreliaResult {
        // When the config or its settings are null, each value below falls back to a default: no
        // filters, empty exception lists, negative feedback off, and INVALID as the unmatched
        // strategy.
        val continuousScanConfig = profile.continuousScanConfig
        val continuousScanSettings = continuousScanConfig?.settings
        val isFiltersEmpty = continuousScanSettings?.filters?.isEmpty() ?: true
        val filters = continuousScanSettings?.filters ?: emptyList()
        val excludeOverrides = continuousScanSettings?.elreliaExceptionIgnoreAllExcept ?: emptyList()
        val includeOverrides = continuousScanSettings?.elreliaExceptionPassAllExcept ?: emptyList()
        val negativeLightActive = continuousScanSettings?.isNegativeFeedbackEnabled ?: false
        val unmatchedBarcodeStrategy = continuousScanSettings?.nonMatchedBarcodeAction
            ?: NonMatchedBarcodeAction.INVALID
        val matchesFilters = elreliaHelper.matches(filters, scannedBarcode)

        // Exception lists only apply to barcodes that do not match the configured filters
        when {
            // With no filters, every barcode passes as a single scan and neither exception list is
            // looked at.
            isFiltersEmpty ->
                return ElreliaResult.PassAsSingleScan(scannedBarcode)

            // The ignore-all-except list is checked first, so when both lists are filled the
            // pass-all-except list is never consulted.
            !matchesFilters && excludeOverrides.isNotEmpty() -> {
                // Example: filters are set, the barcode misses them, and it matches one entry
                // here, so it passes as a single scan; with no match here it is ignored.
                val matchesOverride = elreliaHelper.matches(excludeOverrides, scannedBarcode)
                return if (matchesOverride) {
                    ElreliaResult.PassAsSingleScan(scannedBarcode)
                } else {
                    ElreliaResult.Ignore(
                        scannedBarcode = scannedBarcode,
                        isNegativeFeedbackEnabled = negativeLightActive,
                    )
                }
            }

            // This is the reverse of the branch above: listed barcodes are ignored and other
            // unmatched ones pass as single scans.
            !matchesFilters && includeOverrides.isNotEmpty() -> {
                val matchesOverride = elreliaHelper.matches(includeOverrides, scannedBarcode)
                return if (matchesOverride) {
                    ElreliaResult.Ignore(
                        scannedBarcode = scannedBarcode,
                        isNegativeFeedbackEnabled = negativeLightActive,
                    )
                } else {
                    ElreliaResult.PassAsSingleScan(scannedBarcode)
                }
            }

            !matchesFilters -> {
                // The default INVALID, like any unlisted value, yields PassWithoutException, the
                // same as a barcode that matches the filters.
                return when (unmatchedBarcodeStrategy) {
                    NonMatchedBarcodeAction.IGNORE ->
                        ElreliaResult.Ignore(scannedBarcode, negativeLightActive)

                    NonMatchedBarcodeAction.FORWARD ->
                        ElreliaResult.PassAsSingleScan(scannedBarcode)

                    NonMatchedBarcodeAction.SKIP ->
                        ElreliaResult.Skip(scannedBarcode)

                    else ->
                        ElreliaResult.PassWithoutException(scannedBarcode)
                }
            }

            else ->
                return ElreliaResult.PassWithoutException(scannedBarcode)
        }

    }
}
