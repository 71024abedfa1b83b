/*
 * Supplies a DeviceIdSource built by AppModule.provideInstallationIdProvider from a
 * PreferenceStore. The store comes from storageProvider on each get(). Callers holding a
 * PreferenceStore can skip the provider and call the static provide() directly.
 */
package app.di2;

import app.device4.DeviceIdSource;
import app.device4.PreferenceStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<DeviceIdSource> {
  private final AppModule module;

  private final Provider<PreferenceStore> storageProvider;

  public ControllerFactory(AppModule module, Provider<PreferenceStore> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public DeviceIdSource get() {
    // Makes one storage lookup per call; nothing is cached here.
    return provide(module, storageProvider.get());
  }

  public static ControllerFactory create(AppModule module,
      Provider<PreferenceStore> storageProvider) {
    return new ControllerFactory(module, storageProvider);
  }

  public static DeviceIdSource provide(AppModule module, PreferenceStore storage) {
    return Preconditions.checkNotNullFromProvides(module.provideInstallationIdProvider(storage));
  }
}
