package app.barcode

import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.ScannedBarcodeEventData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * A multicode that converts to null takes the Observable.empty() branch. Otherwise the converted value goes
 * to Observable.just.
 */
internal object MulticodeExpander : (MulticodeEventData) -> ObservableSource<out ScannedBarcodeEventData> {

    override fun invoke(multicode: MulticodeEventData): ObservableSource<out ScannedBarcodeEventData> =
        multicode.toScannedBarcodeEventData()?.let { Observable.just(it) } ?: Observable.empty()
}
