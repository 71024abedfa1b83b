/*
 * Supplies a WifiNetworkSource by passing a Context from the stored provider to
 * ServiceModule.createWiFiNetworkManager on each get().
 */
package app.di2;

import android.content.Context;

import app.device4.WifiNetworkSource;

public final class ConfigStoreFactory implements dagger.internal.Factory<WifiNetworkSource> {
  private final ServiceModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ConfigStoreFactory(ServiceModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiNetworkSource get() {
    return provideConfigStore(module, contextProvider.get());
  }

  public static ConfigStoreFactory create(ServiceModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ConfigStoreFactory(module, contextProvider);
  }

  public static WifiNetworkSource provideConfigStore(ServiceModule module, Context context) {
    // This module method is named create rather than provide like the others in this package, but
    // it is reached the same way, and a null return still makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createWiFiNetworkManager(context));
  }
}
