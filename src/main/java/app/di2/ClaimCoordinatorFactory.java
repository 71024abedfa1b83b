/*
 * Builds a CredentialStore through CloudModule.provideCloudMessaging from a ClaimData, two Factory
 * objects and a FlowProvider. get() resolves the four providers in argument order each time it is
 * called. The static provideClaimCoordinator adds a non-null check around the module call. The
 * unqualified Factory type used here is not dagger.internal.Factory, which this file names in
 * full.
 */
package app.di2;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import app.cloud.CredentialStore;
import app.cloud.SessionStore;
import de.valtalor.core.services.cloud.model.ClaimData;
import app.device4.FlowProvider;

public final class ClaimCoordinatorFactory implements dagger.internal.Factory<CredentialStore> {
  private final CloudModule module;

  /**
   * Supplies the ClaimData, which ClaimFlowFactory also takes when building its
   * Factory<SessionStore>.
   */
  private final javax.inject.Provider<ClaimData> claimDataProvider;

  /**
   * claimRequestProvider and claimStateProvider share the AdapterFactory type. Only the type
   * arguments, AWSIotMqttManager versus SessionStore, keep them apart. claimStateProvider takes what
   * ClaimFlowFactory supplies.
   */
  private final javax.inject.Provider<Factory<AWSIotMqttManager>> claimRequestProvider;

  /**
   * clockProvider yields a FlowProvider, passed third to the module, between the two Factory
   * arguments.
   */
  private final javax.inject.Provider<FlowProvider> clockProvider;

  private final javax.inject.Provider<Factory<SessionStore>> claimStateProvider;

  public ClaimCoordinatorFactory(CloudModule module, javax.inject.Provider<ClaimData> claimDataProvider,
      javax.inject.Provider<Factory<AWSIotMqttManager>> claimRequestProvider, javax.inject.Provider<FlowProvider> clockProvider,
      javax.inject.Provider<Factory<SessionStore>> claimStateProvider) {
    this.module = module;
    this.claimDataProvider = claimDataProvider;
    this.claimRequestProvider = claimRequestProvider;
    this.clockProvider = clockProvider;
    this.claimStateProvider = claimStateProvider;
  }

  @Override
  public CredentialStore get() {
    // The module receives the Factory objects themselves rather than anything made from them, so
    // any AWSIotMqttManager or SessionStore is created only inside or after provideCloudMessaging.
    return provideClaimCoordinator(module, claimDataProvider.get(), claimRequestProvider.get(), clockProvider.get(), claimStateProvider.get());
  }

  public static ClaimCoordinatorFactory create(CloudModule module,
      javax.inject.Provider<ClaimData> claimDataProvider,
      javax.inject.Provider<Factory<AWSIotMqttManager>> claimRequestProvider, javax.inject.Provider<FlowProvider> clockProvider,
      javax.inject.Provider<Factory<SessionStore>> claimStateProvider) {
    return new ClaimCoordinatorFactory(module, claimDataProvider, claimRequestProvider, clockProvider, claimStateProvider);
  }

  public static CredentialStore provideClaimCoordinator(CloudModule module, ClaimData claimData,
      Factory<AWSIotMqttManager> claimRequest, FlowProvider clock, Factory<SessionStore> claimState) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCloudMessaging(claimData, claimRequest, clock, claimState));
  }
}
