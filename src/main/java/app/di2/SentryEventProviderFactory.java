/*
 * Supplies an IFwSentryEventFactory by passing a Context and a DeviceIdSource to
 * AppModule.provideFwSentryEventFactory. get() resolves the Context first and the DeviceIdSource
 * second on each call. The static provideSentryEventFactory lets a caller that already holds both
 * objects skip the providers.
 */
package app.di2;

import android.content.Context;

import de.valtalor.core.model.IFwSentryEventFactory;
import app.device4.DeviceIdSource;

public final class SentryEventProviderFactory implements dagger.internal.Factory<IFwSentryEventFactory> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * DeviceIdSource is also the last input of AppControllerFactory, so both products depend on that
   * type.
   */
  private final javax.inject.Provider<DeviceIdSource> sentryConfigProvider;

  public SentryEventProviderFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceIdSource> sentryConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sentryConfigProvider = sentryConfigProvider;
  }

  @Override
  public IFwSentryEventFactory get() {
    return provideSentryEventFactory(module, contextProvider.get(), sentryConfigProvider.get());
  }

  public static SentryEventProviderFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceIdSource> sentryConfigProvider) {
    return new SentryEventProviderFactory(module, contextProvider, sentryConfigProvider);
  }

  public static IFwSentryEventFactory provideSentryEventFactory(AppModule module, Context context,
      DeviceIdSource sentryConfig) {
    // A null module result throws here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFwSentryEventFactory(context, sentryConfig));
  }
}
