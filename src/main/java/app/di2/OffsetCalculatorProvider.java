/*
 * Dagger factory that returns the OffsetCalculator built by CoreModule.provideTimeSettings, with
 * no inputs besides the module.
 */
package app.di2;

import app.filedata.OffsetCalculator;

public final class OffsetCalculatorProvider implements dagger.internal.Factory<OffsetCalculator> {
  private final CoreModule module;

  public OffsetCalculatorProvider(CoreModule module) {
    this.module = module;
  }

  public static OffsetCalculatorProvider create(CoreModule module) {
    return new OffsetCalculatorProvider(module);
  }

  /**
   * A null from the module becomes a NullPointerException; nothing is cached, so every get calls
   * the module again.
   */
  public static OffsetCalculator provideOffsetCalculator(CoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTimeSettings());
  }

  @Override
  public OffsetCalculator get() {
    return provideOffsetCalculator(module);
  }
}
