package app.di2;

import android.content.Context;

import app.barcode.ScanEventSource;
import app.bluetooth.ActionCallback;
import app.cloud.CustomTagStore;
import app.cloud.EventEnricher;
import app.cloud.ProvisioningService;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.device4.FlowProvider;
import app.filedata.Codec;
import api.intent.IntentApiBroadcaster;
import api.intent.ScannerIntentApiHandler;
import app.license.LicenseSource;
import app.profiles.ProfileRepository;
import rules.RuleExecutor;
import rules.RuleTriggerFactory;
import scanner.Beeper;
import scanner.ScanCallbacks;

/**
 * Supplies a RuleExecutor built by AppModule.provideScanProcessor, not a screen object. Its
 * seventeen dependencies are held as handles and are resolved only when get() runs.
 */
public final class MainScreenProvider implements e8.b_2<RuleExecutor> {
  private final AppModule module;

  private final jh.a_2<ProfileRepository> profileRepositoryProvider;

  private final jh.a_2<Beeper> beeperProvider;

  private final jh.a_2<ActionCallback> actionCallbackProvider;

  private final jh.a_2<ScanCallbacks> scanCallbacksProvider;

  private final jh.a_2<ScannerIntentApiHandler> scannerIntentApiHandlerProvider;

  private final jh.a_2<IntentApiBroadcaster> intentApiBroadcasterProvider;

  private final jh.a_2<DeviceConnection> deviceConnectionProvider;

  private final jh.a_2<RuleTriggerFactory> ruleTriggerFactoryProvider;

  private final jh.a_2<ScanEventSource> scanEventSourceProvider;

  private final jh.a_2<ProvisioningService> provisioningServiceProvider;

  private final jh.a_2<CustomTagStore> customTagStoreProvider;

  private final jh.a_2<LicenseSource> licenseSourceProvider;

  private final jh.a_2<DeviceIdSource> deviceIdSourceProvider;

  private final jh.a_2<Codec> codecProvider;

  private final jh.a_2<FlowProvider> flowProviderProvider;

  private final jh.a_2<EventEnricher> eventEnricherProvider;

  private final jh.a_2<Context> contextProvider;

