package app.brivitra;

import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.rule.Profile;

import io.reactivex.rxjava3.core.Observable;

/**
 * Receives barcode event and profile, returns elrelia result
 */
public interface BarcodeEventMapper {
    Observable<ElreliaResult> mapEvent(Profile appliedProfile, ScannedBarcodeEventData barcodeEvent);
}
