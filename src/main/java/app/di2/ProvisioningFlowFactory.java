/*
 * Supplies an app.di2.Factory of SessionStore rather than a SessionStore itself. It is built by
 * ServiceModule.createAwsSdkV2AdapterFactory from a Context, a StreamProcessor, ProvisioningData,
 * a Codec, a FlowProvider and a ProxyConfig. get() resolves the six providers left to right and
 * forwards the values through the static provide(). The produced factory type is the flowProvider
 * input of ProvisioningServiceFactory, so a change to its type parameter affects that class too.
 */
package app.di2;

import android.content.Context;

import app.cloud.SessionStore;
import app.device4.FlowProvider;
import app.filedata.Codec;
import app.filedata.StreamProcessor;
import app.proxy.ProxyConfig;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import javax.inject.Provider;

/**
 * The fully qualified app.di2.Factory is needed because the single-type import of
 * dagger.internal.Factory shadows the same-package app.di2.Factory for the simple name Factory.
 */
public final class ProvisioningFlowFactory implements Factory<app.di2.Factory<SessionStore>> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StreamProcessor> stateProvider;

  private final Provider<ProvisioningData> dataProvider;

  private final Provider<Codec> settingsProvider;

  private final Provider<FlowProvider> clientProvider;

  private final Provider<ProxyConfig> analyticsProvider;

  public ProvisioningFlowFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<StreamProcessor> stateProvider, Provider<ProvisioningData> dataProvider,
      Provider<Codec> settingsProvider, Provider<FlowProvider> clientProvider,
      Provider<ProxyConfig> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public app.di2.Factory<SessionStore> get() {
    // The Context comes first and the ProxyConfig last, and a failure in any lookup stops the
    // rest.
    return provide(module, contextProvider.get(), stateProvider.get(), dataProvider.get(), settingsProvider.get(), clientProvider.get(), analyticsProvider.get());
  }

  public static ProvisioningFlowFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<StreamProcessor> stateProvider,
      Provider<ProvisioningData> dataProvider, Provider<Codec> settingsProvider,
      Provider<FlowProvider> clientProvider, Provider<ProxyConfig> analyticsProvider) {
    return new ProvisioningFlowFactory(module, contextProvider, stateProvider, dataProvider, settingsProvider, clientProvider, analyticsProvider);
  }

  public static app.di2.Factory<SessionStore> provide(ServiceModule module, Context context,
      StreamProcessor state, ProvisioningData data, Codec settings, FlowProvider client,
      ProxyConfig analytics) {
    return Preconditions.checkNotNullFromProvides(module.createAwsSdkV2AdapterFactory(context, state, data, settings, client, analytics));
  }
}
