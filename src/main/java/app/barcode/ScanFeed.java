package app.barcode;

import de.valtalor.core.model.ScannedBarcodeEventData;

import rf.p_2;
import scanner.Terminable;

public interface ScanFeed extends Terminable {
	public p_2<ScannedBarcodeEventData> observeEvents();
}
