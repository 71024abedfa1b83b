/*
 * Dagger factory for ProvisioningFileRegistrar, produced by
 * ProvisioningModule.provideFleetProvisioningHandler from a ProvisioningRepository, a
 * ClaimComponent.Factory, a ClaimDataFetcher and a ConfigFetcher. Each get resolves the four
 * providers in that order and passes the values straight through, with no caching. ScanProvider
 * and ClaimDataFetcherProvider in this package produce the repository and fetcher types this
 * factory consumes.
 */
package app.di2;

import app.injection.ClaimComponent;
import net.rallaro.ConfigFetcher;
import provisioning.ClaimDataFetcher;
import provisioning.ProvisioningFileRegistrar;
import provisioning.ProvisioningRepository;

public final class ProvisioningFileRegistrarProvider implements dagger.internal.Factory<ProvisioningFileRegistrar> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider;

  /**
   * Supplies a ClaimComponent.Factory, which is handed to the module unchanged.
   */
  private final javax.inject.Provider<ClaimComponent.Factory> claimComponentFactoryProvider;

  private final javax.inject.Provider<ClaimDataFetcher> claimDataFetcherProvider;

  private final javax.inject.Provider<ConfigFetcher> configFetcherProvider;

  public ProvisioningFileRegistrarProvider(ProvisioningModule module,
      javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider,
      javax.inject.Provider<ClaimComponent.Factory> claimComponentFactoryProvider,
      javax.inject.Provider<ClaimDataFetcher> claimDataFetcherProvider,
      javax.inject.Provider<ConfigFetcher> configFetcherProvider) {
    this.module = module;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
    this.claimComponentFactoryProvider = claimComponentFactoryProvider;
    this.claimDataFetcherProvider = claimDataFetcherProvider;
    this.configFetcherProvider = configFetcherProvider;
  }

  public static ProvisioningFileRegistrarProvider create(ProvisioningModule module,
      javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider,
      javax.inject.Provider<ClaimComponent.Factory> claimComponentFactoryProvider,
      javax.inject.Provider<ClaimDataFetcher> claimDataFetcherProvider,
      javax.inject.Provider<ConfigFetcher> configFetcherProvider) {
    return new ProvisioningFileRegistrarProvider(module, provisioningRepositoryProvider, claimComponentFactoryProvider, claimDataFetcherProvider, configFetcherProvider);
  }

  /**
   * The parameter named provisioningFileStorage holds the ProvisioningRepository resolved from
   * provisioningRepositoryProvider.
   */
  public static ProvisioningFileRegistrar provideProvisioningFileRegistrar(ProvisioningModule instance,
      ProvisioningRepository provisioningFileStorage, ClaimComponent.Factory claimComponentFactory,
      ClaimDataFetcher claimDataFetcher, ConfigFetcher configFetcher) {
    // A null registrar from the module throws NullPointerException through
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFleetProvisioningHandler(provisioningFileStorage, claimComponentFactory, claimDataFetcher, configFetcher));
  }

  @Override
  public ProvisioningFileRegistrar get() {
    // Resolution order is repository, claim component factory, claim data fetcher, then config
    // fetcher; an exception in one skips the rest and the module call.
    return provideProvisioningFileRegistrar(module, provisioningRepositoryProvider.get(), claimComponentFactoryProvider.get(), claimDataFetcherProvider.get(), configFetcherProvider.get());
  }
}
