package app.di2;

import app.cloud.ProvisioningService;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.photo.SupportProvider;

/**
 * Builds a SupportProvider from a DeviceConnection, a ProvisioningService and a FlowProvider.
 */
public final class RequestBuilderFactory implements e8.b_2<SupportProvider> {
  private final AppModule module;

  private final jh.a_2<DeviceConnection> deviceInfoProvider;

  private final jh.a_2<ProvisioningService> eventBusProvider;

  private final jh.a_2<FlowProvider> clockProvider;

  public RequestBuilderFactory(AppModule module, jh.a_2<DeviceConnection> deviceInfoProvider,
      jh.a_2<ProvisioningService> eventBusProvider, jh.a_2<FlowProvider> clockProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.eventBusProvider = eventBusProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Providers are read left to right: deviceInfo, then eventBus, then clock. An exception from one
   * stops the later reads and the module call.
   */
  @Override
  public SupportProvider get() {
    return provideRequestBuilder(module, deviceInfoProvider.get(), eventBusProvider.get(), clockProvider.get());
  }

  public static RequestBuilderFactory create(AppModule module,
      jh.a_2<DeviceConnection> deviceInfoProvider,
      jh.a_2<ProvisioningService> eventBusProvider, jh.a_2<FlowProvider> clockProvider) {
    return new RequestBuilderFactory(module, deviceInfoProvider, eventBusProvider, clockProvider);
  }

  /**
   * Argument order must match providePhotoSessionConditionsChecker. The three types differ, so a
   * swap will not compile.
   */
  public static SupportProvider provideRequestBuilder(AppModule module,
      DeviceConnection deviceInfo, ProvisioningService eventBus, FlowProvider clock) {
    return e8.d_2.c(module.providePhotoSessionConditionsChecker(deviceInfo, eventBus, clock));
  }
}
