/*
 * Dagger factory for ScanFeed. get() takes a ProfileRepository, a DeviceConnection and a
 * FlowProvider from their providers and passes them, in that order, to
 * AppModule.provideBarcodeScanObserver. The static create and provide methods let generated
 * component code build the factory or call the module directly. If the module returns null,
 * checkNotNullFromProvides throws instead of letting null be injected.
 */
package app.di2;

import app.barcode.ScanFeed;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.profiles.ProfileRepository;

/**
 * Supplies ScanFeed from AppModule.provideBarcodeScanObserver.
 */
public final class ScanFeedProvider implements dagger.internal.Factory<ScanFeed> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> configurationPersistenceProvider;

  private final javax.inject.Provider<DeviceConnection> deviceServiceProvider;

  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  public ScanFeedProvider(AppModule module, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider) {
    this.module = module;
    this.configurationPersistenceProvider = configurationPersistenceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static ScanFeedProvider create(AppModule module, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider) {
    return new ScanFeedProvider(module, configurationPersistenceProvider, deviceServiceProvider, schedulerProviderProvider);
  }

  public static ScanFeed provideBarcodeScanObserver(AppModule instance, ProfileRepository configurationPersistence, DeviceConnection deviceService, FlowProvider schedulerProvider) {
    // The argument order must match the module method's parameters. The three parameter types all
    // differ, so a swapped order fails to compile instead of silently passing the wrong object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBarcodeScanObserver(configurationPersistence, deviceService, schedulerProvider));
  }

  @Override
  public ScanFeed get() {
    // Nothing is cached here: every call asks each provider again and calls the module again.
    return provideBarcodeScanObserver(module, configurationPersistenceProvider.get(), deviceServiceProvider.get(), schedulerProviderProvider.get());
  }
}
