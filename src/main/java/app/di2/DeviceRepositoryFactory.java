/*
 * Supplies the BackgroundService type that AppControllerFactory takes through
 * deviceRepositoryProvider. AppModule.provideAutonomousProfileActivator builds it from a
 * ProfileRepository, ValtaLorCommands, ForegroundObserver and FlowProvider. get() resolves the
 * four providers in that order on each call, and provideDeviceRepository wraps the module call in
 * a non-null check.
 */
package app.di2;

import app.device4.BackgroundService;
import app.device4.ValtaLorCommands;
import app.device4.FlowProvider;
import app.device4.ForegroundObserver;
import app.profiles.ProfileRepository;

/**
 * ProfileRepository and ValtaLorCommands are also inputs of AppControllerFactory, so ServiceBinder
 * and this BackgroundService depend on the same types. Nothing in this class makes them share
 * instances.
 */
public final class DeviceRepositoryFactory implements dagger.internal.Factory<BackgroundService> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> identityProvider;

  private final javax.inject.Provider<ValtaLorCommands> storageProvider;

  private final javax.inject.Provider<ForegroundObserver> policyProvider;

  private final javax.inject.Provider<FlowProvider> clockProvider;

  public DeviceRepositoryFactory(AppModule module,
      javax.inject.Provider<ProfileRepository> identityProvider,
      javax.inject.Provider<ValtaLorCommands> storageProvider, javax.inject.Provider<ForegroundObserver> policyProvider,
      javax.inject.Provider<FlowProvider> clockProvider) {
    this.module = module;
    this.identityProvider = identityProvider;
    this.storageProvider = storageProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public BackgroundService get() {
    // A provider that throws stops the sequence before the module is called.
    return provideDeviceRepository(module, identityProvider.get(), storageProvider.get(), policyProvider.get(), clockProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      javax.inject.Provider<ProfileRepository> identityProvider,
      javax.inject.Provider<ValtaLorCommands> storageProvider, javax.inject.Provider<ForegroundObserver> policyProvider,
      javax.inject.Provider<FlowProvider> clockProvider) {
    return new DeviceRepositoryFactory(module, identityProvider, storageProvider, policyProvider, clockProvider);
  }

  public static BackgroundService provideDeviceRepository(AppModule module,
      ProfileRepository identity, ValtaLorCommands storage, ForegroundObserver policy,
      FlowProvider clock) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAutonomousProfileActivator(identity, storage, policy, clock));
  }
}
