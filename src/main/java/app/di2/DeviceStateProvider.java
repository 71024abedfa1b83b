/*
 * Dagger factory for ScanEventSource, built by AppModule.provideBarcodeDispatcher from five
 * dependencies: profiles, the device connection, a BarcodeEventSource, a ScanFeed and a
 * FlowProvider. The constructor only stores providers; get resolves all five on each call, in
 * field order, and passes them straight through. Whether callers share one dispatcher depends on
 * the scoping of this binding and of the module, not on this class.
 */
package app.di2;

import app.barcode.ScanEventSource;
import app.barcode.ScanFeed;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.brivitra.BarcodeEventSource;
import app.profiles.ProfileRepository;

public final class DeviceStateProvider implements dagger.internal.Factory<ScanEventSource> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;

  private final javax.inject.Provider<BarcodeEventSource> barcodeEventSourceProvider;

  private final javax.inject.Provider<ScanFeed> scanFeedProvider;

  private final javax.inject.Provider<FlowProvider> flowProviderProvider;

  /**
   * All five providers wrap different types and Provider is invariant in its type argument, so
   * passing two of them in swapped positions fails to compile rather than miswiring.
   */
  public DeviceStateProvider(AppModule module, javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider,
      javax.inject.Provider<BarcodeEventSource> barcodeEventSourceProvider,
      javax.inject.Provider<ScanFeed> scanFeedProvider, javax.inject.Provider<FlowProvider> flowProviderProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.barcodeEventSourceProvider = barcodeEventSourceProvider;
    this.scanFeedProvider = scanFeedProvider;
    this.flowProviderProvider = flowProviderProvider;
  }

  public static DeviceStateProvider create(AppModule module,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider,
      javax.inject.Provider<BarcodeEventSource> barcodeEventSourceProvider,
      javax.inject.Provider<ScanFeed> scanFeedProvider, javax.inject.Provider<FlowProvider> flowProviderProvider) {
    return new DeviceStateProvider(module, profileRepositoryProvider, deviceConnectionProvider, barcodeEventSourceProvider, scanFeedProvider, flowProviderProvider);
  }

  /**
   * Static form for callers that hold already-resolved dependencies.
   */
  public static ScanEventSource provideDeviceState(AppModule instance,
      ProfileRepository profileRepository, DeviceConnection deviceConnection,
      BarcodeEventSource barcodeEventSource, ScanFeed scanFeed, FlowProvider flowProvider) {
    // checkNotNullFromProvides makes a null dispatcher a NullPointerException at injection time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBarcodeDispatcher(profileRepository, deviceConnection, barcodeEventSource, scanFeed, flowProvider));
  }

  @Override
  public ScanEventSource get() {
    // Evaluation is left to right, so profileRepositoryProvider runs first and
    // flowProviderProvider last.
    return provideDeviceState(module, profileRepositoryProvider.get(), deviceConnectionProvider.get(), barcodeEventSourceProvider.get(), scanFeedProvider.get(), flowProviderProvider.get());
  }
}
