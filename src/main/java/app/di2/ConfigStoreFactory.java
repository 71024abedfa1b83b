package app.di2;

import android.content.Context;

import app.device4.WifiNetworkSource;

/**
 * Builds the WifiNetworkSource through ServiceModule from an Android Context.
 */
public final class ConfigStoreFactory implements e8.b_2<WifiNetworkSource> {
  private final ServiceModule module;

  private final jh.a_2<Context> contextProvider;

  public ConfigStoreFactory(ServiceModule module, jh.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched on each call and never stored. A null module is only detected here,
   * because the constructor stores it unchecked.
   */
  @Override
  public WifiNetworkSource get() {
    return provideConfigStore(module, contextProvider.get());
  }

  public static ConfigStoreFactory create(ServiceModule module,
      jh.a_2<Context> contextProvider) {
    return new ConfigStoreFactory(module, contextProvider);
  }

  public static WifiNetworkSource provideConfigStore(ServiceModule module, Context context) {
    return e8.d_2.c(module.createWiFiNetworkManager(context));
  }
}
