/*
 * Publishes scanned-barcode event data as an RxJava Observable; it also extends Terminable.
 */
package app.barcode;

import de.valtalor.core.model.ScannedBarcodeEventData;

import io.reactivex.rxjava3.core.Observable;
import scanner.Terminable;

public interface ScanEventSource extends Terminable {
	public Observable<ScannedBarcodeEventData> observeScans();
}
