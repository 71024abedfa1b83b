/*
 * Supplies a ButtonPressHelper from AppModule.provideButtonPressHelper using a DeviceConnection
 * and a DeviceIdSource. The DeviceIdSource is the type ControllerFactory produces, and
 * DeviceConnection is also an input of ManagerFactory. get() resolves both providers in order and
 * passes them through the static provide().
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.streams.ButtonPressHelper;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ServiceBindingFactory implements Factory<ButtonPressHelper> {
  private final AppModule module;

  private final Provider<DeviceConnection> primaryProvider;

  private final Provider<DeviceIdSource> secondaryProvider;

  public ServiceBindingFactory(AppModule module, Provider<DeviceConnection> primaryProvider,
      Provider<DeviceIdSource> secondaryProvider) {
    this.module = module;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public ButtonPressHelper get() {
    // primaryProvider is queried before secondaryProvider, matching the module method's parameter
    // order.
    return provide(module, primaryProvider.get(), secondaryProvider.get());
  }

  public static ServiceBindingFactory create(AppModule module,
      Provider<DeviceConnection> primaryProvider,
      Provider<DeviceIdSource> secondaryProvider) {
    return new ServiceBindingFactory(module, primaryProvider, secondaryProvider);
  }

  public static ButtonPressHelper provide(AppModule module, DeviceConnection primary,
      DeviceIdSource secondary) {
    return Preconditions.checkNotNullFromProvides(module.provideButtonPressHelper(primary, secondary));
  }
}
