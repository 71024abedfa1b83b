/*
 * Supplies a RuleEvaluator by passing a ScanFilterPolicy to
 * AppModule.provideElreliaFeedbackHandler. ScanFilterPolicy is the type ConverterFactory produces.
 * This factory fetches one from converterProvider on each get() and forwards it through the static
 * provide().
 */
package app.di2;

import app.elrelia.RuleEvaluator;
import app.elrelia.ScanFilterPolicy;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<RuleEvaluator> {
  private final AppModule module;

  private final Provider<ScanFilterPolicy> converterProvider;

  public ProviderFactory(AppModule module, Provider<ScanFilterPolicy> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public RuleEvaluator get() {
    // Each call triggers one converterProvider lookup and one module call.
    return provide(module, converterProvider.get());
  }

  public static ProviderFactory create(AppModule module,
      Provider<ScanFilterPolicy> converterProvider) {
    return new ProviderFactory(module, converterProvider);
  }

  public static RuleEvaluator provide(AppModule module, ScanFilterPolicy converter) {
    return Preconditions.checkNotNullFromProvides(module.provideElreliaFeedbackHandler(converter));
  }
}
