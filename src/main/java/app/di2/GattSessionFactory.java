/*
 * Produces a SingleCharacteristicTransportLayer by passing a BluetoothGatt from its provider to
 * BluetoothModule.provideGattState. get() resolves the BluetoothGatt anew on each call.
 */
package app.di2;

import android.bluetooth.BluetoothGatt;
import app.ble.transport.SingleCharacteristicTransportLayer;
import app.di.Provider;

public final class GattSessionFactory implements dagger.internal.Factory<SingleCharacteristicTransportLayer> {
    private final BluetoothModule module;
    private final javax.inject.Provider<BluetoothGatt> bluetoothGattProvider;

    public GattSessionFactory(BluetoothModule bluetoothModule, javax.inject.Provider<BluetoothGatt> bluetoothGattProvider) {
        this.module = bluetoothModule;
        this.bluetoothGattProvider = bluetoothGattProvider;
    }

    public static GattSessionFactory create(BluetoothModule bluetoothModule, javax.inject.Provider<BluetoothGatt> bluetoothGattProvider) {
        return new GattSessionFactory(bluetoothModule, bluetoothGattProvider);
    }

    /**
     * The module's result is returned as is, without Preconditions.checkNotNullFromProvides, so a
     * null from provideGattState would reach the caller.
     */
    public static SingleCharacteristicTransportLayer provide(BluetoothModule bluetoothModule, BluetoothGatt bluetoothGatt) {
        return bluetoothModule.provideGattState(bluetoothGatt);
    }

    @Override
    public SingleCharacteristicTransportLayer get() {
        // Nothing is cached here; each call reaches the module again.
        return provide(this.module, this.bluetoothGattProvider.get());
    }
}
