/*
 * Dagger factory that builds a BluetoothStateReceiver through
 * AppModule.provideBluetoothStateReceiver, passing a Context resolved from contextProvider on each
 * get.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.BluetoothStateReceiver;

public final class BluetoothStateReceiverProvider implements dagger.internal.Factory<BluetoothStateReceiver> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public BluetoothStateReceiverProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BluetoothStateReceiverProvider create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new BluetoothStateReceiverProvider(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the Context; a null return from the module fails
   * with NullPointerException.
   */
  public static BluetoothStateReceiver provideBluetoothStateReceiver(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBluetoothStateReceiver(context));
  }

  @Override
  public BluetoothStateReceiver get() {
    // Nothing is cached, so a second get calls the module method again.
    return provideBluetoothStateReceiver(module, contextProvider.get());
  }
}
