/*
 * Exposes three RxJava Subjects, for scanned barcodes, device info and triggers; because they are
 * Subjects, each can be both subscribed to and fed values.
 */
package app.device4;

import de.valtalor.core.model.PgTrigger;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.deviceinfo.DeviceInfo;

import io.reactivex.rxjava3.subjects.Subject;

// UI・状態・ユーザー操作
public interface EventSource {
    Subject<ScannedBarcodeEventData> observeBarcodes();
    Subject<DeviceInfo> observeDeviceInfo();
    Subject<PgTrigger> observeTriggers();
}
