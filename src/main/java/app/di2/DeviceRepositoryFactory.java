package app.di2;

import app.device4.BackgroundService;
import device.DeviceCommands;
import app.device4.FlowProvider;
import app.device4.ForegroundObserver;
import app.profiles.ProfileRepository;

/**
 * Builds the BackgroundService through AppModule.provideAutonomousProfileActivator from a
 * ProfileRepository, DeviceCommands, a ForegroundObserver and a FlowProvider. AppControllerFactory
 * takes a BackgroundService as one of its inputs.
 */
public final class DeviceRepositoryFactory implements e8.b_2<BackgroundService> {
  private final AppModule module;

  private final jh.a_2<ProfileRepository> identityProvider;

  private final jh.a_2<DeviceCommands> storageProvider;

  private final jh.a_2<ForegroundObserver> policyProvider;

  private final jh.a_2<FlowProvider> clockProvider;

  public DeviceRepositoryFactory(AppModule module,
      jh.a_2<ProfileRepository> identityProvider,
      jh.a_2<DeviceCommands> storageProvider, jh.a_2<ForegroundObserver> policyProvider,
      jh.a_2<FlowProvider> clockProvider) {
    this.module = module;
    this.identityProvider = identityProvider;
    this.storageProvider = storageProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The four providers are read in order on every call. The first read that throws stops the rest
   * and the module call.
   */
  @Override
  public BackgroundService get() {
    return provideDeviceRepository(module, identityProvider.get(), storageProvider.get(), policyProvider.get(), clockProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      jh.a_2<ProfileRepository> identityProvider,
      jh.a_2<DeviceCommands> storageProvider, jh.a_2<ForegroundObserver> policyProvider,
      jh.a_2<FlowProvider> clockProvider) {
    return new DeviceRepositoryFactory(module, identityProvider, storageProvider, policyProvider, clockProvider);
  }

  /**
   * Parameter order matches provideAutonomousProfileActivator. Distinct types turn a slip into a
   * compile error.
   */
  public static BackgroundService provideDeviceRepository(AppModule module,
      ProfileRepository identity, DeviceCommands storage, ForegroundObserver policy,
      FlowProvider clock) {
    return e8.d_2.c(module.provideAutonomousProfileActivator(identity, storage, policy, clock));
  }
}
