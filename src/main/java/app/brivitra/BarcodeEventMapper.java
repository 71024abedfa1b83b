package app.brivitra;

import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.rule.Profile;

import rf.p_2;

/**
 * Receives barcode event and profile, returns elrelia result
 */
public interface BarcodeEventMapper {
    p_2<ElreliaResult> mapEvent(Profile appliedProfile, ScannedBarcodeEventData barcodeEvent);
}
