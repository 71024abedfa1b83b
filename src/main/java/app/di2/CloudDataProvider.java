/*
 * Dagger factory for FleetProvisioningService. Its get pulls a CredentialStore, an
 * ICloudJsonFormatter and a ClaimData from their providers and passes them to
 * CloudModule.provideCloudMessageHandler. Each call resolves the three inputs anew and invokes the
 * module again; this class keeps no instance.
 */
package app.di2;

import app.cloud.CredentialStore;
import de.valtalor.core.services.cloud.model.ClaimData;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import provisioning.FleetProvisioningService;

public final class CloudDataProvider implements dagger.internal.Factory<FleetProvisioningService> {
  private final CloudModule module;

  private final javax.inject.Provider<CredentialStore> credentialStoreProvider;

  private final javax.inject.Provider<ICloudJsonFormatter> formatterProvider;

  private final javax.inject.Provider<ClaimData> claimDataProvider;

  public CloudDataProvider(CloudModule module, javax.inject.Provider<CredentialStore> credentialStoreProvider,
      javax.inject.Provider<ICloudJsonFormatter> formatterProvider,
      javax.inject.Provider<ClaimData> claimDataProvider) {
    this.module = module;
    this.credentialStoreProvider = credentialStoreProvider;
    this.formatterProvider = formatterProvider;
    this.claimDataProvider = claimDataProvider;
  }

  public static CloudDataProvider create(CloudModule module,
      javax.inject.Provider<CredentialStore> credentialStoreProvider,
      javax.inject.Provider<ICloudJsonFormatter> formatterProvider,
      javax.inject.Provider<ClaimData> claimDataProvider) {
    return new CloudDataProvider(module, credentialStoreProvider, formatterProvider, claimDataProvider);
  }

  /**
   * The service is keyed by its return type; a null from the module is rejected with
   * NullPointerException rather than injected.
   */
  public static FleetProvisioningService provideCloudData(CloudModule instance,
      CredentialStore credentialStore, ICloudJsonFormatter formatter, ClaimData claimData) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudMessageHandler(credentialStore, formatter, claimData));
  }

  @Override
  public FleetProvisioningService get() {
    // Inputs resolve left to right: credential store, then formatter, then claim data; a failure
    // in an earlier provider skips the later ones.
    return provideCloudData(module, credentialStoreProvider.get(), formatterProvider.get(), claimDataProvider.get());
  }
}
