/*
 * Component that injects a ConnectionState, created by its Factory for one given BluetoothGatt.
 */
package app.injection;

import android.bluetooth.BluetoothGatt;

import connection.ConnectionState;

public interface GattComponent {
    void inject(ConnectionState interactor);

    interface Factory {
        GattComponent create(BluetoothGatt gatt);
    }
}
