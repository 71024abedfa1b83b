/*
 * Supplies an ExternalCommandHandler by passing a Context and a LicenseSource to
 * AppModule.provideFileDataIntentsObserver. It is bound to AppModule rather than CoreModule. get()
 * draws both inputs from their providers on each call and forwards them through the static
 * provide().
 */
package app.di2;

import android.content.Context;

import app.fileintent.ExternalCommandHandler;
import app.license.LicenseSource;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ContextualStoreFactory implements Factory<ExternalCommandHandler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LicenseSource> configProvider;

  public ContextualStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<LicenseSource> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ExternalCommandHandler get() {
    // The Context is resolved before the LicenseSource, because Java evaluates arguments left to
    // right.
    return provide(module, contextProvider.get(), configProvider.get());
  }

  public static ContextualStoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<LicenseSource> configProvider) {
    return new ContextualStoreFactory(module, contextProvider, configProvider);
  }

  public static ExternalCommandHandler provide(AppModule module, Context context,
      LicenseSource config) {
    return Preconditions.checkNotNullFromProvides(module.provideFileDataIntentsObserver(context, config));
  }
}
