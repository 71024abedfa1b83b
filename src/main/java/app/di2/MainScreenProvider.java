/*
 * Dagger factory for RuleExecutor, the widest binding among these factories.
 * AppModule.provideScanProcessor builds it from seventeen dependencies: profiles, a beeper,
 * callbacks, the intent API handler and broadcaster, the device connection, rule triggers, the
 * scan event source, provisioning, custom tags, licensing, device identity, a codec, a
 * FlowProvider, event enrichment and a Context. The constructor only stores providers, and get
 * resolves every one of them on each call before invoking the module. Other factories in this
 * package produce several of these input types.
 */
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

public final class MainScreenProvider implements dagger.internal.Factory<RuleExecutor> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * NetworkProvider in this package produces the Beeper type from AppModule.provideBeeper.
   */
  private final javax.inject.Provider<Beeper> beeperProvider;

  private final javax.inject.Provider<ActionCallback> actionCallbackProvider;

  /**
   * ScanCallbacksProvider in this package yields this type from a Context and a ServiceBinder.
   */
  private final javax.inject.Provider<ScanCallbacks> scanCallbacksProvider;

  /**
   * ScannerIntentApiHandlerProvider builds this handler from a Context, an IntentApiBroadcaster
   * and a DeviceConnection, two of which this factory also receives directly.
   */
  private final javax.inject.Provider<ScannerIntentApiHandler> scannerIntentApiHandlerProvider;

  private final javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider;

  private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;

  private final javax.inject.Provider<RuleTriggerFactory> ruleTriggerFactoryProvider;

  /**
   * Supplies the ScanEventSource; DeviceStateProvider in this package produces that type from
   * AppModule.provideBarcodeDispatcher.
   */
  private final javax.inject.Provider<ScanEventSource> scanEventSourceProvider;

  private final javax.inject.Provider<ProvisioningService> provisioningServiceProvider;

  private final javax.inject.Provider<CustomTagStore> customTagStoreProvider;

  private final javax.inject.Provider<LicenseSource> licenseSourceProvider;

  private final javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider;

  private final javax.inject.Provider<Codec> codecProvider;

  /**
   * FlowProviderProvider supplies this type from CoreModule.provideSchedulerProvider.
   */
  private final javax.inject.Provider<FlowProvider> flowProviderProvider;

  private final javax.inject.Provider<EventEnricher> eventEnricherProvider;

  /**
   * The Context comes last, after the event enricher, in every signature of this class.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Seventeen providers plus the module are stored as they are. Because Provider is invariant in
   * its type argument and every parameter wraps a different type, passing two of them in swapped
   * positions is a compile error, not a silent miswire.
   */
  public MainScreenProvider(AppModule module, javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Beeper> beeperProvider, javax.inject.Provider<ActionCallback> actionCallbackProvider,
      javax.inject.Provider<ScanCallbacks> scanCallbacksProvider,
      javax.inject.Provider<ScannerIntentApiHandler> scannerIntentApiHandlerProvider,
      javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider,
      javax.inject.Provider<RuleTriggerFactory> ruleTriggerFactoryProvider,
      javax.inject.Provider<ScanEventSource> scanEventSourceProvider,
      javax.inject.Provider<ProvisioningService> provisioningServiceProvider,
      javax.inject.Provider<CustomTagStore> customTagStoreProvider,
      javax.inject.Provider<LicenseSource> licenseSourceProvider,
      javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider, javax.inject.Provider<Codec> codecProvider,
      javax.inject.Provider<FlowProvider> flowProviderProvider,
      javax.inject.Provider<EventEnricher> eventEnricherProvider,
      javax.inject.Provider<Context> contextProvider) {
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
   * Takes the same parameters in the same order as the constructor; adding a dependency means
   * editing both of them, plus provideMainScreen and get.
   */
  public static MainScreenProvider create(AppModule module,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Beeper> beeperProvider, javax.inject.Provider<ActionCallback> actionCallbackProvider,
      javax.inject.Provider<ScanCallbacks> scanCallbacksProvider,
      javax.inject.Provider<ScannerIntentApiHandler> scannerIntentApiHandlerProvider,
      javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider,
      javax.inject.Provider<DeviceConnection> deviceConnectionProvider,
      javax.inject.Provider<RuleTriggerFactory> ruleTriggerFactoryProvider,
      javax.inject.Provider<ScanEventSource> scanEventSourceProvider,
      javax.inject.Provider<ProvisioningService> provisioningServiceProvider,
      javax.inject.Provider<CustomTagStore> customTagStoreProvider,
      javax.inject.Provider<LicenseSource> licenseSourceProvider,
      javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider, javax.inject.Provider<Codec> codecProvider,
      javax.inject.Provider<FlowProvider> flowProviderProvider,
      javax.inject.Provider<EventEnricher> eventEnricherProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new MainScreenProvider(module, profileRepositoryProvider, beeperProvider, actionCallbackProvider, scanCallbacksProvider, scannerIntentApiHandlerProvider, intentApiBroadcasterProvider, deviceConnectionProvider, ruleTriggerFactoryProvider, scanEventSourceProvider, provisioningServiceProvider, customTagStoreProvider, licenseSourceProvider, deviceIdSourceProvider, codecProvider, flowProviderProvider, eventEnricherProvider, contextProvider);
  }

  /**
   * Parameter order must match that of provideScanProcessor; unlike the Provider arguments, plain
   * types related by inheritance could be swapped without a compile error.
   */
  public static RuleExecutor provideMainScreen(AppModule instance, ProfileRepository profileRepository,
      Beeper beeper, ActionCallback actionCallback, ScanCallbacks scanCallbacks,
      ScannerIntentApiHandler scannerIntentApiHandler, IntentApiBroadcaster intentApiBroadcaster,
      DeviceConnection deviceConnection, RuleTriggerFactory ruleTriggerFactory,
      ScanEventSource scanEventSource, ProvisioningService provisioningService,
      CustomTagStore customTagStore, LicenseSource licenseSource, DeviceIdSource deviceIdSource,
      Codec codec, FlowProvider flowProvider, EventEnricher eventEnricher, Context context) {
    // checkNotNullFromProvides turns a null RuleExecutor from the module into a
    // NullPointerException instead of returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScanProcessor(profileRepository, beeper, actionCallback, scanCallbacks, scannerIntentApiHandler, intentApiBroadcaster, deviceConnection, ruleTriggerFactory, scanEventSource, provisioningService, customTagStore, licenseSource, deviceIdSource, codec, flowProvider, eventEnricher, context));
  }

  @Override
  public RuleExecutor get() {
    // Arguments are evaluated left to right, so profileRepositoryProvider.get runs first and
    // contextProvider.get last; if any provider throws, the later ones are not resolved and the
    // module is not called. Each call repeats all seventeen resolutions and gets a new result from
    // the module unless the module or the bindings reuse instances.
    return provideMainScreen(module, profileRepositoryProvider.get(), beeperProvider.get(), actionCallbackProvider.get(), scanCallbacksProvider.get(), scannerIntentApiHandlerProvider.get(), intentApiBroadcasterProvider.get(), deviceConnectionProvider.get(), ruleTriggerFactoryProvider.get(), scanEventSourceProvider.get(), provisioningServiceProvider.get(), customTagStoreProvider.get(), licenseSourceProvider.get(), deviceIdSourceProvider.get(), codecProvider.get(), flowProviderProvider.get(), eventEnricherProvider.get(), contextProvider.get());
  }
}
