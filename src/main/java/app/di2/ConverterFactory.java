/*
 * Supplies a ScanFilterPolicy by handing a RuleTriggerFactory to AppModule.provideElreliaHelper.
 * The RuleTriggerFactory input is the type StorageFactory produces. The ScanFilterPolicy output is
 * the input type of ProviderFactory and RepositoryFactory, so this factory sits between them by
 * type.
 */
package app.di2;

import app.elrelia.ScanFilterPolicy;
import rules.RuleTriggerFactory;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ConverterFactory implements Factory<ScanFilterPolicy> {
  private final AppModule module;

  private final Provider<RuleTriggerFactory> storageProvider;

  public ConverterFactory(AppModule module, Provider<RuleTriggerFactory> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ScanFilterPolicy get() {
    // Pulls a RuleTriggerFactory on every call and forwards it with the stored module.
    return provide(module, storageProvider.get());
  }

  public static ConverterFactory create(AppModule module,
      Provider<RuleTriggerFactory> storageProvider) {
    return new ConverterFactory(module, storageProvider);
  }

  /**
   * Only the result is checked; the storage argument reaches provideElreliaHelper as given.
   */
  public static ScanFilterPolicy provide(AppModule module, RuleTriggerFactory storage) {
    return Preconditions.checkNotNullFromProvides(module.provideElreliaHelper(storage));
  }
}
