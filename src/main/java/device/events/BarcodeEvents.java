package device.events;

import de.valtalor.core.model.MulticodeEventData;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.SpecialBarcodeEvent;

import rf.p_2;

public interface BarcodeEvents {
    p_2<ScannedBarcodeEventData> scannedBarcodes();

    p_2<MulticodeEventData> multicodeEvents();

    p_2<SpecialBarcodeEvent> specialBarcodeEvents();
}
