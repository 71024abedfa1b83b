/*
 * Supplies a RuleTriggerFactory from AppModule.provideConditionsCheckerProvider, which takes no
 * inputs. That RuleTriggerFactory type is the storage input of ConverterFactory, which in turn
 * yields a ScanFilterPolicy.
 */
package app.di2;

import rules.RuleTriggerFactory;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class StorageFactory implements Factory<RuleTriggerFactory> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RuleTriggerFactory get() {
    return provide(module);
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }

  public static RuleTriggerFactory provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConditionsCheckerProvider());
  }
}
