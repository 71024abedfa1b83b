package app.di2;

import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.PreferenceStore;
import app.device4.WorkerShiftService;

/**
 * Builds the WorkerShiftService with AppModule.providePerformanceManager from a DeviceConnection,
 * a FlowProvider and a PreferenceStore.
 */
public final class MessageRouterFactory implements e8.b_2<WorkerShiftService> {
  private final AppModule module;

  private final jh.a_2<DeviceConnection> deviceInfoProvider;

  private final jh.a_2<FlowProvider> clockProvider;

  private final jh.a_2<PreferenceStore> clientConfigProvider;

  public MessageRouterFactory(AppModule module, jh.a_2<DeviceConnection> deviceInfoProvider,
      jh.a_2<FlowProvider> clockProvider, jh.a_2<PreferenceStore> clientConfigProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.clockProvider = clockProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  /**
   * deviceInfo, clock and clientConfig are fetched in that order on each call. If any read throws,
   * the later ones are skipped.
   */
  @Override
  public WorkerShiftService get() {
    return provideMessageRouter(module, deviceInfoProvider.get(), clockProvider.get(), clientConfigProvider.get());
  }

  public static MessageRouterFactory create(AppModule module,
      jh.a_2<DeviceConnection> deviceInfoProvider, jh.a_2<FlowProvider> clockProvider,
      jh.a_2<PreferenceStore> clientConfigProvider) {
    return new MessageRouterFactory(module, deviceInfoProvider, clockProvider, clientConfigProvider);
  }

  /**
   * Parameter order mirrors providePerformanceManager. Distinct types make a mismatch fail at
   * compile time.
   */
  public static WorkerShiftService provideMessageRouter(AppModule module,
      DeviceConnection deviceInfo, FlowProvider clock, PreferenceStore clientConfig) {
    return e8.d_2.c(module.providePerformanceManager(deviceInfo, clock, clientConfig));
  }
}
