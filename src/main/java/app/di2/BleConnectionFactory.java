/*
 * Builds the app.ble.transport DeviceConnection by handing a multi-characteristic and a
 * single-characteristic transport layer to BluetoothModule.provideBleTransport. This
 * DeviceConnection is a different type from the app.device4 DeviceConnection that several other
 * factories here use. get() resolves the two providers and calls the static provide, with no
 * caching, so every call goes back to the module.
 */
package app.di2;

import app.ble.transport.DeviceConnection;
import app.ble.transport.MultiCharacteristicsTransportLayer;
import app.ble.transport.SingleCharacteristicTransportLayer;
import app.di.Provider;

public final class BleConnectionFactory implements dagger.internal.Factory<DeviceConnection> {
    private final BluetoothModule module;
    private final javax.inject.Provider<MultiCharacteristicsTransportLayer> multiCharacteristicsTransportLayerProvider;
    private final javax.inject.Provider<SingleCharacteristicTransportLayer> singleCharacteristicTransportLayerProvider;

    public BleConnectionFactory(BluetoothModule bluetoothModule, javax.inject.Provider<MultiCharacteristicsTransportLayer> multiCharacteristicsTransportLayerProvider, javax.inject.Provider<SingleCharacteristicTransportLayer> singleCharacteristicTransportLayerProvider) {
        this.module = bluetoothModule;
        this.multiCharacteristicsTransportLayerProvider = multiCharacteristicsTransportLayerProvider;
        this.singleCharacteristicTransportLayerProvider = singleCharacteristicTransportLayerProvider;
    }

    public static BleConnectionFactory create(BluetoothModule bluetoothModule, javax.inject.Provider<MultiCharacteristicsTransportLayer> multiCharacteristicsTransportLayerProvider, javax.inject.Provider<SingleCharacteristicTransportLayer> singleCharacteristicTransportLayerProvider) {
        return new BleConnectionFactory(bluetoothModule, multiCharacteristicsTransportLayerProvider, singleCharacteristicTransportLayerProvider);
    }

    /**
     * Unlike most factories in this package, this one returns the module's result directly,
     * without Preconditions.checkNotNullFromProvides. Whatever provideBleTransport returns, null
     * included, reaches the caller unchanged.
     */
    public static DeviceConnection provide(BluetoothModule bluetoothModule, MultiCharacteristicsTransportLayer multiCharacteristicsTransportLayer, SingleCharacteristicTransportLayer singleCharacteristicTransportLayer) {
        return bluetoothModule.provideBleTransport(multiCharacteristicsTransportLayer, singleCharacteristicTransportLayer);
    }

    @Override
    public DeviceConnection get() {
        // The multi-characteristic provider is asked first, then the single-characteristic one,
        // because Java evaluates arguments left to right.
        return provide(this.module, this.multiCharacteristicsTransportLayerProvider.get(), this.singleCharacteristicTransportLayerProvider.get());
    }
}
