/*
 * Supplies a LogExportPublisher from ServiceModule.createEventPublisher, the widest binding in
 * this package with fourteen inputs spanning cloud, device, profile, beacon and file-data types.
 * Each input has its own provider field, and get() resolves all fourteen in the order
 * createEventPublisher declares before passing them through the static provide(). Several input
 * types are outputs of other factories here: CloudService from ProvisionedDataFactory,
 * LogExportProvider from DeviceStateFactory, DeviceIdSource from ControllerFactory and PageSource
 * from SessionFactory. The constructor, create() and provide() all take the same sequence, so
 * adding or reordering an input means editing all of them together.
 */
package app.di2;

import app.beacon.PageSource;
import app.cloud.BatchFactory;
import app.cloud.CloudService;
import app.cloud.ConfigProvider;
import app.cloud.CustomTagStore;
import app.cloud.EventEnricher;
import app.cloud.LogExportProvider;
import app.cloud.LogExportPublisher;
import app.cloud.LogExportSource;
import app.device4.DeviceIdSource;
import app.device4.PreferenceStore;
import app.device4.WifiNetworkSource;
import app.filedata.Codec;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import javax.inject.Provider;

public final class ProvisioningCoordinatorFactory implements Factory<LogExportPublisher> {
  private final ServiceModule module;

  /**
   * Field names do not follow the types they hold. The type parameter is what the constructor and
   * provide() match on, so go by it when tracing an input.
   */
  private final Provider<CloudService> deviceDataProvider;

  private final Provider<BatchFactory> stateProvider;

  private final Provider<ConfigProvider> requestProvider;

  private final Provider<PreferenceStore> storageProvider;

  private final Provider<ProfileRepository> sourceProvider;

  private final Provider<DeviceIdSource> controllerProvider;

  private final Provider<WifiNetworkSource> schedulerProvider;

  private final Provider<CustomTagStore> eventProvider;

  private final Provider<PageSource> sessionProvider;

  private final Provider<Codec> settingsProvider;

  private final Provider<EventEnricher> observerProvider;

  /**
   * Holds the same type that DeviceStateFactory builds from a CloudService.
   */
  private final Provider<LogExportProvider> networkDataProvider;

  private final Provider<LogExportSource> cacheProvider;

  /**
   * ProvisioningData is also an input of ProvisionedDataFactory, ProvisioningFlowFactory and
   * ProvisioningServiceFactory.
   */
  private final Provider<ProvisioningData> dataProvider;

  /**
   * Stores the providers without calling them; no input is resolved until get() runs.
   */
  public ProvisioningCoordinatorFactory(ServiceModule module,
      Provider<CloudService> deviceDataProvider, Provider<BatchFactory> stateProvider,
      Provider<ConfigProvider> requestProvider, Provider<PreferenceStore> storageProvider,
      Provider<ProfileRepository> sourceProvider, Provider<DeviceIdSource> controllerProvider,
      Provider<WifiNetworkSource> schedulerProvider, Provider<CustomTagStore> eventProvider,
      Provider<PageSource> sessionProvider, Provider<Codec> settingsProvider,
      Provider<EventEnricher> observerProvider, Provider<LogExportProvider> networkDataProvider,
      Provider<LogExportSource> cacheProvider, Provider<ProvisioningData> dataProvider) {
    this.module = module;
    this.deviceDataProvider = deviceDataProvider;
    this.stateProvider = stateProvider;
    this.requestProvider = requestProvider;
    this.storageProvider = storageProvider;
    this.sourceProvider = sourceProvider;
    this.controllerProvider = controllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.observerProvider = observerProvider;
    this.networkDataProvider = networkDataProvider;
    this.cacheProvider = cacheProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public LogExportPublisher get() {
    // Arguments are evaluated left to right, so deviceDataProvider is queried first and
    // dataProvider last. If any lookup throws, the later providers are never called and
    // createEventPublisher does not run.
    return provide(module, deviceDataProvider.get(), stateProvider.get(), requestProvider.get(), storageProvider.get(), sourceProvider.get(), controllerProvider.get(), schedulerProvider.get(), eventProvider.get(), sessionProvider.get(), settingsProvider.get(), observerProvider.get(), networkDataProvider.get(), cacheProvider.get(), dataProvider.get());
  }

  public static ProvisioningCoordinatorFactory create(ServiceModule module,
      Provider<CloudService> deviceDataProvider, Provider<BatchFactory> stateProvider,
      Provider<ConfigProvider> requestProvider, Provider<PreferenceStore> storageProvider,
      Provider<ProfileRepository> sourceProvider, Provider<DeviceIdSource> controllerProvider,
      Provider<WifiNetworkSource> schedulerProvider, Provider<CustomTagStore> eventProvider,
      Provider<PageSource> sessionProvider, Provider<Codec> settingsProvider,
      Provider<EventEnricher> observerProvider, Provider<LogExportProvider> networkDataProvider,
      Provider<LogExportSource> cacheProvider, Provider<ProvisioningData> dataProvider) {
    // All fourteen provider types differ, so a misordered argument here fails to compile rather
    // than silently binding the wrong input.
    return new ProvisioningCoordinatorFactory(module, deviceDataProvider, stateProvider, requestProvider, storageProvider, sourceProvider, controllerProvider, schedulerProvider, eventProvider, sessionProvider, settingsProvider, observerProvider, networkDataProvider, cacheProvider, dataProvider);
  }

  public static LogExportPublisher provide(ServiceModule module, CloudService deviceData,
      BatchFactory state, ConfigProvider request, PreferenceStore storage,
      ProfileRepository source, DeviceIdSource controller, WifiNetworkSource scheduler,
      CustomTagStore event, PageSource session, Codec settings, EventEnricher observer,
      LogExportProvider networkData, LogExportSource cache, ProvisioningData data) {
    // Each argument passes straight through in declaration order, and the returned publisher goes
    // through checkNotNullFromProvides before reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createEventPublisher(deviceData, state, request, storage, source, controller, scheduler, event, session, settings, observer, networkData, cache, data));
  }
}
