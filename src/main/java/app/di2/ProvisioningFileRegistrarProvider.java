package app.di2;

import app.injection.ClaimComponent;
import net.rallaro.ConfigFetcher;
import provisioning.ClaimDataFetcher;
import provisioning.ProvisioningFileRegistrar;
import provisioning.ProvisioningRepository;

/**
 * Supplies ProvisioningFileRegistrar through ProvisioningModule.provideFleetProvisioningHandler.
 * It combines the repository, the claim component factory, the claim data fetcher and the config
 * fetcher.
 */
public final class ProvisioningFileRegistrarProvider implements e8.b_2<ProvisioningFileRegistrar> {
  private final ProvisioningModule module;

  private final jh.a_2<ProvisioningRepository> provisioningRepositoryProvider;

  private final jh.a_2<ClaimComponent.Factory> claimComponentFactoryProvider;

  private final jh.a_2<ClaimDataFetcher> claimDataFetcherProvider;

  private final jh.a_2<ConfigFetcher> configFetcherProvider;

  public ProvisioningFileRegistrarProvider(ProvisioningModule module,
      jh.a_2<ProvisioningRepository> provisioningRepositoryProvider,
      jh.a_2<ClaimComponent.Factory> claimComponentFactoryProvider,
      jh.a_2<ClaimDataFetcher> claimDataFetcherProvider,
      jh.a_2<ConfigFetcher> configFetcherProvider) {
    this.module = module;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
    this.claimComponentFactoryProvider = claimComponentFactoryProvider;
    this.claimDataFetcherProvider = claimDataFetcherProvider;
    this.configFetcherProvider = configFetcherProvider;
  }

  public static ProvisioningFileRegistrarProvider create(ProvisioningModule module,
      jh.a_2<ProvisioningRepository> provisioningRepositoryProvider,
      jh.a_2<ClaimComponent.Factory> claimComponentFactoryProvider,
      jh.a_2<ClaimDataFetcher> claimDataFetcherProvider,
      jh.a_2<ConfigFetcher> configFetcherProvider) {
    return new ProvisioningFileRegistrarProvider(module, provisioningRepositoryProvider, claimComponentFactoryProvider, claimDataFetcherProvider, configFetcherProvider);
  }

  /**
   * provisioningFileStorage is the ProvisioningRepository. The four argument types all differ, so
   * reordering them does not compile.
   */
  public static ProvisioningFileRegistrar provideProvisioningFileRegistrar(ProvisioningModule instance,
      ProvisioningRepository provisioningFileStorage, ClaimComponent.Factory claimComponentFactory,
      ClaimDataFetcher claimDataFetcher, ConfigFetcher configFetcher) {
    return e8.d_2.c(instance.provideFleetProvisioningHandler(provisioningFileStorage, claimComponentFactory, claimDataFetcher, configFetcher));
  }

  @Override
  public ProvisioningFileRegistrar get() {
    // Each call resolves all four handles left to right. If one throws, the later ones are not
    // resolved and the module is not called.
    return provideProvisioningFileRegistrar(module, provisioningRepositoryProvider.get(), claimComponentFactoryProvider.get(), claimDataFetcherProvider.get(), configFetcherProvider.get());
  }
}
