package app.di2;

import app.device4.PreferenceStore;
import app.filedata.Codec;
import provisioning.KeyStoreManager;
import provisioning.ProvisioningRepository;

/**
 * Supplies the ProvisioningRepository built by
 * ProvisioningModule.provideSecureProvisioningStorage.
 */
public final class ScanProvider implements e8.b_2<ProvisioningRepository> {
  private final ProvisioningModule module;

  private final jh.a_2<PreferenceStore> preferenceStoreProvider;

  private final jh.a_2<KeyStoreManager> keyStoreManagerProvider;

  private final jh.a_2<Codec> codecProvider;

  public ScanProvider(ProvisioningModule module, jh.a_2<PreferenceStore> preferenceStoreProvider,
      jh.a_2<KeyStoreManager> keyStoreManagerProvider, jh.a_2<Codec> codecProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.codecProvider = codecProvider;
  }

  public static ScanProvider create(ProvisioningModule module,
      jh.a_2<PreferenceStore> preferenceStoreProvider,
      jh.a_2<KeyStoreManager> keyStoreManagerProvider,
      jh.a_2<Codec> codecProvider) {
    return new ScanProvider(module, preferenceStoreProvider, keyStoreManagerProvider, codecProvider);
  }

  public static ProvisioningRepository provideScan(ProvisioningModule instance,
      PreferenceStore preferenceStore, KeyStoreManager keyStoreManager, Codec codec) {
    return e8.d_2.c(instance.provideSecureProvisioningStorage(preferenceStore, keyStoreManager, codec));
  }

  @Override
  public ProvisioningRepository get() {
    // The preference store, key store manager and codec are resolved fresh on each call, in that
    // order, before the module builds the repository. Nothing is cached here.
    return provideScan(module, preferenceStoreProvider.get(), keyStoreManagerProvider.get(), codecProvider.get());
  }
}
