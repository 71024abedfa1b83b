/*
 * Supplies the SupportProvider type that AppControllerFactory takes as an input.
 * AppModule.providePhotoSessionConditionsChecker builds it from a DeviceConnection,
 * ProvisioningService and FlowProvider. get() resolves those providers in that order each time,
 * and provideRequestBuilder wraps the module call in a non-null check.
 */
package app.di2;

import app.cloud.ProvisioningService;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.photo.SupportProvider;

public final class RequestBuilderFactory implements dagger.internal.Factory<SupportProvider> {
  private final AppModule module;

  private final javax.inject.Provider<DeviceConnection> deviceInfoProvider;

  /**
   * eventBusProvider yields ProvisioningService, the same type AppControllerFactory receives
   * through its own eventBusProvider. If a component routes SupportProvider through this factory,
   * one ServiceBinder build requests that type twice.
   */
  private final javax.inject.Provider<ProvisioningService> eventBusProvider;

  private final javax.inject.Provider<FlowProvider> clockProvider;

  public RequestBuilderFactory(AppModule module, javax.inject.Provider<DeviceConnection> deviceInfoProvider,
      javax.inject.Provider<ProvisioningService> eventBusProvider, javax.inject.Provider<FlowProvider> clockProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.eventBusProvider = eventBusProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SupportProvider get() {
    return provideRequestBuilder(module, deviceInfoProvider.get(), eventBusProvider.get(), clockProvider.get());
  }

  public static RequestBuilderFactory create(AppModule module,
      javax.inject.Provider<DeviceConnection> deviceInfoProvider,
      javax.inject.Provider<ProvisioningService> eventBusProvider, javax.inject.Provider<FlowProvider> clockProvider) {
    return new RequestBuilderFactory(module, deviceInfoProvider, eventBusProvider, clockProvider);
  }

  public static SupportProvider provideRequestBuilder(AppModule module,
      DeviceConnection deviceInfo, ProvisioningService eventBus, FlowProvider clock) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePhotoSessionConditionsChecker(deviceInfo, eventBus, clock));
  }
}
