/*
 * Supplies a ServiceController by passing a DeviceConnection, resolved from the stored provider at
 * each get(), to AppModule.provideFsManagerHelper.
 */
package app.di2;

import app.bluetooth.ServiceController;
import app.device4.DeviceConnection;

public final class ScanReportFactory implements dagger.internal.Factory<ServiceController> {
  private final AppModule module;

  private final javax.inject.Provider<DeviceConnection> deviceInfoProvider;

  public ScanReportFactory(AppModule module, javax.inject.Provider<DeviceConnection> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ServiceController get() {
    return provideScanReport(module, deviceInfoProvider.get());
  }

  public static ScanReportFactory create(AppModule module,
      javax.inject.Provider<DeviceConnection> deviceInfoProvider) {
    return new ScanReportFactory(module, deviceInfoProvider);
  }

  public static ServiceController provideScanReport(AppModule module,
      DeviceConnection deviceInfo) {
    // The module call is wrapped in checkNotNullFromProvides, which throws a NullPointerException
    // instead of handing a null ServiceController to the consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFsManagerHelper(deviceInfo));
  }
}
