/*
 * Dagger factory for BleScannerFactory. Each get resolves a Context, a BluetoothStateReceiver and
 * a PairingStreamFactory from their providers and hands them to
 * AppModule.provideBluetoothConnectionManager. The constructor only stores the providers, so
 * nothing is resolved until get runs, and no result is cached here.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.BluetoothStateReceiver;
import bluetoothle.BleScannerFactory;
import app.pairing.PairingStreamFactory;

public final class BleScannerFactoryProvider implements dagger.internal.Factory<BleScannerFactory> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BluetoothStateReceiver> bluetoothStateReceiverProvider;

  private final javax.inject.Provider<PairingStreamFactory> pairingStreamFactoryProvider;

  public BleScannerFactoryProvider(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BluetoothStateReceiver> bluetoothStateReceiverProvider,
      javax.inject.Provider<PairingStreamFactory> pairingStreamFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothStateReceiverProvider = bluetoothStateReceiverProvider;
    this.pairingStreamFactoryProvider = pairingStreamFactoryProvider;
  }

  public static BleScannerFactoryProvider create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BluetoothStateReceiver> bluetoothStateReceiverProvider,
      javax.inject.Provider<PairingStreamFactory> pairingStreamFactoryProvider) {
    return new BleScannerFactoryProvider(module, contextProvider, bluetoothStateReceiverProvider, pairingStreamFactoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
   * callers never receive null.
   */
  public static BleScannerFactory provideBleScannerFactory(AppModule instance, Context context,
      BluetoothStateReceiver bluetoothStateReceiver, PairingStreamFactory pairingStreamFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBluetoothConnectionManager(context, bluetoothStateReceiver, pairingStreamFactory));
  }

  @Override
  public BleScannerFactory get() {
    // Arguments are evaluated left to right, so the context provider runs first and the pairing
    // stream factory provider last; an exception in one skips the rest.
    return provideBleScannerFactory(module, contextProvider.get(), bluetoothStateReceiverProvider.get(), pairingStreamFactoryProvider.get());
  }
}
