/*
 * Supplies a CloudService created by ServiceModule.createPgCloud from a CredentialStore, a JSON
 * formatter and ProvisioningData. The three inputs come from separate providers, which are
 * resolved on each get() in parameter order and forwarded to the static provide(). CloudService is
 * an input type of DeviceStateFactory and ProvisioningCoordinatorFactory, and CredentialStore is
 * the output type of ProvisioningServiceFactory.
 */
package app.di2;

import app.cloud.CloudService;
import app.cloud.CredentialStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import javax.inject.Provider;

public final class ProvisionedDataFactory implements Factory<CloudService> {
  private final ServiceModule module;

  private final Provider<CredentialStore> deviceProvider;

  private final Provider<ICloudJsonFormatter> formatterProvider;

  private final Provider<ProvisioningData> dataProvider;

  public ProvisionedDataFactory(ServiceModule module,
      Provider<CredentialStore> deviceProvider,
      Provider<ICloudJsonFormatter> formatterProvider,
      Provider<ProvisioningData> dataProvider) {
    this.module = module;
    this.deviceProvider = deviceProvider;
    this.formatterProvider = formatterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public CloudService get() {
    // The CredentialStore is resolved first, then the formatter, then ProvisioningData.
    return provide(module, deviceProvider.get(), formatterProvider.get(), dataProvider.get());
  }

  public static ProvisionedDataFactory create(ServiceModule module,
      Provider<CredentialStore> deviceProvider, Provider<ICloudJsonFormatter> formatterProvider,
      Provider<ProvisioningData> dataProvider) {
    return new ProvisionedDataFactory(module, deviceProvider, formatterProvider, dataProvider);
  }

  public static CloudService provide(ServiceModule module, CredentialStore device,
      ICloudJsonFormatter formatter, ProvisioningData data) {
    return Preconditions.checkNotNullFromProvides(module.createPgCloud(device, formatter, data));
  }
}
