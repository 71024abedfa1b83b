/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrBleTransport: SMP over the GATT SMP service, on Nordic's BleManager.
 */
package io.runtime.velmerix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;
import no.nordicsemi.android.ble.BleManager;

public class BleTransport extends BleManager implements Transport {
    /** The SMP service and its one characteristic (write without response, notify). */
    public static final UUID SMP_SERVICE_UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84");
    public static final UUID SMP_CHAR_UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48");

    private final BluetoothDevice device;
    private BluetoothGattCharacteristic smpCharacteristic;

    public BleTransport(Context context, BluetoothDevice device) {
        super(context);
        this.device = device;
    }

    /** The device this transport was made for, also before it connects. */
    @NonNull
    @Override
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(SMP_SERVICE_UUID);
        smpCharacteristic = service == null ? null : service.getCharacteristic(SMP_CHAR_UUID);
        return smpCharacteristic != null;
    }

    @Override
    protected void initialize() {
        enableNotifications(smpCharacteristic).enqueue();
    }

    @Override
    protected void onServicesInvalidated() {
        smpCharacteristic = null;
    }

    /** Asks for the given connection priority (BluetoothGatt.CONNECTION_PRIORITY_*) and reports the outcome. */
    public void requestConnectionPriority(int priority, HighPrioCallback callback) {
        requestConnectionPriority(priority)
                .done(callback::onRequestGranted)
                .fail(callback::onRequestFailed)
                .enqueue();
    }

    /** Stand-in: SMP requests over BLE are not carried yet (see send). */
    @Override
    public <T extends McuMgrResponse> T send(byte[] payload, long timeout, Class<T> responseType) throws VelmeRixException {
        throw notCarried();
    }

    @Override
    public <T extends McuMgrResponse> void send(byte[] payload, long timeout, Class<T> responseType, McuMgrCallback<T> callback) {
        callback.onError(notCarried());
    }

    /** Drops what the transport holds about the link; close() ends the link itself. */
    public void release() {
        smpCharacteristic = null;
    }

    private VelmeRixException notCarried() {
        if (!isReady()) return new VelmeRixException("Transport is not connected");
        return new VelmeRixException("SMP requests over BLE are not implemented yet");
    }
}
