/*
 * Supplies a CredentialStore from ServiceModule.createCloudMessaging, which takes
 * ProvisioningData, a factory of AWSIotMqttManager, a FlowProvider, a factory of SessionStore and
 * a ConnectionMonitor. Two of these inputs are app.di2.Factory values, so createCloudMessaging
 * receives factory objects rather than ready MQTT managers or session stores. get() resolves the
 * five providers in order and passes them through the static provide(). As in
 * ProvisioningFlowFactory, the qualified app.di2.Factory name keeps these apart from the imported
 * dagger.internal.Factory.
 */
package app.di2;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import app.cloud.CredentialStore;
import app.cloud.SessionStore;
import app.device4.ConnectionMonitor;
import app.device4.FlowProvider;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import javax.inject.Provider;

public final class ProvisioningServiceFactory implements Factory<CredentialStore> {
  private final ServiceModule module;

  private final Provider<ProvisioningData> dataProvider;

  /**
   * Provides a factory of AWSIotMqttManager, not a AWSIotMqttManager itself.
   */
  private final Provider<app.di2.Factory<AWSIotMqttManager>> clientProvider;

  private final Provider<FlowProvider> settingsProvider;

  /**
   * Its value type is what ProvisioningFlowFactory produces.
   */
  private final Provider<app.di2.Factory<SessionStore>> flowProvider;

  private final Provider<ConnectionMonitor> controllerProvider;

  public ProvisioningServiceFactory(ServiceModule module, Provider<ProvisioningData> dataProvider,
      Provider<app.di2.Factory<AWSIotMqttManager>> clientProvider, Provider<FlowProvider> settingsProvider,
      Provider<app.di2.Factory<SessionStore>> flowProvider, Provider<ConnectionMonitor> controllerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.flowProvider = flowProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CredentialStore get() {
    // ProvisioningData is resolved first and the ConnectionMonitor last. Only the factory objects
    // are fetched here; nothing is created through them in this class.
    return provide(module, dataProvider.get(), clientProvider.get(), settingsProvider.get(), flowProvider.get(), controllerProvider.get());
  }

  public static ProvisioningServiceFactory create(ServiceModule module,
      Provider<ProvisioningData> dataProvider, Provider<app.di2.Factory<AWSIotMqttManager>> clientProvider,
      Provider<FlowProvider> settingsProvider, Provider<app.di2.Factory<SessionStore>> flowProvider,
      Provider<ConnectionMonitor> controllerProvider) {
    return new ProvisioningServiceFactory(module, dataProvider, clientProvider, settingsProvider, flowProvider, controllerProvider);
  }

  /**
   * Its return type is the CredentialStore input type of ProvisionedDataFactory.
   */
  public static CredentialStore provide(ServiceModule module, ProvisioningData data,
      app.di2.Factory<AWSIotMqttManager> client, FlowProvider settings, app.di2.Factory<SessionStore> flow,
      ConnectionMonitor controller) {
    return Preconditions.checkNotNullFromProvides(module.createCloudMessaging(data, client, settings, flow, controller));
  }
}
