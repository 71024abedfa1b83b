package app.di2;

import android.content.Context;

import app.bluetooth.BluetoothStateReceiver;

/**
 * Supplies BluetoothStateReceiver from AppModule.provideBluetoothStateReceiver. Its only input is
 * a Context.
 */
public final class BluetoothStateReceiverProvider implements e8.b_2<BluetoothStateReceiver> {
  private final AppModule module;

  private final jh.a_2<Context> contextProvider;

  public BluetoothStateReceiverProvider(AppModule module, jh.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BluetoothStateReceiverProvider create(AppModule module, jh.a_2<Context> contextProvider) {
    return new BluetoothStateReceiverProvider(module, contextProvider);
  }

  public static BluetoothStateReceiver provideBluetoothStateReceiver(AppModule instance, Context context) {
    return e8.d_2.c(instance.provideBluetoothStateReceiver(context));
  }

  @Override
  public BluetoothStateReceiver get() {
    // The Context is fetched per call and handed to the module unchanged.
    return provideBluetoothStateReceiver(module, contextProvider.get());
  }
}
