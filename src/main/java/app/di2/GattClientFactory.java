/*
 * Supplies a MultiCharacteristicsTransportLayer by resolving a BluetoothGatt and handing it to
 * BluetoothModule.provideGattConfig. get() forwards to the static provide, which returns the
 * module's value directly without a Preconditions call, so a null from the module is passed on.
 */
package app.di2;

import android.bluetooth.BluetoothGatt;

import app.ble.transport.MultiCharacteristicsTransportLayer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GattClientFactory implements Factory<MultiCharacteristicsTransportLayer> {
    private final BluetoothModule module;
    private final Provider<BluetoothGatt> gatt;

    public GattClientFactory(final BluetoothModule module, final Provider<BluetoothGatt> gatt) {
        this.module = module;
        this.gatt = gatt;
    }

    public static GattClientFactory create(final BluetoothModule module, final Provider<BluetoothGatt> gatt) {
        return new GattClientFactory(module, gatt);
    }

    public static MultiCharacteristicsTransportLayer provide(final BluetoothModule module, final BluetoothGatt gatt) {
        return module.provideGattConfig(gatt);
    }

    @Override
    public MultiCharacteristicsTransportLayer get() {
        return provide(this.module, this.gatt.get());
    }
}
