/*
 * Dagger factory for ProvisioningRepository. Its get resolves a PreferenceStore, a KeyStoreManager
 * and a Codec and passes them to ProvisioningModule.provideSecureProvisioningStorage. No instance
 * is held here, so each call reaches the module again with freshly resolved inputs.
 */
package app.di2;

import app.device4.PreferenceStore;
import app.filedata.Codec;
import provisioning.KeyStoreManager;
import provisioning.ProvisioningRepository;

public final class ScanProvider implements dagger.internal.Factory<ProvisioningRepository> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private final javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider;

  /**
   * Codec input; ClaimDataFetcherProvider also takes a KeyStoreManager and a Codec alongside its
   * own inputs.
   */
  private final javax.inject.Provider<Codec> codecProvider;

  public ScanProvider(ProvisioningModule module, javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider, javax.inject.Provider<Codec> codecProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.codecProvider = codecProvider;
  }

  public static ScanProvider create(ProvisioningModule module,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<KeyStoreManager> keyStoreManagerProvider,
      javax.inject.Provider<Codec> codecProvider) {
    return new ScanProvider(module, preferenceStoreProvider, keyStoreManagerProvider, codecProvider);
  }

  /**
   * Keyed by the ProvisioningRepository return type regardless of the provideScan name; a null
   * result throws NullPointerException.
   */
  public static ProvisioningRepository provideScan(ProvisioningModule instance,
      PreferenceStore preferenceStore, KeyStoreManager keyStoreManager, Codec codec) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSecureProvisioningStorage(preferenceStore, keyStoreManager, codec));
  }

  @Override
  public ProvisioningRepository get() {
    // Resolution runs preference store, then key store manager, then codec; if one provider
    // throws, the later ones and the module are skipped.
    return provideScan(module, preferenceStoreProvider.get(), keyStoreManagerProvider.get(), codecProvider.get());
  }
}
