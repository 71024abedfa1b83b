package app.device4;

import de.valtalor.core.model.PgTrigger;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.deviceinfo.DeviceInfo;

import rg.e_2;

// UI・状態・ユーザー操作
public interface EventSource {
    /**
     * One stream per event type: scanned barcodes, device info and triggers.
     */
    e_2<ScannedBarcodeEventData> observeScannedBarcodeEvents();
    e_2<DeviceInfo> observeDeviceInfo();
    e_2<PgTrigger> observeTriggerEvents();
}
