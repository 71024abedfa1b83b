/*
 * Declares continuous-scan policy: the barcode count a scan mode and profile require, whether an
 * event passes given filters, how several events combine into one under an output config, and
 * which data entry a profile selects for an event.
 */
package app.elrelia;

import de.valtalor.core.model.ScanMode;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.continuous.ContinuousScanFilter;
import de.valtalor.core.model.continuous.OutputConfig;
import de.valtalor.core.model.rule.Profile;

import java.util.List;

import app.brivitra.ElreliaData;

public interface ScanFilterPolicy {
    ScannedBarcodeEventData aggregate(List<? extends ScannedBarcodeEventData> list, OutputConfig outputConfig, ScanMode scanMode, int count);

    int getRequiredBarcodeCount(ScanMode scanMode, Profile profile);

    boolean matches(List<? extends ContinuousScanFilter> list, ScannedBarcodeEventData scannedBarcodeEventData);

    ElreliaData select(Profile profile, ScannedBarcodeEventData scannedBarcodeEventData, List<ElreliaData> list);
}
