/*
 * Builds the ServiceBinder for a Dagger component from eighteen injected dependencies plus
 * AppModule. The constructor and create() only keep the providers, and nothing is resolved until
 * get(). get() calls every provider once, in field order, and passes the results by position to
 * AppModule.provideDeviceBinder through the static provideAppController. Three of the inputs,
 * WorkerShiftService, BackgroundService and SupportProvider, are the types that
 * MessageRouterFactory, DeviceRepositoryFactory and RequestBuilderFactory in this package return.
 */
package app.di2;

import app.cloud.ProvisioningService;
import app.config.ProfileSource;
import app.device4.BackgroundService;
import app.device4.BatteryMonitor;
import app.device4.ValtaLorCommands;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.device4.IntentHandler;
import app.device4.KeyboardSettings;
import app.device4.ManagedComponent;
import app.device4.ProfileStore;
import app.device4.ServiceBinder;
import app.device4.WorkerShiftService;
import app.fileintent.ExternalCommandHandler;
import app.messaging.MqttConfigListener;
import app.pairing.PairingParametersParser;
import app.photo.SupportProvider;
import app.profiles.ProfileRepository;
import app.streams.TaskScheduler;

/**
 * Field names do not follow the types they carry: identityProvider yields a ProfileRepository,
 * timerProvider a BatteryMonitor and printerProvider an MqttConfigListener. Match each field to a
 * module argument by its position and declared type, not by its name.
 */
