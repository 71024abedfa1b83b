package app.di2;

import claim.ClaimRequest;
import de.valtalor.core.services.cloud.model.ClaimData;

/**
 * Supplies a Factory of ClaimRequest from CloudModule.provideMqttManagerFactory, not a repository.
 * ClaimData is its only input besides the module.
 */
public final class ClaimDataRepositoryProvider implements e8.b_2<Factory<ClaimRequest>> {
  private final CloudModule module;

  private final jh.a_2<ClaimData> claimDataProvider;

  public ClaimDataRepositoryProvider(CloudModule module,
      jh.a_2<ClaimData> claimDataProvider) {
    this.module = module;
    this.claimDataProvider = claimDataProvider;
  }

  public static ClaimDataRepositoryProvider create(CloudModule module,
      jh.a_2<ClaimData> claimDataProvider) {
    return new ClaimDataRepositoryProvider(module, claimDataProvider);
  }

  public static Factory<ClaimRequest> provideRepository(CloudModule instance,
      ClaimData claimData) {
    return e8.d_2.c(instance.provideMqttManagerFactory(claimData));
  }

  @Override
  public Factory<ClaimRequest> get() {
    return provideRepository(module, claimDataProvider.get());
  }
}
