/*
 * Dagger factory that yields the BluetoothDevice that BluetoothModule.extractDevice returns for a
 * BluetoothGatt taken from gattProvider on every get.
 */
package app.di2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public final class BluetoothDeviceProvider implements dagger.internal.Factory<BluetoothDevice> {
  private final BluetoothModule module;

  private final javax.inject.Provider<BluetoothGatt> gattProvider;

  public BluetoothDeviceProvider(BluetoothModule module,
      javax.inject.Provider<BluetoothGatt> gattProvider) {
    this.module = module;
    this.gattProvider = gattProvider;
  }

  public static BluetoothDeviceProvider create(BluetoothModule module,
      javax.inject.Provider<BluetoothGatt> gattProvider) {
    return new BluetoothDeviceProvider(module, gattProvider);
  }

  public static BluetoothDevice provideBluetoothDevice(BluetoothModule instance,
      BluetoothGatt bluetoothGatt) {
    // A null device from extractDevice raises NullPointerException here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.extractDevice(bluetoothGatt));
  }

  @Override
  public BluetoothDevice get() {
    // The GATT object is fetched anew on each call, so each get reflects whatever the gatt binding
    // returns at that moment.
    return provideBluetoothDevice(module, gattProvider.get());
  }
}
