/*
 * Supplies a LogExportProvider from ServiceModule.createRemoteCommandsManager, which takes a
 * CloudService. Each get() fetches the CloudService from dataProvider and routes it through the
 * static provide(), which direct callers can also use.
 */
package app.di2;

import app.cloud.CloudService;
import app.cloud.LogExportProvider;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class DeviceStateFactory implements Factory<LogExportProvider> {
  private final ServiceModule module;

  private final Provider<CloudService> dataProvider;

  public DeviceStateFactory(ServiceModule module, Provider<CloudService> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public LogExportProvider get() {
    // The CloudService requested here is the type ProvisionedDataFactory produces.
    return provide(module, dataProvider.get());
  }

  public static DeviceStateFactory create(ServiceModule module,
      Provider<CloudService> dataProvider) {
    return new DeviceStateFactory(module, dataProvider);
  }

  public static LogExportProvider provide(ServiceModule module, CloudService data) {
    return Preconditions.checkNotNullFromProvides(module.createRemoteCommandsManager(data));
  }
}
