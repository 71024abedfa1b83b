package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import rf.p_2;

public interface GattController {

    p_2<BluetoothGattCharacteristic> observeNotifications();

    p_2<BluetoothGattCharacteristic> observeReads();

    p_2<GattState.CharacteristicWriteRequest> observeState();

    void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value);

    p_2<Integer> observeMtu();

    void enableNotifications(BluetoothGattCharacteristic characteristic);

    void disconnect();

    void writeWithResponse(BluetoothGattCharacteristic characteristic, byte[] value);

    void requestMtu(int desiredMtu);
}
