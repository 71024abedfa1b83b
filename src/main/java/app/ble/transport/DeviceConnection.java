package app.ble.transport;

import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.deviceinfo.RawDeviceInfoEntry;

import scanner.Terminable;

import rf.p_2;
import rf.v_2;

import ixnofen.WearableApiWriteRequest;

import app.device.message.DeviceMessage2;

public interface DeviceConnection extends Terminable {
    p_2<RawDeviceInfoEntry> getRawDeviceInfo();


    p_2<ScannedBarcodeEventData> observeScannedBarcodes();

    p_2<DeviceMessage2> streamRequest(
            WearableApiWriteRequest wearableMessage,
            long startTimeOffsetMillis,
            boolean expulsive
    );

    v_2<DeviceMessage2> sendRequest(
        WearableApiWriteRequest wearableMessage,
        long timeoutMs /* = 10_000 */,
        boolean expulsive /* = false */
    );

    p_2<DeviceMessage2> observeDevice();


    public static final class DeviceConnectionDefaults {
        // Applies the default timeout (mask bit 2) and flag (mask bit 4) before delegating.
        public static v_2 sendRequest(DeviceConnection connection, WearableApiWriteRequest request, long timeoutMs, boolean expulsive, int defaultsMask, Object marker) {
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