public final class AppControllerFactory implements dagger.internal.Factory<ServiceBinder> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> identityProvider;

  private final javax.inject.Provider<DeviceConnection> deviceInfoProvider;

  /**
   * Each provider has a different declared type, and that type, not the name, is what ties it to
   * its slot in the constructor, create() and the module call; keep all three orders identical
   * when adding or removing one.
   */
  private final javax.inject.Provider<IntentHandler> configProvider;

  private final javax.inject.Provider<ProfileStore> hardwareProvider;

  private final javax.inject.Provider<ValtaLorCommands> storageProvider;

  private final javax.inject.Provider<KeyboardSettings> networkProvider;

  private final javax.inject.Provider<ProfileSource> deviceStateProvider;

  /**
   * messageRouterProvider yields WorkerShiftService, the type MessageRouterFactory returns from
   * AppModule.providePerformanceManager.
   */
  private final javax.inject.Provider<WorkerShiftService> messageRouterProvider;

  private final javax.inject.Provider<BatteryMonitor> timerProvider;

  private final javax.inject.Provider<TaskScheduler> taskSchedulerProvider;

  private final javax.inject.Provider<ProvisioningService> eventBusProvider;

  private final javax.inject.Provider<ExternalCommandHandler> notifierProvider;

  /**
   * deviceRepositoryProvider yields BackgroundService, the type DeviceRepositoryFactory returns.
   * That factory in turn takes a ProfileRepository and ValtaLorCommands, the same types held here
   * by identityProvider and storageProvider.
   */
  private final javax.inject.Provider<BackgroundService> deviceRepositoryProvider;

  /**
   * requestBuilderProvider yields SupportProvider, the type RequestBuilderFactory returns from
   * AppModule.providePhotoSessionConditionsChecker.
   */
  private final javax.inject.Provider<SupportProvider> requestBuilderProvider;

  private final javax.inject.Provider<MqttConfigListener> printerProvider;

  private final javax.inject.Provider<PairingParametersParser> scannerProvider;

  private final javax.inject.Provider<ManagedComponent> statusProvider;

  /**
   * sentryConfigProvider yields a DeviceIdSource, the same type SentryEventProviderFactory takes.
   */
  private final javax.inject.Provider<DeviceIdSource> sentryConfigProvider;

  /**
   * Only stores the providers and creates no dependency here, so this factory can be constructed
   * before any of its inputs exist.
   */
  public AppControllerFactory(AppModule module,
      javax.inject.Provider<ProfileRepository> identityProvider,
      javax.inject.Provider<DeviceConnection> deviceInfoProvider, javax.inject.Provider<IntentHandler> configProvider,
      javax.inject.Provider<ProfileStore> hardwareProvider, javax.inject.Provider<ValtaLorCommands> storageProvider,
      javax.inject.Provider<KeyboardSettings> networkProvider, javax.inject.Provider<ProfileSource> deviceStateProvider,
      javax.inject.Provider<WorkerShiftService> messageRouterProvider, javax.inject.Provider<BatteryMonitor> timerProvider,
      javax.inject.Provider<TaskScheduler> taskSchedulerProvider, javax.inject.Provider<ProvisioningService> eventBusProvider,
      javax.inject.Provider<ExternalCommandHandler> notifierProvider,
      javax.inject.Provider<BackgroundService> deviceRepositoryProvider,
      javax.inject.Provider<SupportProvider> requestBuilderProvider, javax.inject.Provider<MqttConfigListener> printerProvider,
      javax.inject.Provider<PairingParametersParser> scannerProvider,
      javax.inject.Provider<ManagedComponent> statusProvider,
      javax.inject.Provider<DeviceIdSource> sentryConfigProvider) {
    this.module = module;
    this.identityProvider = identityProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configProvider = configProvider;
    this.hardwareProvider = hardwareProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.messageRouterProvider = messageRouterProvider;
    this.timerProvider = timerProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.eventBusProvider = eventBusProvider;
    this.notifierProvider = notifierProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.printerProvider = printerProvider;
    this.scannerProvider = scannerProvider;
    this.statusProvider = statusProvider;
    this.sentryConfigProvider = sentryConfigProvider;
  }

  @Override
  public ServiceBinder get() {
    // Java evaluates the arguments left to right, so the providers run in field order from
    // identityProvider to sentryConfigProvider. If one throws, the later providers are not called
    // and the module method is never reached. This class keeps no instance, so each call gathers a
    // fresh argument set.
    return provideAppController(module, identityProvider.get(), deviceInfoProvider.get(), configProvider.get(), hardwareProvider.get(), storageProvider.get(), networkProvider.get(), deviceStateProvider.get(), messageRouterProvider.get(), timerProvider.get(), taskSchedulerProvider.get(), eventBusProvider.get(), notifierProvider.get(), deviceRepositoryProvider.get(), requestBuilderProvider.get(), printerProvider.get(), scannerProvider.get(), statusProvider.get(), sentryConfigProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor, so callers need not use
   * new.
   */
  public static AppControllerFactory create(AppModule module,
      javax.inject.Provider<ProfileRepository> identityProvider,
      javax.inject.Provider<DeviceConnection> deviceInfoProvider, javax.inject.Provider<IntentHandler> configProvider,
      javax.inject.Provider<ProfileStore> hardwareProvider, javax.inject.Provider<ValtaLorCommands> storageProvider,
      javax.inject.Provider<KeyboardSettings> networkProvider, javax.inject.Provider<ProfileSource> deviceStateProvider,
      javax.inject.Provider<WorkerShiftService> messageRouterProvider, javax.inject.Provider<BatteryMonitor> timerProvider,
      javax.inject.Provider<TaskScheduler> taskSchedulerProvider, javax.inject.Provider<ProvisioningService> eventBusProvider,
      javax.inject.Provider<ExternalCommandHandler> notifierProvider,
      javax.inject.Provider<BackgroundService> deviceRepositoryProvider,
      javax.inject.Provider<SupportProvider> requestBuilderProvider, javax.inject.Provider<MqttConfigListener> printerProvider,
      javax.inject.Provider<PairingParametersParser> scannerProvider,
      javax.inject.Provider<ManagedComponent> statusProvider,
      javax.inject.Provider<DeviceIdSource> sentryConfigProvider) {
    return new AppControllerFactory(module, identityProvider, deviceInfoProvider, configProvider, hardwareProvider, storageProvider, networkProvider, deviceStateProvider, messageRouterProvider, timerProvider, taskSchedulerProvider, eventBusProvider, notifierProvider, deviceRepositoryProvider, requestBuilderProvider, printerProvider, scannerProvider, statusProvider, sentryConfigProvider);
  }

  /**
   * Usable without providers when the caller already holds all eighteen instances. It adds only
   * the null check around the module call.
   */
  public static ServiceBinder provideAppController(AppModule module,
      ProfileRepository identity, DeviceConnection deviceInfo, IntentHandler config,
      ProfileStore hardware, ValtaLorCommands storage, KeyboardSettings network,
      ProfileSource deviceState, WorkerShiftService messageRouter, BatteryMonitor timer,
      TaskScheduler taskScheduler, ProvisioningService eventBus, ExternalCommandHandler notifier,
      BackgroundService deviceRepository, SupportProvider requestBuilder,
      MqttConfigListener printer, PairingParametersParser scanner, ManagedComponent status,
      DeviceIdSource sentryConfig) {
    // provideDeviceBinder must return a non-null ServiceBinder. Otherwise checkNotNullFromProvides
    // throws a NullPointerException and injection fails for every consumer of it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceBinder(identity, deviceInfo, config, hardware, storage, network, deviceState, messageRouter, timer, taskScheduler, eventBus, notifier, deviceRepository, requestBuilder, printer, scanner, status, sentryConfig));
  }
}
