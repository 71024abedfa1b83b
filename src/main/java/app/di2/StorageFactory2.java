/*
 * Supplies a KeyStoreManager from ProvisioningModule.provideKeyStoreHandler, given a Context and a
 * PreferenceStore resolved in that order at each get(). The class stores only the module and two
 * providers, so each call asks the module again.
 */
package app.di2;

import android.content.Context;

import app.device4.PreferenceStore;
import provisioning.KeyStoreManager;

public final class StorageFactory2 implements dagger.internal.Factory<KeyStoreManager> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PreferenceStore> clientConfigProvider;

  public StorageFactory2(ProvisioningModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceStore> clientConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public KeyStoreManager get() {
    return provideStore(module, contextProvider.get(), clientConfigProvider.get());
  }

  public static StorageFactory2 create(ProvisioningModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceStore> clientConfigProvider) {
    return new StorageFactory2(module, contextProvider, clientConfigProvider);
  }

  public static KeyStoreManager provideStore(ProvisioningModule module, Context context,
      PreferenceStore clientConfig) {
    // checkNotNullFromProvides throws when the module returns null, so a consumer of
    // KeyStoreManager never receives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyStoreHandler(context, clientConfig));
  }
}
