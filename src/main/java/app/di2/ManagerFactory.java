/*
 * Supplies a ManagedComponent via AppModule.provideFileUploader, which needs four collaborators: a
 * DeviceConnection, a ServiceController, a FileStore and a ProfileStore. The factory keeps one
 * provider per collaborator. On each get() it resolves all four in parameter order before
 * delegating to the static provide(). Code that already has the four instances can call provide()
 * directly and skip the providers.
 */
package app.di2;

import app.bluetooth.ServiceController;
import app.device4.DeviceConnection;
import app.device4.FileStore;
import app.device4.ManagedComponent;
import app.device4.ProfileStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<ManagedComponent> {
  private final AppModule module;

  private final Provider<DeviceConnection> firstProvider;

  private final Provider<ServiceController> schedulerProvider;

  private final Provider<FileStore> secondProvider;

  private final Provider<ProfileStore> thirdProvider;

  public ManagerFactory(AppModule module, Provider<DeviceConnection> firstProvider,
      Provider<ServiceController> schedulerProvider, Provider<FileStore> secondProvider,
      Provider<ProfileStore> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.schedulerProvider = schedulerProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ManagedComponent get() {
    // Provider lookups run left to right: DeviceConnection, ServiceController, FileStore, then
    // ProfileStore. If one throws, the later ones are not reached and no ManagedComponent is
    // built.
    return provide(module, firstProvider.get(), schedulerProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ManagerFactory create(AppModule module,
      Provider<DeviceConnection> firstProvider, Provider<ServiceController> schedulerProvider,
      Provider<FileStore> secondProvider, Provider<ProfileStore> thirdProvider) {
    return new ManagerFactory(module, firstProvider, schedulerProvider, secondProvider, thirdProvider);
  }

  public static ManagedComponent provide(AppModule module, DeviceConnection first,
      ServiceController scheduler, FileStore second, ProfileStore third) {
    return Preconditions.checkNotNullFromProvides(module.provideFileUploader(first, scheduler, second, third));
  }
}
