/*
 * Produces a ConfigFetcher for a Dagger component. Each get() resolves a ValueStore, ProxySettings
 * and TagValidator and passes them, in that order, to ProvisioningModule.provideCloudProxy. The
 * factory keeps no instance, so repeated get() calls reach the module each time.
 */
package app.di2;

import app.cloud.TagValidator;
import net.rallaro.ConfigFetcher;
import net.rallaro.ProxySettings;
import net.rallaro.ValueStore;

public final class ChannelFactory implements dagger.internal.Factory<ConfigFetcher> {
  private final ProvisioningModule module;

  /**
   * The channel, state and retry field names do not describe their types; the wiring follows the
   * declared types ValueStore, ProxySettings and TagValidator.
   */
  private final javax.inject.Provider<ValueStore> channelConfigProvider;

  private final javax.inject.Provider<ProxySettings> channelStateProvider;

  private final javax.inject.Provider<TagValidator> retryPolicyProvider;

  public ChannelFactory(ProvisioningModule module, javax.inject.Provider<ValueStore> channelConfigProvider,
      javax.inject.Provider<ProxySettings> channelStateProvider,
      javax.inject.Provider<TagValidator> retryPolicyProvider) {
    this.module = module;
    this.channelConfigProvider = channelConfigProvider;
    this.channelStateProvider = channelStateProvider;
    this.retryPolicyProvider = retryPolicyProvider;
  }

  @Override
  public ConfigFetcher get() {
    return provideChannel(module, channelConfigProvider.get(), channelStateProvider.get(), retryPolicyProvider.get());
  }

  public static ChannelFactory create(ProvisioningModule module,
      javax.inject.Provider<ValueStore> channelConfigProvider,
      javax.inject.Provider<ProxySettings> channelStateProvider,
      javax.inject.Provider<TagValidator> retryPolicyProvider) {
    return new ChannelFactory(module, channelConfigProvider, channelStateProvider, retryPolicyProvider);
  }

  public static ConfigFetcher provideChannel(ProvisioningModule module, ValueStore channelConfig,
      ProxySettings channelState, TagValidator retryPolicy) {
    // A null from provideCloudProxy makes checkNotNullFromProvides throw instead of injecting
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCloudProxy(channelConfig, channelState, retryPolicy));
  }
}
