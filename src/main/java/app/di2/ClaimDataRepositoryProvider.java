package app.di2;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import de.valtalor.core.services.cloud.model.ClaimData;

/**
 * Supplies a Factory of AWSIotMqttManager from CloudModule.provideMqttManagerFactory, not a repository.
 * ClaimData is its only input besides the module.
 */
public final class ClaimDataRepositoryProvider implements dagger.internal.Factory<Factory<AWSIotMqttManager>> {
  private final CloudModule module;

  /**
   * Source of the claim data; it is read on every get rather than once at construction.
   */
  private final javax.inject.Provider<ClaimData> claimDataProvider;

  public ClaimDataRepositoryProvider(CloudModule module,
      javax.inject.Provider<ClaimData> claimDataProvider) {
    this.module = module;
    this.claimDataProvider = claimDataProvider;
  }

  public static ClaimDataRepositoryProvider create(CloudModule module,
      javax.inject.Provider<ClaimData> claimDataProvider) {
    return new ClaimDataRepositoryProvider(module, claimDataProvider);
  }

  public static Factory<AWSIotMqttManager> provideRepository(CloudModule instance,
      ClaimData claimData) {
    // checkNotNullFromProvides turns a null from provideMqttManagerFactory into a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMqttManagerFactory(claimData));
  }

  @Override
  public Factory<AWSIotMqttManager> get() {
    return provideRepository(module, claimDataProvider.get());
  }
}
