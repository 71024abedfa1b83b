package app.brivitra;

import de.valtalor.core.model.ScannedBarcodeEventData;

import rf.p_2;
import scanner.Terminable;

/**
 * Source of scanned barcode events
 */
public interface BarcodeEventSource extends Terminable {
    p_2<ScannedBarcodeEventData> barcodeEvents();
}
