/*
 * Supplies WorkerShiftService, one of the inputs of AppControllerFactory, by passing a
 * DeviceConnection, FlowProvider and PreferenceStore to AppModule.providePerformanceManager. Each
 * get() resolves the three providers in that order and calls the module again, since the class
 * stores no product.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.PreferenceStore;
import app.device4.WorkerShiftService;

public final class MessageRouterFactory implements dagger.internal.Factory<WorkerShiftService> {
  private final AppModule module;

  private final javax.inject.Provider<DeviceConnection> deviceInfoProvider;

  private final javax.inject.Provider<FlowProvider> clockProvider;

  /**
   * clientConfigProvider yields PreferenceStore, the same type that StorageFactory2 and
   * SyncClientFactory take under the same field name.
   */
  private final javax.inject.Provider<PreferenceStore> clientConfigProvider;

  public MessageRouterFactory(AppModule module, javax.inject.Provider<DeviceConnection> deviceInfoProvider,
      javax.inject.Provider<FlowProvider> clockProvider, javax.inject.Provider<PreferenceStore> clientConfigProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.clockProvider = clockProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public WorkerShiftService get() {
    return provideMessageRouter(module, deviceInfoProvider.get(), clockProvider.get(), clientConfigProvider.get());
  }

  public static MessageRouterFactory create(AppModule module,
      javax.inject.Provider<DeviceConnection> deviceInfoProvider, javax.inject.Provider<FlowProvider> clockProvider,
      javax.inject.Provider<PreferenceStore> clientConfigProvider) {
    return new MessageRouterFactory(module, deviceInfoProvider, clockProvider, clientConfigProvider);
  }

  public static WorkerShiftService provideMessageRouter(AppModule module,
      DeviceConnection deviceInfo, FlowProvider clock, PreferenceStore clientConfig) {
    // A null from providePerformanceManager makes checkNotNullFromProvides throw rather than
    // inject null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePerformanceManager(deviceInfo, clock, clientConfig));
  }
}