  /**
   * Only stores the handles. Nothing is resolved here, so constructing this class creates no
   * dependency.
   */
  public MainScreenProvider(AppModule module, jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<Beeper> beeperProvider, jh.a_2<ActionCallback> actionCallbackProvider,
      jh.a_2<ScanCallbacks> scanCallbacksProvider,
      jh.a_2<ScannerIntentApiHandler> scannerIntentApiHandlerProvider,
      jh.a_2<IntentApiBroadcaster> intentApiBroadcasterProvider,
      jh.a_2<DeviceConnection> deviceConnectionProvider,
      jh.a_2<RuleTriggerFactory> ruleTriggerFactoryProvider,
      jh.a_2<ScanEventSource> scanEventSourceProvider,
      jh.a_2<ProvisioningService> provisioningServiceProvider,
      jh.a_2<CustomTagStore> customTagStoreProvider,
      jh.a_2<LicenseSource> licenseSourceProvider,
      jh.a_2<DeviceIdSource> deviceIdSourceProvider, jh.a_2<Codec> codecProvider,
      jh.a_2<FlowProvider> flowProviderProvider,
      jh.a_2<EventEnricher> eventEnricherProvider,
      jh.a_2<Context> contextProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.beeperProvider = beeperProvider;
    this.actionCallbackProvider = actionCallbackProvider;
    this.scanCallbacksProvider = scanCallbacksProvider;
    this.scannerIntentApiHandlerProvider = scannerIntentApiHandlerProvider;
    this.intentApiBroadcasterProvider = intentApiBroadcasterProvider;
    this.deviceConnectionProvider = deviceConnectionProvider;
    this.ruleTriggerFactoryProvider = ruleTriggerFactoryProvider;
    this.scanEventSourceProvider = scanEventSourceProvider;
    this.provisioningServiceProvider = provisioningServiceProvider;
    this.customTagStoreProvider = customTagStoreProvider;
    this.licenseSourceProvider = licenseSourceProvider;
    this.deviceIdSourceProvider = deviceIdSourceProvider;
    this.codecProvider = codecProvider;
    this.flowProviderProvider = flowProviderProvider;
    this.eventEnricherProvider = eventEnricherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Equivalent to the constructor. Arguments must stay in the constructor's order.
   */
  public static MainScreenProvider create(AppModule module,
      jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<Beeper> beeperProvider, jh.a_2<ActionCallback> actionCallbackProvider,
      jh.a_2<ScanCallbacks> scanCallbacksProvider,
      jh.a_2<ScannerIntentApiHandler> scannerIntentApiHandlerProvider,
      jh.a_2<IntentApiBroadcaster> intentApiBroadcasterProvider,
      jh.a_2<DeviceConnection> deviceConnectionProvider,
      jh.a_2<RuleTriggerFactory> ruleTriggerFactoryProvider,
      jh.a_2<ScanEventSource> scanEventSourceProvider,
      jh.a_2<ProvisioningService> provisioningServiceProvider,
      jh.a_2<CustomTagStore> customTagStoreProvider,
      jh.a_2<LicenseSource> licenseSourceProvider,
      jh.a_2<DeviceIdSource> deviceIdSourceProvider, jh.a_2<Codec> codecProvider,
      jh.a_2<FlowProvider> flowProviderProvider,
      jh.a_2<EventEnricher> eventEnricherProvider,
      jh.a_2<Context> contextProvider) {
    return new MainScreenProvider(module, profileRepositoryProvider, beeperProvider, actionCallbackProvider, scanCallbacksProvider, scannerIntentApiHandlerProvider, intentApiBroadcasterProvider, deviceConnectionProvider, ruleTriggerFactoryProvider, scanEventSourceProvider, provisioningServiceProvider, customTagStoreProvider, licenseSourceProvider, deviceIdSourceProvider, codecProvider, flowProviderProvider, eventEnricherProvider, contextProvider);
  }

  /**
   * Entry point for callers that already hold resolved values. Every parameter type is distinct,
   * so a reordered argument list fails to compile instead of silently swapping two dependencies.
   */
  public static RuleExecutor provideMainScreen(AppModule instance, ProfileRepository profileRepository,
      Beeper beeper, ActionCallback actionCallback, ScanCallbacks scanCallbacks,
      ScannerIntentApiHandler scannerIntentApiHandler, IntentApiBroadcaster intentApiBroadcaster,
      DeviceConnection deviceConnection, RuleTriggerFactory ruleTriggerFactory,
      ScanEventSource scanEventSource, ProvisioningService provisioningService,
      CustomTagStore customTagStore, LicenseSource licenseSource, DeviceIdSource deviceIdSource,
      Codec codec, FlowProvider flowProvider, EventEnricher eventEnricher, Context context) {
    return e8.d_2.c(instance.provideScanProcessor(profileRepository, beeper, actionCallback, scanCallbacks, scannerIntentApiHandler, intentApiBroadcaster, deviceConnection, ruleTriggerFactory, scanEventSource, provisioningService, customTagStore, licenseSource, deviceIdSource, codec, flowProvider, eventEnricher, context));
  }

  @Override
  public RuleExecutor get() {
    // Each call resolves all seventeen handles again, left to right from profile repository to
    // context, and builds through the module again. If one handle throws, the later ones are not
    // resolved and the module is not called. This class keeps no instance between calls.
    return provideMainScreen(module, profileRepositoryProvider.get(), beeperProvider.get(), actionCallbackProvider.get(), scanCallbacksProvider.get(), scannerIntentApiHandlerProvider.get(), intentApiBroadcasterProvider.get(), deviceConnectionProvider.get(), ruleTriggerFactoryProvider.get(), scanEventSourceProvider.get(), provisioningServiceProvider.get(), customTagStoreProvider.get(), licenseSourceProvider.get(), deviceIdSourceProvider.get(), codecProvider.get(), flowProviderProvider.get(), eventEnricherProvider.get(), contextProvider.get());
  }
}
