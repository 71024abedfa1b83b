package app.di2;

import app.cloud.CredentialStore;
import de.valtalor.core.services.cloud.model.ClaimData;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import provisioning.FleetProvisioningService;

/**
 * Supplies FleetProvisioningService through CloudModule.provideCloudMessageHandler. It combines
 * the credential store, the JSON formatter and the claim data.
 */
public final class CloudDataProvider implements e8.b_2<FleetProvisioningService> {
  private final CloudModule module;

  private final jh.a_2<CredentialStore> credentialStoreProvider;

  private final jh.a_2<ICloudJsonFormatter> formatterProvider;

  private final jh.a_2<ClaimData> claimDataProvider;

  public CloudDataProvider(CloudModule module, jh.a_2<CredentialStore> credentialStoreProvider,
      jh.a_2<ICloudJsonFormatter> formatterProvider,
      jh.a_2<ClaimData> claimDataProvider) {
    this.module = module;
    this.credentialStoreProvider = credentialStoreProvider;
    this.formatterProvider = formatterProvider;
    this.claimDataProvider = claimDataProvider;
  }

  public static CloudDataProvider create(CloudModule module,
      jh.a_2<CredentialStore> credentialStoreProvider,
      jh.a_2<ICloudJsonFormatter> formatterProvider,
      jh.a_2<ClaimData> claimDataProvider) {
    return new CloudDataProvider(module, credentialStoreProvider, formatterProvider, claimDataProvider);
  }

  public static FleetProvisioningService provideCloudData(CloudModule instance,
      CredentialStore credentialStore, ICloudJsonFormatter formatter, ClaimData claimData) {
    return e8.d_2.c(instance.provideCloudMessageHandler(credentialStore, formatter, claimData));
  }

  @Override
  public FleetProvisioningService get() {
    // ClaimData is resolved at each call. The service therefore gets whatever claim data the
    // handle yields at that moment, not a value captured when this class was built.
    return provideCloudData(module, credentialStoreProvider.get(), formatterProvider.get(), claimDataProvider.get());
  }
}
