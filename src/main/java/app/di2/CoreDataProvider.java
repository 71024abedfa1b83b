package app.di2;

import net.rallaro.ProxySettings;

/**
 * Supplies ProxySettings from CoreModule.provideOsLevelProxy. The module is its only input.
 */
public final class CoreDataProvider implements e8.b_2<ProxySettings> {
  private final CoreModule module;

  public CoreDataProvider(CoreModule module) {
    this.module = module;
  }

  public static CoreDataProvider create(CoreModule module) {
    return new CoreDataProvider(module);
  }

  public static ProxySettings provideCoreData(CoreModule instance) {
    return e8.d_2.c(instance.provideOsLevelProxy());
  }

  @Override
  public ProxySettings get() {
    return provideCoreData(module);
  }
}
