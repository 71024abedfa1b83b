/*
 * Supplies a BarcodeEventMapper by passing a ScanFilterPolicy to
 * AppModule.provideElreliaExceptionHandler. It takes the same ScanFilterPolicy type as
 * ProviderFactory, which is the type ConverterFactory produces. Each get() fetches one from
 * converterProvider and routes it through the static provide().
 */
package app.di2;

import app.elrelia.ScanFilterPolicy;
import app.brivitra.BarcodeEventMapper;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<BarcodeEventMapper> {
  private final AppModule module;

  private final Provider<ScanFilterPolicy> converterProvider;

  public RepositoryFactory(AppModule module, Provider<ScanFilterPolicy> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public BarcodeEventMapper get() {
    return provide(module, converterProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ScanFilterPolicy> converterProvider) {
    return new RepositoryFactory(module, converterProvider);
  }

  public static BarcodeEventMapper provide(AppModule module, ScanFilterPolicy converter) {
    return Preconditions.checkNotNullFromProvides(module.provideElreliaExceptionHandler(converter));
  }
}
