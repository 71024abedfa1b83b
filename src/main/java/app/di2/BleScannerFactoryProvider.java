package app.di2;

import android.content.Context;

import app.bluetooth.BluetoothStateReceiver;
import bluetoothle.BleScannerFactory;
import app.pairing.PairingStreamFactory;

/**
 * Supplies BleScannerFactory through AppModule.provideBluetoothConnectionManager. It combines a
 * Context, the Bluetooth state receiver and the pairing stream factory.
 */
public final class BleScannerFactoryProvider implements e8.b_2<BleScannerFactory> {
  private final AppModule module;

  private final jh.a_2<Context> contextProvider;

  private final jh.a_2<BluetoothStateReceiver> bluetoothStateReceiverProvider;

  private final jh.a_2<PairingStreamFactory> pairingStreamFactoryProvider;

  public BleScannerFactoryProvider(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<BluetoothStateReceiver> bluetoothStateReceiverProvider,
      jh.a_2<PairingStreamFactory> pairingStreamFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothStateReceiverProvider = bluetoothStateReceiverProvider;
    this.pairingStreamFactoryProvider = pairingStreamFactoryProvider;
  }

  public static BleScannerFactoryProvider create(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<BluetoothStateReceiver> bluetoothStateReceiverProvider,
      jh.a_2<PairingStreamFactory> pairingStreamFactoryProvider) {
    return new BleScannerFactoryProvider(module, contextProvider, bluetoothStateReceiverProvider, pairingStreamFactoryProvider);
  }

  public static BleScannerFactory provideBleScannerFactory(AppModule instance, Context context,
      BluetoothStateReceiver bluetoothStateReceiver, PairingStreamFactory pairingStreamFactory) {
    return e8.d_2.c(instance.provideBluetoothConnectionManager(context, bluetoothStateReceiver, pairingStreamFactory));
  }

  @Override
  public BleScannerFactory get() {
    // Each call resolves all three handles before building, so the module receives a fresh set of
    // values every time. This class keeps no factory between calls.
    return provideBleScannerFactory(module, contextProvider.get(), bluetoothStateReceiverProvider.get(), pairingStreamFactoryProvider.get());
  }
}
