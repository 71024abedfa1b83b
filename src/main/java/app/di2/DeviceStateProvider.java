package app.di2;

import app.barcode.ScanEventSource;
import app.barcode.ScanFeed;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.brivitra.BarcodeEventSource;
import app.profiles.ProfileRepository;

/**
 * Supplies the ScanEventSource from AppModule.provideBarcodeDispatcher, not a device state object.
 */
public final class DeviceStateProvider implements e8.b_2<ScanEventSource> {
  private final AppModule module;

  private final jh.a_2<ProfileRepository> profileRepositoryProvider;

  private final jh.a_2<DeviceConnection> deviceConnectionProvider;

  private final jh.a_2<BarcodeEventSource> barcodeEventSourceProvider;

  private final jh.a_2<ScanFeed> scanFeedProvider;

  private final jh.a_2<FlowProvider> flowProviderProvider;

  public DeviceStateProvider(AppModule module, jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<DeviceConnection> deviceConnectionProvider,
      jh.a_2<BarcodeEventSource> barcodeEventSourceProvider,
      jh.a_2<ScanFeed> scanFeedProvider, jh.a_2<FlowProvider> flowProviderProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.barcodeEventSourceProvider = barcodeEventSourceProvider;
    this.scanFeedProvider = scanFeedProvider;
    this.flowProviderProvider = flowProviderProvider;
  }

  public static DeviceStateProvider create(AppModule module,
      jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<DeviceConnection> deviceConnectionProvider,
      jh.a_2<BarcodeEventSource> barcodeEventSourceProvider,
      jh.a_2<ScanFeed> scanFeedProvider, jh.a_2<FlowProvider> flowProviderProvider) {
    return new DeviceStateProvider(module, profileRepositoryProvider, deviceConnectionProvider, barcodeEventSourceProvider, scanFeedProvider, flowProviderProvider);
  }

  /**
   * Takes five already-resolved values in the order the module method declares them. All five
   * types differ, so a reordering is a compile error rather than a miswiring.
   */
  public static ScanEventSource provideDeviceState(AppModule instance,
      ProfileRepository profileRepository, DeviceConnection deviceConnection,
      BarcodeEventSource barcodeEventSource, ScanFeed scanFeed, FlowProvider flowProvider) {
    return e8.d_2.c(instance.provideBarcodeDispatcher(profileRepository, deviceConnection, barcodeEventSource, scanFeed, flowProvider));
  }

  @Override
  public ScanEventSource get() {
    // Each call resolves all five handles anew, left to right. If one throws, the module is not
    // called, and nothing is retained between calls.
    return provideDeviceState(module, profileRepositoryProvider.get(), deviceConnectionProvider.get(), barcodeEventSourceProvider.get(), scanFeedProvider.get(), flowProviderProvider.get());
  }
}
