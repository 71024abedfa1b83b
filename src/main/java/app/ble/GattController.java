/*
 * Declares the operations on one BLE GATT connection: streams of characteristic notifications,
 * reads and MTU values, plus calls that write, enable notifications, request an MTU and
 * disconnect.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import io.reactivex.rxjava3.core.Observable;

public interface GattController {

    Observable<BluetoothGattCharacteristic> observeNotifications();

    Observable<BluetoothGattCharacteristic> observeReads();

    /**
     * Emits the transport layer's write-request values, not characteristics.
     */
    Observable<BleTransportLayer.CharacteristicWriteRequest> observeState();

    void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value);

    Observable<Integer> observeMtu();

    void enableNotifications(BluetoothGattCharacteristic characteristic);

    void disconnect();

    void writeWithResponse(BluetoothGattCharacteristic characteristic, byte[] value);

    void requestMtu(int desiredMtu);
}
