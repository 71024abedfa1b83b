package app.barcode

import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.ScannedBarcodeEventData
import rf.p_2
import rf.s_2

/**
 * A multicode that converts to null takes the p_2.U() branch. Otherwise the converted value goes
 * to p_2::u0.
 */
internal object MulticodeExpander : (MulticodeEventData) -> s_2<out ScannedBarcodeEventData> {

    override fun invoke(multicode: MulticodeEventData): s_2<out ScannedBarcodeEventData> =
        multicode.toScannedBarcodeEventData()?.let(p_2::u0) ?: p_2.U()
}
