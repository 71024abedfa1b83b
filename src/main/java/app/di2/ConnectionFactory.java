/*
 * Supplies an EntryProvider by resolving a SingleCharacteristicTransportLayer and passing it to
 * BluetoothModule.provideCapabilitiesHandler through the static provide. provide returns the value
 * Preconditions.checkNotNullFromProvides gives back.
 */
package app.di2;

import app.ble.transport.SingleCharacteristicTransportLayer;
import dagger.internal.Factory;
import app.di.Preconditions;
import device.events.EntryProvider;
import javax.inject.Provider;

public final class ConnectionFactory implements Factory<EntryProvider> {
    private final BluetoothModule module;
    /**
     * Resolved on every get(), not at construction, so the transport layer is whatever this
     * provider yields at the time of the call.
     */
    private final Provider<SingleCharacteristicTransportLayer> callbacks;

    public ConnectionFactory(final BluetoothModule module, final Provider<SingleCharacteristicTransportLayer> callbacks) {
        this.module = module;
        this.callbacks = callbacks;
    }

    public static ConnectionFactory create(final BluetoothModule module, final Provider<SingleCharacteristicTransportLayer> callbacks) {
        return new ConnectionFactory(module, callbacks);
    }

    public static EntryProvider provide(final BluetoothModule module, final SingleCharacteristicTransportLayer callbacks) {
        return Preconditions.checkNotNullFromProvides(module.provideCapabilitiesHandler(callbacks));
    }

    @Override
    public EntryProvider get() {
        return provide(this.module, this.callbacks.get());
    }
}
