/*
 * Callback contract through which scanned barcode event data is delivered.
 */
package scanner;

import de.valtalor.core.model.ScannedBarcodeEventData;

public interface BarcodeListener {

    void onBarcodeReceived(ScannedBarcodeEventData eventData);

}
