/*
 * Single-method callback that receives the event data of each scanned barcode.
 */
package app.profiles;

import de.valtalor.core.model.ScannedBarcodeEventData;

public interface ScannedBarcodeListener {
    void onBarcodeScanned(
            ScannedBarcodeEventData sedt
    );
}
