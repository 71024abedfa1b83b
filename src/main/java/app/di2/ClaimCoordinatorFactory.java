package app.di2;

import claim.ClaimRequest;
import app.cloud.CredentialStore;
import app.cloud.SessionStore;
import de.valtalor.core.services.cloud.model.ClaimData;
import app.device4.FlowProvider;

/**
 * Builds the CredentialStore from ClaimData, two AdapterFactory values and a FlowProvider via
 * CloudModule.provideCloudMessaging.
 */
public final class ClaimCoordinatorFactory implements e8.b_2<CredentialStore> {
  private final CloudModule module;

  private final jh.a_2<ClaimData> claimDataProvider;

  /**
   * claimRequestProvider and claimStateProvider share the AdapterFactory type. Only the type
   * arguments, ClaimRequest versus SessionStore, keep them apart. claimStateProvider takes what
   * ClaimFlowFactory supplies.
   */
  private final jh.a_2<AdapterFactory<ClaimRequest>> claimRequestProvider;

  private final jh.a_2<FlowProvider> clockProvider;

  private final jh.a_2<AdapterFactory<SessionStore>> claimStateProvider;

  public ClaimCoordinatorFactory(CloudModule module, jh.a_2<ClaimData> claimDataProvider,
      jh.a_2<AdapterFactory<ClaimRequest>> claimRequestProvider, jh.a_2<FlowProvider> clockProvider,
      jh.a_2<AdapterFactory<SessionStore>> claimStateProvider) {
    this.module = module;
    this.claimDataProvider = claimDataProvider;
    this.claimRequestProvider = claimRequestProvider;
    this.clockProvider = clockProvider;
    this.claimStateProvider = claimStateProvider;
  }

  @Override
  public CredentialStore get() {
    return provideClaimCoordinator(module, claimDataProvider.get(), claimRequestProvider.get(), clockProvider.get(), claimStateProvider.get());
  }

  public static ClaimCoordinatorFactory create(CloudModule module,
      jh.a_2<ClaimData> claimDataProvider,
      jh.a_2<AdapterFactory<ClaimRequest>> claimRequestProvider, jh.a_2<FlowProvider> clockProvider,
      jh.a_2<AdapterFactory<SessionStore>> claimStateProvider) {
    return new ClaimCoordinatorFactory(module, claimDataProvider, claimRequestProvider, clockProvider, claimStateProvider);
  }

  /**
   * Type arguments are checked at compile time, so swapping the two AdapterFactory arguments will
   * not compile.
   */
  public static CredentialStore provideClaimCoordinator(CloudModule module, ClaimData claimData,
      AdapterFactory<ClaimRequest> claimRequest, FlowProvider clock, AdapterFactory<SessionStore> claimState) {
    return e8.d_2.c(module.provideCloudMessaging(claimData, claimRequest, clock, claimState));
  }
}
