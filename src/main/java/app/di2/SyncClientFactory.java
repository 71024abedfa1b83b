/*
 * Supplies a Poller from CoreModule.provideRuntimePermissionStore, fed by a PreferenceStore and a
 * RuntimePermissionsChecker. get() resolves them in that order on each call. provideSyncClient
 * lets a caller that already has both skip the providers while keeping the non-null check.
 */
package app.di2;

import app.device4.PreferenceStore;
import app.filedata.Poller;
import app.filedata.RuntimePermissionsChecker;

public final class SyncClientFactory implements dagger.internal.Factory<Poller> {
  private final CoreModule module;

  private final javax.inject.Provider<PreferenceStore> clientConfigProvider;

  /**
   * syncOptionsProvider yields a RuntimePermissionsChecker; its name does not describe it, and
   * only the type fixes its slot.
   */
  private final javax.inject.Provider<RuntimePermissionsChecker> syncOptionsProvider;

  public SyncClientFactory(CoreModule module, javax.inject.Provider<PreferenceStore> clientConfigProvider,
      javax.inject.Provider<RuntimePermissionsChecker> syncOptionsProvider) {
    this.module = module;
    this.clientConfigProvider = clientConfigProvider;
    this.syncOptionsProvider = syncOptionsProvider;
  }

  @Override
  public Poller get() {
    return provideSyncClient(module, clientConfigProvider.get(), syncOptionsProvider.get());
  }

  public static SyncClientFactory create(CoreModule module,
      javax.inject.Provider<PreferenceStore> clientConfigProvider,
      javax.inject.Provider<RuntimePermissionsChecker> syncOptionsProvider) {
    return new SyncClientFactory(module, clientConfigProvider, syncOptionsProvider);
  }

  public static Poller provideSyncClient(CoreModule module, PreferenceStore clientConfig,
      RuntimePermissionsChecker syncOptions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRuntimePermissionStore(clientConfig, syncOptions));
  }
}
