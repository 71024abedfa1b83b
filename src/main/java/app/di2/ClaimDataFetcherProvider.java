package app.di2;

import android.content.Context;

import app.device4.DeviceIdSource;
import app.filedata.Codec;
import provisioning.ClaimDataFetcher;
import provisioning.KeyStoreManager;

/**
 * Supplies ClaimDataFetcher through ProvisioningModule.provideFleetProvisioningFileParser. It is
 * built from a Context, the key store manager, the codec and the device id source.
 */
public final class ClaimDataFetcherProvider implements e8.b_2<ClaimDataFetcher> {
  private final ProvisioningModule module;

  private final jh.a_2<Context> contextProvider;

  private final jh.a_2<KeyStoreManager> keyStoreManagerProvider;

  private final jh.a_2<Codec> codecProvider;

  private final jh.a_2<DeviceIdSource> deviceIdSourceProvider;

  public ClaimDataFetcherProvider(ProvisioningModule module, jh.a_2<Context> contextProvider,
      jh.a_2<KeyStoreManager> keyStoreManagerProvider, jh.a_2<Codec> codecProvider,
      jh.a_2<DeviceIdSource> deviceIdSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.codecProvider = codecProvider;
    this.deviceIdSourceProvider = deviceIdSourceProvider;
  }

  public static ClaimDataFetcherProvider create(ProvisioningModule module,
      jh.a_2<Context> contextProvider,
      jh.a_2<KeyStoreManager> keyStoreManagerProvider,
      jh.a_2<Codec> codecProvider,
      jh.a_2<DeviceIdSource> deviceIdSourceProvider) {
    return new ClaimDataFetcherProvider(module, contextProvider, keyStoreManagerProvider, codecProvider, deviceIdSourceProvider);
  }

  public static ClaimDataFetcher provideClaimDataFetcher(ProvisioningModule instance, Context context,
      KeyStoreManager keyStoreManager, Codec codec, DeviceIdSource deviceIdSource) {
    return e8.d_2.c(instance.provideFleetProvisioningFileParser(context, keyStoreManager, codec, deviceIdSource));
  }

  @Override
  public ClaimDataFetcher get() {
    // All four handles are resolved on every call, in the order context, key store manager, codec,
    // device id source. If any one throws, the later ones are skipped and the module is not
    // called.
    return provideClaimDataFetcher(module, contextProvider.get(), keyStoreManagerProvider.get(), codecProvider.get(), deviceIdSourceProvider.get());
  }
}
