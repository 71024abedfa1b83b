/*
 * Three independent Observable streams, one each for scanned barcodes, multicode events and
 * special barcode events, that callers subscribe to separately.
 */
package device.events;

import de.valtalor.core.model.MulticodeEventData;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.SpecialBarcodeEvent;

import io.reactivex.rxjava3.core.Observable;

public interface BarcodeEvents {
    Observable<ScannedBarcodeEventData> scannedBarcodes();

    Observable<MulticodeEventData> multicodeEvents();

    Observable<SpecialBarcodeEvent> specialBarcodeEvents();
}
