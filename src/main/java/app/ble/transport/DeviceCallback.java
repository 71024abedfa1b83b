/*
 * Callback contract a BLE transport uses to report connection state, command outcomes and device
 * information.
 */
package app.ble.transport;

import kotlin.Pair;

import io.reactivex.rxjava3.core.Observable;

import app.device.message.DeviceMessage;

public interface DeviceCallback {
    boolean isConnected();

    void onCommandResult(
            DeviceMessage request,
            boolean success
    );
    /**
     * Each emission pairs a device-info field with its raw bytes.
     */
    Observable<Pair<DeviceInfoField, byte[]>> getDeviceInfoMap();

    void onConnectionState(
            int state
    );
}
