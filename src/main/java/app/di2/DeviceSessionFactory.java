/*
 * Supplies a BleDevice from BluetoothModule.provideBleDeviceHandler. That method takes a Context,
 * a device name String, a DeviceConnection, a BluetoothDevice, an EntryProvider and a
 * FeatureRequester. get() resolves all six providers and forwards them to the static provide.
 * Unlike most factories in this package, provide returns the module's result directly, with no
 * Preconditions call. Whatever the module returns, null included, reaches the caller as is.
 */
package app.di2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.BleDevice;
import app.ble.transport.DeviceConnection;
import capability.FeatureRequester;
import dagger.internal.Factory;
import device.events.EntryProvider;
import javax.inject.Provider;

public final class DeviceSessionFactory implements Factory<BleDevice> {
    private final BluetoothModule module;
    private final Provider<Context> context;
    /**
     * A provider for a bare String; the value it yields is passed as deviceName, the second
     * argument to the module.
     */
    private final Provider<String> deviceName;
    private final Provider<DeviceConnection> cache;
    private final Provider<BluetoothDevice> device;
    private final Provider<EntryProvider> channel;
    private final Provider<FeatureRequester> queue;

    public DeviceSessionFactory(final BluetoothModule module, final Provider<Context> context, final Provider<String> deviceName, final Provider<DeviceConnection> cache, final Provider<BluetoothDevice> device, final Provider<EntryProvider> channel, final Provider<FeatureRequester> queue) {
        this.module = module;
        this.context = context;
        this.deviceName = deviceName;
        this.cache = cache;
        this.device = device;
        this.channel = channel;
        this.queue = queue;
    }

    public static DeviceSessionFactory create(final BluetoothModule module, final Provider<Context> context, final Provider<String> deviceName, final Provider<DeviceConnection> cache, final Provider<BluetoothDevice> device, final Provider<EntryProvider> channel, final Provider<FeatureRequester> queue) {
        return new DeviceSessionFactory(module, context, deviceName, cache, device, channel, queue);
    }

    public static BleDevice provide(final BluetoothModule module, final Context context, final String deviceName, final DeviceConnection cache, final BluetoothDevice device, final EntryProvider channel, final FeatureRequester queue) {
        // The result is returned unchecked, so callers get exactly what the module gives.
        return module.provideBleDeviceHandler(context, deviceName, cache, device, channel, queue);
    }

    @Override
    public BleDevice get() {
        return provide(this.module, this.context.get(), this.deviceName.get(), this.cache.get(), this.device.get(), this.channel.get(), this.queue.get());
    }
}
