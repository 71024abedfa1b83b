/*
 * Supplies a Factory<SessionStore>, the type that ClaimCoordinatorFactory's claimStateProvider
 * expects. It builds it by passing a Context, StreamProcessor, ClaimData, Codec, FlowProvider and
 * ProxyConfig to CloudModule.provideAwsSdkV2AdapterFactory. What it returns is a maker of
 * SessionStore objects, not a SessionStore. Each get() resolves all six providers afresh and calls
 * the module again.
 */
package app.di2;

import android.content.Context;

import app.cloud.SessionStore;
import de.valtalor.core.services.cloud.model.ClaimData;
import app.device4.FlowProvider;
import app.filedata.Codec;
import app.filedata.StreamProcessor;
import app.proxy.ProxyConfig;

/**
 * The outer Factory is dagger.internal.Factory, written out in full; the inner unqualified Factory
 * is the package's own type.
 */
public final class ClaimFlowFactory implements dagger.internal.Factory<Factory<SessionStore>> {
  private final CloudModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<StreamProcessor> cacheProvider;

  private final javax.inject.Provider<ClaimData> claimDataProvider;

  private final javax.inject.Provider<Codec> credentialsProvider;

  private final javax.inject.Provider<FlowProvider> clockProvider;

  private final javax.inject.Provider<ProxyConfig> claimHandlerProvider;

  /**
   * Providers are stored unresolved, so the Context and the other inputs are requested only when
   * get() runs.
   */
  public ClaimFlowFactory(CloudModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StreamProcessor> cacheProvider, javax.inject.Provider<ClaimData> claimDataProvider,
      javax.inject.Provider<Codec> credentialsProvider, javax.inject.Provider<FlowProvider> clockProvider,
      javax.inject.Provider<ProxyConfig> claimHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.claimDataProvider = claimDataProvider;
    this.credentialsProvider = credentialsProvider;
    this.clockProvider = clockProvider;
    this.claimHandlerProvider = claimHandlerProvider;
  }

  @Override
  public Factory<SessionStore> get() {
    // Providers are called left to right in the module's parameter order, and an exception from
    // one stops the rest.
    return provideClaimFlow(module, contextProvider.get(), cacheProvider.get(), claimDataProvider.get(), credentialsProvider.get(), clockProvider.get(), claimHandlerProvider.get());
  }

  public static ClaimFlowFactory create(CloudModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StreamProcessor> cacheProvider, javax.inject.Provider<ClaimData> claimDataProvider,
      javax.inject.Provider<Codec> credentialsProvider, javax.inject.Provider<FlowProvider> clockProvider,
      javax.inject.Provider<ProxyConfig> claimHandlerProvider) {
    return new ClaimFlowFactory(module, contextProvider, cacheProvider, claimDataProvider, credentialsProvider, clockProvider, claimHandlerProvider);
  }

  public static Factory<SessionStore> provideClaimFlow(CloudModule module, Context context,
      StreamProcessor cache, ClaimData claimData, Codec credentials, FlowProvider clock,
      ProxyConfig claimHandler) {
    // A null result from the module throws here rather than reaching ClaimCoordinatorFactory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAwsSdkV2AdapterFactory(context, cache, claimData, credentials, clock, claimHandler));
  }
}
