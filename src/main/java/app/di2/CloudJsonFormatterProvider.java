package app.di2;

import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;

/**
 * Supplies ICloudJsonFormatter from AppModule.provideCloudJsonFormatter. The module is its only
 * input, so get() resolves nothing else.
 */
public final class CloudJsonFormatterProvider implements e8.b_2<ICloudJsonFormatter> {
  private final AppModule module;

  public CloudJsonFormatterProvider(AppModule module) {
    this.module = module;
  }

  public static CloudJsonFormatterProvider create(AppModule module) {
    return new CloudJsonFormatterProvider(module);
  }

  public static ICloudJsonFormatter provideCloudJsonFormatter(AppModule instance) {
    return e8.d_2.c(instance.provideCloudJsonFormatter());
  }

  @Override
  public ICloudJsonFormatter get() {
    return provideCloudJsonFormatter(module);
  }
}
