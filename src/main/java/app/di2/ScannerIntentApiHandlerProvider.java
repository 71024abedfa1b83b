/*
 * Dagger factory for ScannerIntentApiHandler. Each get resolves a Context, an IntentApiBroadcaster
 * and a DeviceConnection and hands them to AppModule.provideScannerIntentApiHandler. The
 * broadcaster and device connection types are also direct inputs to MainScreenProvider, which
 * receives this handler type as well.
 */
package app.di2;

import android.content.Context;

import app.device4.DeviceConnection;
import api.intent.IntentApiBroadcaster;
import api.intent.ScannerIntentApiHandler;

public final class ScannerIntentApiHandlerProvider implements dagger.internal.Factory<ScannerIntentApiHandler> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider;

  private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;

  public ScannerIntentApiHandlerProvider(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.intentApiBroadcasterProvider = intentApiBroadcasterProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
  }

  public static ScannerIntentApiHandlerProvider create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider) {
    return new ScannerIntentApiHandlerProvider(module, contextProvider, intentApiBroadcasterProvider, deviceConnectionProvider);
  }

  /**
   * Static form that shares the module method's name and can be called with already-resolved
   * values.
   */
  public static ScannerIntentApiHandler provideScannerIntentApiHandler(AppModule instance, Context context,
      IntentApiBroadcaster intentApiBroadcaster, DeviceConnection deviceConnection) {
    // A null handler from the module raises NullPointerException via checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScannerIntentApiHandler(context, intentApiBroadcaster, deviceConnection));
  }

  @Override
  public ScannerIntentApiHandler get() {
    // The context resolves first, then the broadcaster, then the device connection; nothing is
    // cached between calls.
    return provideScannerIntentApiHandler(module, contextProvider.get(), intentApiBroadcasterProvider.get(), deviceConnectionProvider.get());
  }
}
