/*
 * Dagger factory that supplies ProxySettings from CoreModule.provideOsLevelProxy on every get and
 * rejects null with a NullPointerException.
 */
package app.di2;

import net.rallaro.ProxySettings;

public final class CoreDataProvider implements dagger.internal.Factory<ProxySettings> {
  private final CoreModule module;

  public CoreDataProvider(CoreModule module) {
    this.module = module;
  }

  public static CoreDataProvider create(CoreModule module) {
    return new CoreDataProvider(module);
  }

  /**
   * Static path for callers that already hold the module and need no factory object.
   */
  public static ProxySettings provideCoreData(CoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOsLevelProxy());
  }

  @Override
  public ProxySettings get() {
    return provideCoreData(module);
  }
}
