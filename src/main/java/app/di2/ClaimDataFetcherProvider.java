/*
 * Dagger factory for ClaimDataFetcher. It collects four inputs, a Context, a KeyStoreManager, a
 * Codec and a DeviceIdSource, and passes them in that order to
 * ProvisioningModule.provideFleetProvisioningFileParser. Each get resolves all four providers
 * again and calls the module method again, so whether instances are shared depends on how those
 * bindings and the module are scoped.
 */
package app.di2;

import android.content.Context;

import app.device4.DeviceIdSource;
import app.filedata.Codec;
import provisioning.ClaimDataFetcher;
import provisioning.KeyStoreManager;

public final class ClaimDataFetcherProvider implements dagger.internal.Factory<ClaimDataFetcher> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider;

  private final javax.inject.Provider<Codec> codecProvider;

  private final javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider;

  public ClaimDataFetcherProvider(ProvisioningModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider, javax.inject.Provider<Codec> codecProvider,
      javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.codecProvider = codecProvider;
    this.deviceIdSourceProvider = deviceIdSourceProvider;
  }

  public static ClaimDataFetcherProvider create(ProvisioningModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider,
      javax.inject.Provider<Codec> codecProvider,
      javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider) {
    return new ClaimDataFetcherProvider(module, contextProvider, keyStoreManagerProvider, codecProvider, deviceIdSourceProvider);
  }

  public static ClaimDataFetcher provideClaimDataFetcher(ProvisioningModule instance, Context context,
      KeyStoreManager keyStoreManager, Codec codec, DeviceIdSource deviceIdSource) {
    // Dagger keys this binding by the ClaimDataFetcher return type, not by the module method name;
    // a null result raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFleetProvisioningFileParser(context, keyStoreManager, codec, deviceIdSource));
  }

  @Override
  public ClaimDataFetcher get() {
    // Providers are resolved left to right, context first and deviceIdSource last; an exception
    // from any of them stops the call before the module is reached.
    return provideClaimDataFetcher(module, contextProvider.get(), keyStoreManagerProvider.get(), codecProvider.get(), deviceIdSourceProvider.get());
  }
}
