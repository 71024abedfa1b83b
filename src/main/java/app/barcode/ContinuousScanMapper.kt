package app.barcode

import app.bluetooth.logErrorsAndContinue
import app.brivitra.BarcodeEventSource
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.rule.Profile
import io.reactivex.rxjava3.core.ObservableSource

internal class ContinuousScanMapper(
    private val elreliaBarcodeObserver: BarcodeEventSource,
    private val barcodeScanObserver: ScanFeed
) : ((Pair<Profile, Boolean>) -> ObservableSource<out ScannedBarcodeEventData>) {

    /**
     * The elrelia source needs both conditions. A null continuousScanConfig counts as disabled.
     */
    override fun invoke(pair: Pair<Profile, Boolean>): ObservableSource<out ScannedBarcodeEventData> {
        val (profile, isContinuousBarcode) = pair

        // Elrelia barcodes only when continuous scan is enabled and supported by the device
        if (profile.continuousScanConfig?.isEnabled == true && isContinuousBarcode) {
            return elreliaBarcodeObserver.barcodeEvents().logErrorsAndContinue()
        }
        // BarcodeScanObserver emits only while continuous scan is off or unset, the complement of
        // the check above.
        return barcodeScanObserver.observeEvents().logErrorsAndContinue()
    }
}
