/*
 * Dagger factory that returns the ICloudJsonFormatter from AppModule.provideCloudJsonFormatter on
 * each get, with no further dependencies.
 */
package app.di2;

import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;

public final class CloudJsonFormatterProvider implements dagger.internal.Factory<ICloudJsonFormatter> {
  private final AppModule module;

  public CloudJsonFormatterProvider(AppModule module) {
    this.module = module;
  }

  public static CloudJsonFormatterProvider create(AppModule module) {
    return new CloudJsonFormatterProvider(module);
  }

  /**
   * Static variant callable with just the module; a null formatter throws NullPointerException
   * instead of reaching consumers.
   */
  public static ICloudJsonFormatter provideCloudJsonFormatter(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudJsonFormatter());
  }

  @Override
  public ICloudJsonFormatter get() {
    return provideCloudJsonFormatter(module);
  }
}
