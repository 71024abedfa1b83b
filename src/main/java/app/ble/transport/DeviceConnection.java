package app.ble.transport;

import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.deviceinfo.RawDeviceInfoEntry;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import ixnofen.WearableApiWriteRequest;

import app.device.message.DeviceMessage2;

public interface DeviceConnection extends Terminable {
    Observable<RawDeviceInfoEntry> getRawDeviceInfo();


    Observable<ScannedBarcodeEventData> observeScannedBarcodes();

    Observable<DeviceMessage2> streamRequest(
            WearableApiWriteRequest wearableMessage,
            long startTimeOffsetMillis,
            boolean expulsive
    );

    Single<DeviceMessage2> sendRequest(
        WearableApiWriteRequest wearableMessage,
        long timeoutMs /* = 10_000 */,
        boolean expulsive /* = false */
    );

    Observable<DeviceMessage2> observeDevice();


    public static final class DeviceConnectionDefaults {
        // Applies the default timeout (mask bit 2) and flag (mask bit 4) before delegating.
        public static Single sendRequest(DeviceConnection connection, WearableApiWriteRequest request, long timeoutMs, boolean expulsive, int defaultsMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendRequest");
            } else {

                if ((defaultsMask & 2) != 0) {

                    timeoutMs = 10000L;
                }

                if ((defaultsMask & 4) != 0) {


                    expulsive = false;
                }


                return connection.sendRequest(request, timeoutMs, expulsive);
            }
        }
    }
}
