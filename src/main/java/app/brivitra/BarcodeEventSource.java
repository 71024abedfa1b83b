/*
 * Declares a terminable source that publishes scanned barcode events as an RxJava Observable.
 */
package app.brivitra;

import de.valtalor.core.model.ScannedBarcodeEventData;

import io.reactivex.rxjava3.core.Observable;
import scanner.Terminable;

/**
 * Source of scanned barcode events
 */
public interface BarcodeEventSource extends Terminable {
    /**
     * Subscribers receive each scanned event through this stream.
     */
    Observable<ScannedBarcodeEventData> barcodeEvents();
}
