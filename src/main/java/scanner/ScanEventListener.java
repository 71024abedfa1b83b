/*
 * Receives scan outcomes: scanned barcodes, with or without three timing values, plus resets and
 * integer status codes.
 */
package scanner;

import de.valtalor.core.model.ScannedBarcodeEventData;

public interface ScanEventListener {

    void onBarcodeScanned(ScannedBarcodeEventData eventData);

    void onBarcodeScannedTimed(ScannedBarcodeEventData eventData, long time0, long time1, long time2);

    void onReset();

    void onStatusCode(int code);
}
