/*
 * Builds the object graph for the application and for nested graphs created later: one for the SDK
 * service, one per ValtaLorService component, and beneath it one per cloud connection, claim,
 * provisioning session, device id and BluetoothGatt. Each graph's constructor runs initialize,
 * which only links Provider objects. Most of them are wrapped in DoubleCheck, so an object is
 * built on its first get and reused for the life of that graph object. Children keep references to
 * their parents and read the parents' provider fields directly. App-level cached objects are
 * therefore shared by all children, while each child keeps its own caches.
 */
package app.injection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import app.barcode.ScanEventSource;
import app.barcode.ScanFeed;

import app.binding.ApplicationBindings;

import capability.FeatureRequester;

import app.pairing.PairingParametersParser;
import app.pairing.PairingStreamFactory;

import app.cloud.TagValidator;
import app.cloud.CloudService;
import app.cloud.DeviceSettingsParser2;
import app.cloud.LogExportPublisher;
import app.cloud.CustomTagStore;
import app.cloud.CredentialStore;
import app.cloud.ConfigProvider;
import app.cloud.BatchFactory;
import app.cloud.CloudProvisioner;
import app.cloud.SessionWiring;
import app.cloud.LogExportSource;
import app.cloud.ProvisioningService;
import app.cloud.EventEnricher;
import app.cloud.PhotoReportUploader;
import app.cloud.TimeSyncWiring;
import app.cloud.LogExportProvider;
import app.cloud.PhotoReportWiring;
import app.cloud.AppServices;
import app.cloud.CloudFlusher;
import app.cloud.SessionStore;

import app.cloud2.CloudDetailsBinder;

import connection.GattManager;
import connection.ConnectionState;
import connection.ConnectionStateHelper;

import app.device4.BleAdvertiserSource;
import app.device4.LifecycleOwnerSource;
import app.device4.KeyboardIssueSolver;
import app.device4.WorkerShiftService;
import app.device4.StringStore;
import app.device4.ValtaLorCommands;
import app.device4.ByteTransferSession;
import app.device4.DeviceConnection;
import app.device4.DeviceLogSink;
import app.device4.ServiceEvents;
import app.device4.ServiceBinder;
import app.device4.ServiceComponent;
import app.device4.ProfileStore;
import app.device4.ManagedComponent;
import app.device4.DeviceIdSource;
import app.device4.FileStore;
import app.device4.FileResolver;
import app.device4.KeyboardSettings;
import app.device4.ForegroundObserver;
import app.device4.BatteryMonitor;
import app.device4.ByteSink;
import app.device4.IntentHandler;
import app.device4.WifiNetworkSource;
import app.device4.ByteArrayConsumer;
import app.device4.ValtaLorServiceInjector;
import app.device4.BackgroundService;
import app.device4.FlowProvider;
import app.device4.ConnectionMonitor;
import app.device4.LogDataSource;
import app.device4.PreferenceStore;
import app.device4.TestDeviceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.di.Preconditions;

import de.valtalor.api.receivers.StartPairingBroadcastReceiver;
import de.valtalor.connect.PgApplication;
import de.valtalor.connect.app.main.fragments.CloudDetailsFragment;
import de.valtalor.connect.app.photo.PhotoSessionViewModel;
import de.valtalor.core.model.IFwSentryEventFactory;
import de.valtalor.core.model.configuration.IConfigurationImportHandler;
import de.valtalor.core.model.configuration.parsing.IProConfigParser;
import de.valtalor.core.model.display.ScreenTemplateDataHandler;
import de.valtalor.core.model.provisioning.IProvisioningFileHandler;
import de.valtalor.core.sdk.SdkService;
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver;
import de.valtalor.core.services.ValtaLorService;
import de.valtalor.core.services.cloud.CloudTimeSyncWorker;
import de.valtalor.core.services.cloud.PhotoReportUploadWorker;
import de.valtalor.core.services.cloud.model.ClaimData;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import de.valtalor.coreui.fragments.OrientationSettingsFragment;
import de.valtalor.keyboard.companion.IKeyboardController;

import app.ble.BleDevice;

import firmware.FirmwareUpdateFactory;
import firmware.FwUpdateConnector;
import firmware.FirmwareUpdatePreparer;
import firmware.FirmwareCompatibilityChecker2;
import firmware.PackageExtractor;

import app.streams.StreamsApiMessagesHandler;
import app.streams.ButtonPressHelper;
import app.streams.TaskScheduler;
import app.streams.MessagesParser;
import app.streams.ScannerStateHelper;

import device.events.EntryProvider;

import app.elrelia.ScanFilterPolicy;
import app.elrelia.RuleEvaluator;

import provisioning.FleetProvisioningService;
import provisioning.FleetProvisioningComponent;
import provisioning.ProvisioningWiring;
import provisioning.ProvisioningFileRegistrar;
import provisioning.RegisterGatewayApiFactory;
import provisioning.QrCodeBulkProvisioner;
import provisioning.KeyStoreManager;
import provisioning.ClaimDataFetcher;
import provisioning.ProvisioningDataSource;
import provisioning.ProvisioningRepository;
import provisioning.ProvisioningFileUploader;

import app.ble.transport.MultiCharacteristicsTransportLayer;
import app.ble.transport.SingleCharacteristicTransportLayer;

import api.intent.DisplayIntentApi;
import api.intent.IntentApiRouter;
import api.intent.ScannerIntentApiHandler;
import api.intent.IntentApiBroadcaster;
import api.intent.CommonIntentApi;
import api.intent.IntentSetScreenApiHandler;

import javax.inject.Provider;

import app.config.ProfileCallback;
import app.config.ProfileSource;
import app.config.ProfileListener;

import app.beacon.ResultListener;
import app.beacon.PageSource;

import app.beacon2.LostAndFoundSetter;
import app.beacon2.BeaconViewModel;
import app.beacon2.RecordFieldSetter;

import app.di2.CoreModule;
import app.di2.AuthFactory;
import app.di2.LifecycleOwnerSourceProvider;
import app.di2.ModuleOnlyFactory;
import app.di2.ScannerFactory2;
import app.di2.CoreDataProvider;
import app.di2.ModuleOnlyFactory4;
import app.di2.SimpleDepFactory;
import app.di2.ModuleOnlyFactory2;
import app.di2.SyncClientFactory;
import app.di2.RepositoryFactory2;
import app.di2.ContextYFactory;
import app.di2.ContextProvider;
import app.di2.AnalyticsFactory2;
import app.di2.StorageFactory4;
import app.di2.NetworkClientFactory;
import app.di2.DeviceServiceFactory;
import app.di2.CodecProvider;
import app.di2.ConnectorFactory;
import app.di2.SessionStoreFactory;
import app.di2.SessionFactory;
import app.di2.ByteSinkProvider;
import app.di2.ValidatorFactory;
import app.di2.TransportFactory;
import app.di2.CloudClientFactory;
import app.di2.SettingsFactory;
import app.di2.ModuleOnlyFactory3;
import app.di2.FlowProviderProvider;
import app.di2.ClientConfigFactory;
import app.di2.CloudConfigFactory;
import app.di2.ScannerFactory;
import app.di2.PreferenceStoreProvider;
import app.di2.ReaderFactory;
import app.di2.OffsetCalculatorProvider;
import app.di2.CloudModule;
import app.di2.ClaimDataRepositoryProvider;
import app.di2.CloudDataProvider;
import app.di2.ClaimCoordinatorFactory;
import app.di2.ClaimFlowFactory;
import app.di2.ProvisioningModule;
import app.di2.LoggerFactory;
import app.di2.DeviceSettingsParser2Provider;
import app.di2.ProvisioningFileRegistrarProvider;
import app.di2.SettingsFactory2;
import app.di2.SessionFactory2;
import app.di2.StorageFactory2;
import app.di2.ClaimDataFetcherProvider;
import app.di2.ProvisioningServiceFactory2;
import app.di2.ScanProvider;
import app.di2.ProvisioningFileUploaderProvider;
import app.di2.ChannelFactory;
import app.di2.ProvisioningFileHandlerFactory;
import app.di2.DeviceModule;
import app.di2.ProxyOnlyFactory;
import app.di2.BluetoothModule;
import app.di2.CommandQueueFactory;
import app.di2.BluetoothDeviceProvider;
import app.di2.DeviceSessionFactory;
import app.di2.ConnectionFactory;
import app.di2.GattClientFactory;
import app.di2.BleConnectionFactory;
import app.di2.GattSessionFactory;
import app.di2.ServiceModule;
import app.di2.ProvisioningFactory;
import app.di2.ProvisionedDataFactory;
import app.di2.ProvisioningCoordinatorFactory;
import app.di2.ProvisioningServiceFactory;
import app.di2.FourDepFactory;
import app.di2.FormatterFactory;
import app.di2.LogExportSourceProvider;
import app.di2.MultiDepFactory;
import app.di2.DeviceStateFactory;
import app.di2.ConfigStoreFactory;
import app.di2.ListenerProvider;
import app.di2.SessionManagerFactory2;
import app.di2.ProcessingServiceFactory;
import app.di2.ProvisioningFlowFactory;
import app.di2.AppModule;
import app.di2.DeviceStateProvider;
import app.di2.ScanFeedProvider;
import app.di2.KeyboardIssueSolverProvider;
import app.di2.ConverterFactory;
import app.di2.ActivityFactory;
import app.di2.BleProvider;
import app.di2.BluetoothStateReceiverProvider;
import app.di2.MessageRouterFactory;
import app.di2.PreferencesFactory;
import app.di2.DispatcherFactory;
import app.di2.CloudJsonFactory;
import app.di2.StorageFactory3;
import app.di2.CloudJsonFormatterProvider;
import app.di2.SessionManagerFactory;
import app.di2.DatabaseFactory;
import app.di2.ConfigurationImportFactory;
import app.di2.ConfigurationServiceFactory;
import app.di2.ResolverFactory;
import app.di2.DeviceScannerFactory;
import app.di2.SyncRepositoryFactory;
import app.di2.FactoryArrayFactory;
import app.di2.ReportServiceFactory;
import app.di2.AppControllerFactory;
import app.di2.BleScannerFactoryProvider;
import app.di2.SyncManagerFactory;
import app.di2.ExternalCommandStreamProvider;
import app.di2.ServiceDepsFactory;
import app.di2.NotificationServiceFactory;
import app.di2.ContextDepsFactory;
import app.di2.WDepFactory;
import app.di2.WrappedDepFactory;
import app.di2.ManagerFactory;
import app.di2.NetworkFactory;
import app.di2.BatteryMonitorFactory;
import app.di2.ServiceBindingFactory;
import app.di2.SyncCoordinatorFactory;
import app.di2.TaskQueueFactory;
import app.di2.ControllerFactory;
import app.di2.ThreeDepFactory;
import app.di2.ContextServiceFactory;
import app.di2.ProviderFactory;
import app.di2.SentryEventProviderFactory;
import app.di2.IconHiderProvider;
import app.di2.TelemetryFactory;
import app.di2.ContextualStoreFactory;
import app.di2.ScannerIntentApiHandlerProvider;
import app.di2.AnalyticsFactory;
import app.di2.KeyboardRepositoryFactory;
import app.di2.KeyboardControllerFactory;
import app.di2.ConfigurationParserFactory;
import app.di2.ConfigurationMergerFactory;
import app.di2.ProfileListenerProvider;
import app.di2.SettingsFactory3;
import app.di2.UzDepFactory;
import app.di2.ContextConfigFactory;
import app.di2.SensorServiceFactory;
import app.di2.NetworkProvider;
import app.di2.ContextSimpleFactory;
import app.di2.ThreeArgFactory;
import app.di2.RequestBuilderFactory;
import app.di2.ProConfigParserFactory;
import app.di2.BarcodeEventSourceProvider;
import app.di2.RepositoryFactory;
import app.di2.StorageFactory;
import app.di2.DeviceRepositoryFactory;
import app.di2.ParserFactory;
import app.di2.ReaderControllerFactory;
import app.di2.MainScreenProvider;
import app.di2.ContextOnlyFactory;
import app.di2.ScreenHandlerFactory;
import app.di2.ScreenTemplateProvider;
import app.di2.ScanCallbacksProvider;
import app.di2.SystemWrapperProvider;
import app.di2.FileAssistantHelperProvider;
import app.di2.ScanReportFactory;
import app.di2.ContextBoundServiceFactory;
import app.di2.ContextEFactory;
import app.di2.MqttConfigListenerProvider;

import app.fileintent.ExternalCommandMarker;
import app.fileintent.ExternalCommandStream;
import app.fileintent.ExternalCommandHandler;
import app.fileintent.ExternalCommandSource;
import app.fileintent.FileAssistantHelper;

import net.rallaro.StringSource;
import net.rallaro.Trigger;
import net.rallaro.ValueStore;
import net.rallaro.ProxySettings;
import net.rallaro.ConfigFetcher;

import scanner.Beeper;
import scanner.ScanCallbacks;

import app.setup.SetupViewModel;
import app.setup.StateSetters;

import orientation.OrientationResolver;
import orientation.OrientationSettingsBinder;

import garvilor.ReceiverFieldInjector;

import callback.Listener;

import app.photo.PhotoFieldInjector;
import app.photo.SupportProvider;

import app.bluetooth.BluetoothStateReceiver;
import app.bluetooth.UriFactory;
import app.bluetooth.ProfileMapper2;
import app.bluetooth.IconHider;
import app.bluetooth.ForegroundProvider;
import app.bluetooth.ServiceNotifier;
import app.bluetooth.ServiceController;
import app.bluetooth.ActionCallback;

import app.filedata.StreamProcessor;
import app.filedata.ArchiveReader;
import app.filedata.Poller;
import app.filedata.PairResolver;
import app.filedata.RuntimePermissionsChecker;
import app.filedata.Codec;
import app.filedata.Decoder;
import app.filedata.FileHasher2;
import app.filedata.Transformer;
import app.filedata.OffsetCalculator;

import app.brivitra.BarcodeEventSource;
import app.brivitra.BarcodeEventMapper;

import rules.RuleTriggerFactory;
import rules.RuleProvider;
import rules.RuleExecutor;

import bluetoothle.BleScannerFactory;

import app.pairing2.DeviceViewModel;
import app.pairing2.ItemBinder;
import app.pairing2.PairingViewModel2;
import app.pairing2.KeyIndexBinder;
import app.pairing2.ProvisioningViewModel;
import app.pairing2.ConfigBinder;
import app.pairing2.DeviceStatusViewModel;
import app.pairing2.StatusBinder;
import app.pairing2.FirmwareUpdateViewModel;
import app.pairing2.ChoiceBinder;
import app.pairing2.PerformanceViewModel;
import app.pairing2.ValueBinder;
import app.pairing2.BluetoothSetupViewModel;
import app.pairing2.StateBinder;
import app.pairing2.PairingViewModel3;
import app.pairing2.ResultBinder;
import app.pairing2.ConfigurationViewModel;
import app.pairing2.SourceBinder;
import app.pairing2.PairingViewModel;
import app.pairing2.FilterBinder;
import app.pairing2.RequirementsViewModel;
import app.pairing2.QueryBinder;

import app.license.LicenseSource;
import app.license.PublicKeyProvider;
import app.license.SdkServiceInjector;

import app.proxy.ProxyConfig;

import app.system.SystemWrapper;

import app.profiles.ProfileSync;
import app.profiles.ProfileRepository;
import app.profiles.FirmwareUpdateSource;

import app.messaging.MqttConfigListener;
import de.valtalor.core.sdk.intent.EventTagReceiverInjector;

/**
 * Dagger component that wires the application graph and its subcomponents.
 */
public final class AppComponent3 implements AppComponent {
    /**
     * Cached ArchiveReader for the whole app. The service graph's display template store and cloud
     * config loader, and every cloud graph's provisioning file handler, all receive this provider,
     * so they share one instance.
     */
    private Provider<ArchiveReader> cloudEnvironmentRepositoryProvider;
    /**
     * StorageFactory4 provider without DoubleCheck, so this component adds no caching to it. Its
     * only reader is the service graph's display controller; injectDisplayActivity calls
     * StorageFactory4.provide on appModule itself and does not use this field.
     */
    private Provider<FirmwareCompatibilityChecker2> displaySettingsProvider;
    /**
     * Cached FileHasher2 whose only consumer in this file is the ByteTransferSession built for
     * configurationStoreProvider.
     */
    private Provider<FileHasher2> profileRepositoryProvider;
    /**
     * Cached ByteTransferSession built from context, settingsRepositoryProvider and
     * profileRepositoryProvider. The service graph's configuration import handler, device status
     * reporter and diagnostics collector read it, and so does each provisioning graph's photo
     * report store.
     */
    private Provider<ByteTransferSession> configurationStoreProvider;
    /**
     * Cached Codec with one of the widest reaches among the app-level fields. It goes to the scan
     * processor and the diagnostics collector, to every cloud graph's gateway registry and info
     * collector, to the claim and provisioning flows, and to the cloud connector and sync manager.
     */
    private Provider<Codec> gatewayRepositoryProvider;
    /**
     * Cached ByteArrayConsumer from TransportFactory; only the service graph's diagnostics
     * collector reads it.
     */
    private Provider<ByteArrayConsumer> powerStatusProviderProvider;
    /**
     * Cached ByteSink from ByteSinkProvider; like powerStatusProviderProvider, only the
     * diagnostics collector reads it.
     */
    private Provider<ByteSink> networkInfoProviderProvider;
    /**
     * Cached ProxySettings read only by each cloud graph's ConfigFetcher provider.
     */
    private Provider<ProxySettings> cloudEndpointsProvider;
    /**
     * Cached Transformer used only to build gatewayStatusRepositoryProvider.
     */
    private Provider<Transformer> timeRepositoryProvider;
    /**
     * Cached Decoder combining gatewayRepositoryProvider and timeRepositoryProvider; each
     * provisioning graph's message publisher and photo report store read it.
     */
    private Provider<Decoder> gatewayStatusRepositoryProvider;
    /**
     * Cached OffsetCalculator read only by each provisioning graph's photo upload queue.
     */
    private Provider<OffsetCalculator> uploadQueueRepositoryProvider;
    /**
     * Cached FlowProvider passed to nearly every factory in all graphs. It is assigned first in
     * initialize because many of the create calls after it receive this field's value.
     */
    private Provider<FlowProvider> schedulerProviderProvider;
    /**
     * Holds the Context given to the constructor through InstanceFactory, so every get returns
     * that same Context object.
     */
    private Provider<Context> contextProvider;
    /**
     * CoroutineScope provider from ModuleOnlyFactory, not wrapped in DoubleCheck; only
     * settingsRepositoryProvider receives it.
     */
    private Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider;
    /**
     * Cached PreferenceStore. Besides the application and the settings view model, the service,
     * cloud and provisioning graphs all read it, so they all work with this one instance.
     */
    private Provider<PreferenceStore> settingsRepositoryProvider;
    /**
     * Cached LifecycleOwnerSource given to the application and again to each ValtaLorService
     * injection.
     */
    private Provider<LifecycleOwnerSource> appLifecycleTrackerProvider;
    /**
     * Cached LogDataSource injected into most activities and view models, into
     * StartPairingBroadcastReceiver and SdkService, and into the orientation resolver; all of them
     * receive the one instance.
     */
    private Provider<LogDataSource> serviceConnectorProvider;
    /**
     * Cached StreamProcessor; connectRepositoryProvider and the claim and provisioning flow
     * factories read it.
     */
    private Provider<StreamProcessor> cloudCredentialsStoreProvider;
    /**
     * Cached PairResolver used only by injectConnectActivity.
     */
    private Provider<PairResolver> connectRepositoryProvider;
    /**
     * Cached RuntimePermissionsChecker read by three view models and fragments and by the service
     * graph's pairing manager and lost device tracker.
     */
    private Provider<RuntimePermissionsChecker> deviceHistoryRepositoryProvider;
    /**
     * Cached Poller built from settingsRepositoryProvider and deviceHistoryRepositoryProvider;
     * only PairingViewModel2 receives it.
     */
    private Provider<Poller> configurationRepositoryProvider;
    /**
     * FileStore provider from DeviceServiceFactory without DoubleCheck, so this component adds no
     * caching. The SDK client registry, display manager, configuration import handler, template
     * manager, cloud config loader and the cloud graph's provisioning code all read it.
     */
    private Provider<FileStore> fileStorageProvider;
    /**
     * PublicKeyProvider provider without DoubleCheck, read only by the factory behind
     * sdkClientRegistryProvider.
     */
    private Provider<PublicKeyProvider> sdkPermissionCheckerProvider;
    private Provider<LicenseSource> sdkClientRegistryProvider;
    /**
     * Cached OrientationResolver built on serviceConnectorProvider; only
     * OrientationSettingsFragment receives it.
     */
    private Provider<OrientationResolver> orientationSettingsControllerProvider;
    /**
     * Cached CustomTagStore built on settingsRepositoryProvider. It reaches CloudDetailsFragment
     * and SetEventTagBroadcastReceiver. Through the service and provisioning graphs it also
     * reaches the feedback controller, scan processor, connectivity reporter, cloud connector and
     * sync manager, always as the same instance.
     */
    private Provider<CustomTagStore> cloudEventSenderProvider;
    /**
     * Cached EventEnricher given to PhotoSessionViewModel, to the service graph's scan processor
     * and to each provisioning graph's cloud connector.
     */
    private Provider<EventEnricher> cloudStatusProviderProvider;
    /**
     * RuleProvider provider without DoubleCheck, read only by eventTrackerProvider;
     * injectScanActivity calls ModuleOnlyFactory3.proxyProvide itself instead.
     */
    private Provider<RuleProvider> scanPreferencesProvider;
    /**
     * Wraps the Subject passed to the constructor, so eventTrackerProvider's factory works with
     * the caller's own Subject object.
     */
    private Provider<io.reactivex.rxjava3.subjects.Subject<Boolean>> stateObservableProvider;
    /**
     * ProfileMapper2 provider without DoubleCheck, read only by eventTrackerProvider.
     */
    private Provider<ProfileMapper2> deviceInfoProviderProvider;
    /**
     * Cached ProfileRepository built from six providers. It is shared widely: the photo view model
     * and a large part of the service and provisioning graphs receive this provider, so they all
     * use one instance.
     */
    private Provider<ProfileRepository> eventTrackerProvider;
    /**
     * Cached ResultListener used only to build logManagerProvider.
     */
    private Provider<ResultListener> logFileWriterProvider;
    /**
     * Cached PageSource given to BeaconViewModel, to ProximityViewModel and to each provisioning
     * graph's cloud connector.
     */
    private Provider<PageSource> logManagerProvider;
    /**
     * Cached BleAdvertiserSource received only by BeaconViewModel.
     */
    private Provider<BleAdvertiserSource> activityLauncherProvider;
    /**
     * Self reference handed to the SDK component and the service component factory, so they can
     * reach this graph's provider fields.
     */
    private final AppComponent3 appComponent = this;
    /**
     * Kept so that injectDisplayActivity and injectScanActivity can call static provide methods on
     * the module directly.
     */
    private final CoreModule appModule;
    /**
     * Read by DeviceComponentImpl.getProfile, which passes the raw Context rather than
     * contextProvider.
     */
    private final Context context;

    /**
     * Invoked only from AppComponentFactory.create3, after that method has passed context and
     * stateObservable through Preconditions.checkNotNull.
     */
    private AppComponent3(CoreModule appModuleParam, Context contextParam, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
        appModule = appModuleParam;
        context = contextParam;
        // When this returns, every app-level provider field is set. The subcomponents read these
        // fields without checks, so they rely on initialize completing here.
        initialize(appModuleParam, contextParam, stateObservable);
    }

    /**
     * Wires providers in dependency order. Each create call receives the current value of the
     * fields it names, so a field must be assigned before any line that passes it. Moving
     * settingsRepositoryProvider above schedulerProviderProvider, for example, would hand its
     * factory a null provider. No get is called here, so no application object is built yet;
     * DoubleCheck defers creation to the first get.
     */
    private void initialize(CoreModule appModuleParam, Context contextParam, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
        // DoubleCheck makes one FlowProvider per AppComponent3, and every later get from any graph
        // returns it.
        schedulerProviderProvider = DoubleCheck.provider(FlowProviderProvider.create(appModuleParam));
        // InstanceFactory is used because the Context already exists; no creation or caching is
        // involved.
        contextProvider = InstanceFactory.create(contextParam);
        appScopeProvider = ModuleOnlyFactory.create(appModuleParam);
        // Needs scheduler, context and scope, all assigned on the lines just above.
        settingsRepositoryProvider = DoubleCheck.provider(PreferenceStoreProvider.create(appModuleParam,
                schedulerProviderProvider, contextProvider, appScopeProvider));
        appLifecycleTrackerProvider = DoubleCheck.provider(LifecycleOwnerSourceProvider.create(appModuleParam));
        // The LogDataSource needs only the module and the context. It is cached because the same
        // instance goes to many injection targets.
        serviceConnectorProvider = DoubleCheck.provider(ScannerFactory.create(appModuleParam, contextProvider));
        cloudCredentialsStoreProvider = DoubleCheck.provider(ScannerFactory2.create(appModuleParam));
        // Depends on cloudCredentialsStoreProvider, which is why that field is assigned on the
        // line before.
        connectRepositoryProvider = DoubleCheck.provider(ContextYFactory.create(appModuleParam,
                contextProvider, cloudCredentialsStoreProvider));
        // Needs only the context; the cached result is later passed to the service graph as well.
        deviceHistoryRepositoryProvider = DoubleCheck.provider(ContextProvider.create(appModuleParam,
                contextProvider));
        // Takes both settingsRepositoryProvider and deviceHistoryRepositoryProvider, so it must
        // follow both assignments.
        configurationRepositoryProvider = DoubleCheck.provider(SyncClientFactory.create(appModuleParam,
                settingsRepositoryProvider, deviceHistoryRepositoryProvider));
        // Left without DoubleCheck: each get goes to DeviceServiceFactory, and any sharing of the
        // FileStore is up to that factory.
        fileStorageProvider = DeviceServiceFactory.create(appModuleParam, contextProvider, schedulerProviderProvider);
        sdkPermissionCheckerProvider = CloudConfigFactory.create(appModuleParam);
        // Cached at app level. The SDK service, the ValtaLorService graph and the DeviceInfo and
        // SdkClients activities all receive this one registry.
        sdkClientRegistryProvider = DoubleCheck.provider(ClientConfigFactory.create(appModuleParam,
                contextProvider, fileStorageProvider, sdkPermissionCheckerProvider));
        // The orientation resolver depends on the same cached LogDataSource that the view models
        // receive.
        orientationSettingsControllerProvider = DoubleCheck.provider(
                ValidatorFactory.create(appModuleParam, serviceConnectorProvider));
        cloudEventSenderProvider = DoubleCheck.provider(SimpleDepFactory.create(appModuleParam,
                settingsRepositoryProvider));
        cloudStatusProviderProvider = DoubleCheck.provider(ModuleOnlyFactory2.create(appModuleParam));
        scanPreferencesProvider = ModuleOnlyFactory3.create(appModuleParam);
        // The Subject from create3 enters the graph here, and only eventTrackerProvider's factory
        // reads it.
        stateObservableProvider = InstanceFactory.create(stateObservable);
        deviceInfoProviderProvider = AnalyticsFactory2.create(appModuleParam);
        // Takes six providers, all assigned above this line, which is why it sits this late in the
        // method.
        eventTrackerProvider = DoubleCheck.provider(NetworkClientFactory.create(appModuleParam, contextProvider,
                scanPreferencesProvider, schedulerProviderProvider, stateObservableProvider, deviceInfoProviderProvider));
        logFileWriterProvider = DoubleCheck.provider(SessionStoreFactory.create(appModuleParam));
        // logFileWriterProvider is assigned on the line before because this factory receives it.
        logManagerProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam,
                schedulerProviderProvider, logFileWriterProvider));
        activityLauncherProvider = DoubleCheck.provider(AuthFactory.create(appModuleParam));
        cloudEnvironmentRepositoryProvider = DoubleCheck.provider(
                ModuleOnlyFactory4.create(appModuleParam));
        displaySettingsProvider = StorageFactory4.create(appModuleParam);
        profileRepositoryProvider = DoubleCheck.provider(CloudClientFactory.create(appModuleParam));
        // Requires profileRepositoryProvider, set on the line above, along with context and
        // settings.
        configurationStoreProvider = DoubleCheck.provider(RepositoryFactory2.create(appModuleParam,
                contextProvider, settingsRepositoryProvider, profileRepositoryProvider));
        gatewayRepositoryProvider = DoubleCheck.provider(CodecProvider.create(appModuleParam));
        powerStatusProviderProvider = DoubleCheck.provider(TransportFactory.create(appModuleParam,
                contextProvider));
        networkInfoProviderProvider = DoubleCheck.provider(ByteSinkProvider.create(appModuleParam,
                contextProvider));
        cloudEndpointsProvider = DoubleCheck.provider(CoreDataProvider.create(appModuleParam));
        timeRepositoryProvider = DoubleCheck.provider(ReaderFactory.create(appModuleParam));
        // Combines gatewayRepositoryProvider and timeRepositoryProvider, both assigned just above.
        gatewayStatusRepositoryProvider = DoubleCheck.provider(ConnectorFactory.create(appModuleParam,
                gatewayRepositoryProvider, timeRepositoryProvider));
        // Last app-level provider. Nothing in initialize reads it; only each provisioning graph's
        // photo upload queue does.
        uploadQueueRepositoryProvider = DoubleCheck.provider(OffsetCalculatorProvider.create(appModuleParam));
    }

    /**
     * Each inject helper calls get at injection time, so cached providers give every target the
     * same instance. Here the view model receives the shared LogDataSource and
     * RuntimePermissionsChecker.
     */
    private SetupViewModel injectOnboardingActivity(SetupViewModel activity) {
        StateSetters.setSecondSource(activity, serviceConnectorProvider.get());
        StateSetters.setFirstSource(activity, deviceHistoryRepositoryProvider.get());
        return activity;
    }

    /**
     * Passes the shared LogDataSource and the PairResolver that only this view model uses.
     */
    private ProvisioningViewModel injectConnectActivity(ProvisioningViewModel activity) {
        ConfigBinder.bindValue(activity, serviceConnectorProvider.get());
        ConfigBinder.bindFilter(activity, connectRepositoryProvider.get());
        return activity;
    }

    /**
     * Binds the shared LogDataSource and LicenseSource through StatusBinder. Both are cached, so
     * every new view model injected here sees the same two objects.
     */
    private DeviceStatusViewModel injectDeviceInfoActivity(DeviceStatusViewModel activity) {
        StatusBinder.bindValue(activity, serviceConnectorProvider.get());
        StatusBinder.bindFilter(activity, sdkClientRegistryProvider.get());
        return activity;
    }

    private FirmwareUpdateViewModel injectDisplayActivity(FirmwareUpdateViewModel activity) {
        ChoiceBinder.bindValue(activity, serviceConnectorProvider.get());
        // Calls StorageFactory4.provide on appModule at each injection, so the value bound here
        // does not pass through displaySettingsProvider and is not cached by this component.
        ChoiceBinder.bindFilter(activity, StorageFactory4.provide(appModule));
        return activity;
    }

    /**
     * Sets four fields. The log manager, scheduler, LogDataSource and BleAdvertiserSource
     * providers are all cached, so every BeaconViewModel shares them with the rest of the app.
     */
    private BeaconViewModel injectLostDeviceActivity(BeaconViewModel activity) {
        RecordFieldSetter.setPrimaryRef(activity, logManagerProvider.get());
        RecordFieldSetter.setSchedulerProvider(activity, schedulerProviderProvider.get());
        RecordFieldSetter.setServiceConnector(activity, serviceConnectorProvider.get());
        RecordFieldSetter.setBluetoothProvider(activity, activityLauncherProvider.get());
        return activity;
    }

    private PairingViewModel injectSdkClientsActivity(PairingViewModel activity) {
        FilterBinder.bindValue(activity, serviceConnectorProvider.get());
        FilterBinder.bindFilter(activity, sdkClientRegistryProvider.get());
        return activity;
    }

    /**
     * PairingViewModel2 is the only target of the Poller from configurationRepositoryProvider.
     */
    private PairingViewModel2 injectConfigurationActivity(PairingViewModel2 activity) {
        KeyIndexBinder.bindIndex(activity, serviceConnectorProvider.get());
        KeyIndexBinder.bindKey(activity, configurationRepositoryProvider.get());
        return activity;
    }

    /**
     * The application receives the same cached SettingsRepository and AppLifecycleTracker that
     * ValtaLorService later gets through appComponent.
     */
    private PgApplication injectPgApplication(PgApplication application) {
        ApplicationBindings.setPrimary(application, settingsRepositoryProvider.get());
        ApplicationBindings.setSecondary(application, appLifecycleTrackerProvider.get());
        return application;
    }

    /**
     * Receives four cached app-level objects. The PreferenceStore, EventEnricher and
     * ProfileRepository among them are the same instances each provisioning graph uses.
     */
    private PhotoSessionViewModel injectPhotoReportFragment(PhotoSessionViewModel fragment) {
        PhotoFieldInjector.injectFormatter(fragment, serviceConnectorProvider.get());
        PhotoFieldInjector.injectImageProcessor(fragment, settingsRepositoryProvider.get());
        PhotoFieldInjector.injectCamera(fragment, cloudStatusProviderProvider.get());
        PhotoFieldInjector.injectListener(fragment, eventTrackerProvider.get());
        return fragment;
    }

    private ConfigurationViewModel injectScanActivity(ConfigurationViewModel activity) {
        SourceBinder.bindValue(activity, serviceConnectorProvider.get());
        // Source and target both come from static module calls at injection time and not from any
        // cached provider, so each injection asks the module again.
        SourceBinder.bindSource(activity, ModuleOnlyFactory3.proxyProvide(appModule));
        SourceBinder.bindTarget(activity, SettingsFactory.provide(appModule));
        return activity;
    }

    private RequirementsViewModel injectSettingsActivity(RequirementsViewModel activity) {
        QueryBinder.bindValue(activity, serviceConnectorProvider.get());
        // The PreferenceStore bound here is the instance the application and ValtaLorService also
        // receive.
        QueryBinder.bindFilter(activity, settingsRepositoryProvider.get());
        return activity;
    }

    /**
     * Each call returns a new stateless factory, so any of them builds graphs the same way.
     */
    public static AppComponent.Factory factory() {
        return new AppComponentFactory();
    }

    /**
     * Binds the CustomTagStore that SetEventTagBroadcastReceiver and the service and provisioning
     * graphs also receive.
     */
    private CloudDetailsFragment injectCloudDetailsFragment(CloudDetailsFragment fragment) {
        CloudDetailsBinder.setFragmentState(fragment, cloudEventSenderProvider.get());
        return fragment;
    }

    /**
     * Only the shared LogDataSource is bound, through ItemBinder.
     */
    private DeviceViewModel injectAboutActivity(DeviceViewModel activity) {
        ItemBinder.bindValue(activity, serviceConnectorProvider.get());
        return activity;
    }

    private PerformanceViewModel injectHelpActivity(PerformanceViewModel activity) {
        ValueBinder.bindValue(activity, serviceConnectorProvider.get());
        return activity;
    }

    /**
     * The fully qualified type keeps this BluetoothSetupViewModel apart from the imported
     * app.pairing2 type with the same simple name. The two inject overloads are chosen by that
     * parameter type.
     */
    private de.valtalor.connect.app.lostandfound.BluetoothSetupViewModel injectLostAndFoundFragment(de.valtalor.connect.app.lostandfound.BluetoothSetupViewModel fragment) {
        LostAndFoundSetter.setItemInfo(fragment, deviceHistoryRepositoryProvider.get());
        return fragment;
    }

    private OrientationSettingsFragment injectOrientationSettingsFragment(OrientationSettingsFragment fragment) {
        // The resolver is cached, so every orientation settings fragment gets the same
        // OrientationResolver.
        OrientationSettingsBinder.bindResolver(fragment,
                orientationSettingsControllerProvider.get());
        return fragment;
    }

    /**
     * The imported app.pairing2.BluetoothSetupViewModel gets the same RuntimePermissionsChecker
     * that the lostandfound fragment receives.
     */
    private BluetoothSetupViewModel injectLostDeviceListActivity(BluetoothSetupViewModel activity) {
        StateBinder.bindState(activity, deviceHistoryRepositoryProvider.get());
        return activity;
    }

    private PairingViewModel3 injectMainActivity(PairingViewModel3 activity) {
        ResultBinder.bindValue(activity, serviceConnectorProvider.get());
        return activity;
    }

    private SetEventTagBroadcastReceiver injectSetEventTagBroadcastReceiver(SetEventTagBroadcastReceiver receiver) {
        // The receiver and CloudDetailsFragment share one CustomTagStore through
        // cloudEventSenderProvider.
        EventTagReceiverInjector.injectCustomEventDataProvider(receiver, cloudEventSenderProvider.get());
        return receiver;
    }

    private StartPairingBroadcastReceiver injectStartPairingBroadcastReceiver(StartPairingBroadcastReceiver receiver) {
        // The receiver is given the shared LogDataSource through ReceiverFieldInjector.
        ReceiverFieldInjector.injectCallback(receiver, serviceConnectorProvider.get());
        return receiver;
    }

    /**
     * Each public inject overload delegates to a private helper. Which helper runs is fixed at
     * compile time by the argument's static type.
     */
    @Override
    public void inject(PerformanceViewModel activity) {
        injectHelpActivity(activity);
    }

    @Override
    public void inject(PairingViewModel activity) {
        injectSdkClientsActivity(activity);
    }

    @Override
    public void inject(PairingViewModel3 activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(BeaconViewModel activity) {
        injectLostDeviceActivity(activity);
    }

    /**
     * ProximityViewModel is set through its own setter rather than a helper, and it receives the
     * cached PageSource that BeaconViewModel also gets.
     */
    @Override
    public void inject(viewmodel.ProximityViewModel viewModel) {
        viewModel.setBeaconsScannerManager(logManagerProvider.get());
    }

    @Override
    public void inject(OrientationSettingsFragment fragment) {
        injectOrientationSettingsFragment(fragment);
    }

    @Override
    public void inject(SetEventTagBroadcastReceiver receiver) {
        injectSetEventTagBroadcastReceiver(receiver);
    }

    /**
     * Returns a new SdkServiceComponentImpl on each call. It has no providers of its own, so every
     * instance reads the same app-level caches.
     */
    @Override
    public SdkServiceComponent sdkComponent() {
        return new SdkServiceComponentImpl(appComponent);
    }

    @Override
    public void inject(SetupViewModel activity) {
        injectOnboardingActivity(activity);
    }

    @Override
    public void inject(StartPairingBroadcastReceiver receiver) {
        injectStartPairingBroadcastReceiver(receiver);
    }

    @Override
    public void inject(RequirementsViewModel activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(ConfigurationViewModel activity) {
        injectScanActivity(activity);
    }

    @Override
    public void inject(PairingViewModel2 activity) {
        injectConfigurationActivity(activity);
    }

    @Override
    public void inject(DeviceViewModel activity) {
        injectAboutActivity(activity);
    }

    @Override
    public void inject(CloudDetailsFragment fragment) {
        injectCloudDetailsFragment(fragment);
    }

    /**
     * Each call returns a new factory, and each create on it builds a fresh ServiceComponentImpl
     * with its own caches. Two service components therefore never share service-level objects,
     * though both share all app-level ones.
     */
    @Override
    public ValtaLorServiceComponent.Factory getCacheStore() {
        return new ServiceComponentFactory(appComponent);
    }

    @Override
    public void inject(de.valtalor.connect.app.lostandfound.BluetoothSetupViewModel fragment) {
        injectLostAndFoundFragment(fragment);
    }

    @Override
    public void inject(FirmwareUpdateViewModel activity) {
        injectDisplayActivity(activity);
    }

    @Override
    public void inject(BluetoothSetupViewModel activity) {
        injectLostDeviceListActivity(activity);
    }

    @Override
    public void inject(PhotoSessionViewModel fragment) {
        injectPhotoReportFragment(fragment);
    }

    @Override
    public void inject(DeviceStatusViewModel activity) {
        injectDeviceInfoActivity(activity);
    }

    @Override
    public void inject(ProvisioningViewModel activity) {
        injectConnectActivity(activity);
    }

    @Override
    public void inject(PgApplication application) {
        injectPgApplication(application);
    }

    /**
     * Holds only the parent reference and injects SdkService straight from the app graph's
     * providers.
     */
    private static final class SdkServiceComponentImpl implements SdkServiceComponent {
        private final SdkServiceComponentImpl sdkServiceComponentImpl = this;
        private final AppComponent3 appComponent;

        private SdkServiceComponentImpl(AppComponent3 appComponentParam) {
            appComponent = appComponentParam;
        }

        private SdkService injectSdkService(SdkService service) {
            SdkServiceInjector.injectLicenseSource(service, appComponent.sdkClientRegistryProvider.get());
            // injectScheduler receives the shared LogDataSource, the same object the activities
            // and view models get.
            SdkServiceInjector.injectScheduler(service, appComponent.serviceConnectorProvider.get());
            return service;
        }

        @Override
        public void inject(SdkService service) {
            injectSdkService(service);
        }
    }

    /**
     * Graph behind ValtaLorService. All providers except the two anonymous factory providers are
     * cached per instance. It reads the app component's fields directly; these are all set,
     * because AppComponent3's constructor finishes initialize before serviceComponentFactory() can
     * be called.
     */
    private static final class ServiceComponentImpl implements ValtaLorServiceComponent {
        private Provider<WorkerShiftService> buttonHandlerProvider;
        /**
         * Cached ValueStore built from settings. Each cloud graph reads it for its ConfigFetcher,
         * so all cloud connections created from this service component share it.
         */
        private Provider<ValueStore> cloudConfigProviderProvider;
        /**
         * Cached BatteryMonitor given to ValtaLorService and read by each provisioning graph's
         * sync manager.
         */
        private Provider<BatteryMonitor> lostDeviceTrackerProvider;
        /**
         * Cached ICloudJsonFormatter shared by the cloud config loader and by the claim and
         * provisioning graphs.
         */
        private Provider<ICloudJsonFormatter> cloudJsonFormatterProvider;
        private Provider<SystemWrapper> soundPlayerProvider;
        private Provider<Trigger> cloudConfigLoaderProvider;
        /**
         * Cached DeviceIdSource built from settings. Many feedback objects read it, and so do the
         * cloud graph's info collector and the provisioning graph's connector and sync manager.
         */
        private Provider<DeviceIdSource> feedbackSettingsProvider;
        /**
         * Cached StringSource read by each cloud graph's provisioning data source.
         */
        private Provider<StringSource> cloudConfigImporterProvider;
        private Provider<StreamsApiMessagesHandler> feedbackControllerProvider;
        private Provider<MessagesParser> feedbackQueueProvider;
        private Provider<ScannerStateHelper> feedbackSoundPlayerProvider;
        private Provider<ButtonPressHelper> feedbackLedControllerProvider;
        private Provider<TaskScheduler> feedbackManagerProvider;
        /**
         * Provider of cloud factories that is not cached: each get returns a new
         * CloudComponentFactory.
         */
        private Provider<ConnectionComponent.Factory> cloudComponentFactoryProvider;
        private Provider<ProvisioningService> cloudServiceLauncherProvider;
        private Provider<ExternalCommandHandler> intentDispatcherProvider;
        private Provider<ForegroundProvider> locationProviderProvider;
        private Provider<ForegroundObserver> locationTaggerProvider;
        private Provider<BackgroundService> scanEventReporterProvider;
        private Provider<SupportProvider> photoReportSchedulerProvider;
        /**
         * Cached ConnectionMonitor shared with the cloud graph's provisioning data source and with
         * the provisioning graph's HTTP client.
         */
        private Provider<ConnectionMonitor> screenStateObserverProvider;
        private Provider<UriFactory> clockProviderProvider;
        private Provider<MqttConfigListener> workflowEngineProvider;
        private Provider<ServiceController> stringResolverProvider;
        private Provider<ManagedComponent> displayTemplateManagerProvider;
        private Provider<ServiceBinder> deviceHubProvider;
        private Provider<Beeper> notificationChannelSetupProvider;
        private Provider<ActionCallback> vibrationProviderProvider;
        private Provider<ScanCallbacks> serviceNotificationManagerProvider;
        private Provider<IntentApiBroadcaster> intentSenderProvider;
        private Provider<ScannerIntentApiHandler> intentEventBroadcasterProvider;
        private Provider<RuleTriggerFactory> scanDataTransformerProvider;
        private Provider<BluetoothStateReceiver> bluetoothAdapterProviderProvider;
        private Provider<ScanFilterPolicy> barcodeFormatterProvider;
        private Provider<PairingStreamFactory> bleScanSettingsProvider;
        private Provider<BarcodeEventMapper> ruleMatcherProvider;
        private Provider<BleScannerFactory> deviceScannerProvider;
        private Provider<RuleEvaluator> formattingRuleSetProvider;
        /**
         * Provider of device factories that is not cached: each get returns a new
         * DeviceComponentFactory.
         */
        private Provider<SessionComponent.Factory> deviceComponentFactoryProvider;
        private Provider<BarcodeEventSource> ruleEngineProvider;
        /**
         * Cached DeviceConnection that many service-level providers depend on. Provisioning graphs
         * receive this provider too.
         */
        private Provider<DeviceConnection> deviceConnectionManagerProvider;
        private Provider<ScanFeed> actionExecutorProvider;
        private Provider<PairingParametersParser> bleEventTrackerProvider;
        /**
         * Cached ScanEventSource read by the scan processor and by each provisioning graph's sync
         * manager.
         */
        private Provider<ScanEventSource> actionDispatcherProvider;
        private Provider<IntentHandler> pairingManagerProvider;
        private Provider<RuleExecutor> scanProcessorProvider;
        private Provider<PackageExtractor> displayTemplateStoreProvider;
        private Provider<ServiceComponent> deviceStatusReporterProvider;
        private Provider<FirmwareUpdateFactory> displayManagerProvider;
        private Provider<ScreenTemplateDataHandler> screenTemplateDataHandlerProvider;
        private Provider<FwUpdateConnector> displayRendererProvider;
        private Provider<IntentSetScreenApiHandler> screenTemplateParserProvider;
        private Provider<FirmwareUpdatePreparer> displayRendererProviderProvider;
        private Provider<DisplayIntentApi> displayIntentHandlerProvider;
        private Provider<ProfileSync> connectionEventTrackerProvider;
        private Provider<CommonIntentApi> scanIntentHandlerProvider;
        private Provider<FirmwareUpdateSource> scanEventTrackerProvider;
        private Provider<IntentApiRouter> intentApiHandlerProvider;
        private Provider<ProfileStore> displayControllerProvider;
        private Provider<TestDeviceManager> wakeLockManagerProvider;
        private Provider<IProConfigParser> proConfigParserProvider;
        private Provider<IFwSentryEventFactory> fwSentryEventFactoryProvider;
        /**
         * Cached StringStore shared by the configuration import handler, the cloud config importer
         * and each cloud graph's provisioning file handler.
         */
        private Provider<StringStore> configurationFileReaderProvider;
        private Provider<FileResolver> firmwareEventFactoryProvider;
        private Provider<IConfigurationImportHandler> configurationImportHandlerProvider;
        /**
         * Cached array built by FactoryArrayFactory from the two event factory providers.
         */
        private Provider<DeviceLogSink[]> deviceEventFactoriesProvider;
        private Provider<ValtaLorCommands> configurationManagerProvider;
        private Provider<ServiceEvents> deviceEventReporterProvider;
        private Provider<IKeyboardController> keyboardControllerProvider;
        private Provider<ServiceNotifier> packageInfoProviderProvider;
        private Provider<KeyboardSettings> keyboardBridgeProvider;
        private Provider<KeyboardIssueSolver> appVersionReporterProvider;
        private Provider<ProfileListener> keyboardStateHandlerProvider;
        private Provider<ExternalCommandSource> networkStatusMonitorProvider;
        private Provider<IconHider> inputMethodProviderProvider;
        private Provider<FileAssistantHelper> storageStatusMonitorProvider;
        private Provider<ProfileCallback> keyboardLayoutStoreProvider;
        private Provider<ExternalCommandStream> diagnosticsCollectorProvider;
        private Provider<ProfileSource> keyboardManagerProvider;
        private Provider<ExternalCommandMarker> connectivityReporterProvider;
        /**
         * Inside the anonymous providers in initialize, this would name the provider, so they use
         * this field to reach the enclosing service component.
         */
        private final ServiceComponentImpl serviceComponentImpl = this;
        /**
         * Parent graph, read field by field throughout initialize and injectValtaLorService.
         */
        private final AppComponent3 appComponent;

        /**
         * Created only by ServiceComponentFactory.create, which passes a new AppModule each time.
         */
        private ServiceComponentImpl(AppComponent3 appComponentParam, AppModule serviceModule) {
            appComponent = appComponentParam;
            initialize(serviceModule);
        }

        /**
         * Same ordering rule as the app graph: a provider field must be set before a later create
         * call names it. Like the parent, this method calls no get, so factories receive providers
         * only.
         */
        private void initialize(AppModule serviceModule) {
            // Start of the BLE chain. bluetoothAdapterProviderProvider and bleScanSettingsProvider
            // must come before deviceScannerProvider, which takes both.
            bluetoothAdapterProviderProvider = DoubleCheck.provider(
                    BluetoothStateReceiverProvider.create(serviceModule, appComponent.contextProvider));
            bleScanSettingsProvider = DoubleCheck.provider(BleProvider.create(serviceModule));
            deviceScannerProvider = DoubleCheck.provider(BleScannerFactoryProvider.create(serviceModule,
                    appComponent.contextProvider, bluetoothAdapterProviderProvider, bleScanSettingsProvider));
            // Not wrapped in DoubleCheck, so every get builds a new DeviceComponentFactory. It
            // captures serviceComponentImpl while this graph is still initializing, but the
            // factory's constructor only stores that reference.
            deviceComponentFactoryProvider = new Provider<SessionComponent.Factory>() {
                @Override
                public SessionComponent.Factory get() {
                    return new DeviceComponentFactory(appComponent, serviceComponentImpl);
                }
            };
            // Receives a provider of device factories rather than a factory; it must follow
            // deviceScannerProvider and the anonymous provider above.
            deviceConnectionManagerProvider = DoubleCheck.provider(SyncRepositoryFactory.create(
                    serviceModule, deviceScannerProvider, deviceComponentFactoryProvider));
            bleEventTrackerProvider = DoubleCheck.provider(ActivityFactory.create(serviceModule,
                    appComponent.eventTrackerProvider));
            // The pairing manager depends on the device connection, the BLE event tracker and the
            // app-level permissions checker.
            pairingManagerProvider = DoubleCheck.provider(ThreeArgFactory.create(serviceModule,
                    deviceConnectionManagerProvider, bleEventTrackerProvider, appComponent.deviceHistoryRepositoryProvider));
            displayTemplateStoreProvider = DoubleCheck.provider(NetworkFactory.create(serviceModule,
                    appComponent.cloudEnvironmentRepositoryProvider));
            displayManagerProvider = DoubleCheck.provider(ContextDepsFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.fileStorageProvider, displayTemplateStoreProvider,
                    appComponent.schedulerProviderProvider));
            displayRendererProvider = DoubleCheck.provider(WDepFactory.create(serviceModule,
                    appComponent.contextProvider, deviceConnectionManagerProvider));
            displayRendererProviderProvider = DoubleCheck.provider(
                    WrappedDepFactory.create(serviceModule, displayRendererProvider));
            connectionEventTrackerProvider = DoubleCheck.provider(ResolverFactory.create(
                    serviceModule, appComponent.eventTrackerProvider));
            scanEventTrackerProvider = DoubleCheck.provider(ParserFactory.create(serviceModule,
                    appComponent.eventTrackerProvider));
            // The display controller takes seven providers. They include the uncached app-level
            // displaySettingsProvider and the two event trackers assigned just above it.
            displayControllerProvider = DoubleCheck.provider(ServiceDepsFactory.create(serviceModule,
                    deviceConnectionManagerProvider, displayManagerProvider, appComponent.displaySettingsProvider,
                    displayRendererProviderProvider, connectionEventTrackerProvider, scanEventTrackerProvider,
                    appComponent.schedulerProviderProvider));
            proConfigParserProvider = DoubleCheck.provider(ProConfigParserFactory.create(serviceModule));
            configurationFileReaderProvider = DoubleCheck.provider(DatabaseFactory.create(
                    serviceModule, appComponent.contextProvider));
            // Needs proConfigParserProvider and configurationFileReaderProvider from the two
            // statements above, plus four app-level providers.
            configurationImportHandlerProvider = DoubleCheck.provider(ConfigurationImportFactory.create(
                    serviceModule, appComponent.contextProvider, appComponent.eventTrackerProvider, proConfigParserProvider,
                    appComponent.fileStorageProvider, configurationFileReaderProvider, appComponent.configurationStoreProvider));
            // Must come after the import handler. The scan event reporter, deviceHub, the scan
            // intent handler and ValtaLorService later take this provider.
            configurationManagerProvider = DoubleCheck.provider(ConfigurationServiceFactory.create(
                    serviceModule, deviceConnectionManagerProvider, appComponent.eventTrackerProvider,
                    appComponent.schedulerProviderProvider, configurationImportHandlerProvider));
            // Keyboard chain: controller, then bridge, then state handler, with the layout store
            // built separately from the icon hider. keyboardManagerProvider at the end combines
            // the state handler and the layout store.
            keyboardControllerProvider = DoubleCheck.provider(KeyboardControllerFactory.create(serviceModule,
                    appComponent.contextProvider));
            keyboardBridgeProvider = DoubleCheck.provider(KeyboardRepositoryFactory.create(serviceModule,
                    keyboardControllerProvider));
            keyboardStateHandlerProvider = DoubleCheck.provider(ProfileListenerProvider.create(
                    serviceModule, keyboardBridgeProvider));
            inputMethodProviderProvider = DoubleCheck.provider(IconHiderProvider.create(serviceModule));
            keyboardLayoutStoreProvider = DoubleCheck.provider(ConfigurationParserFactory.create(serviceModule,
                    appComponent.contextProvider, inputMethodProviderProvider));
            keyboardManagerProvider = DoubleCheck.provider(ConfigurationMergerFactory.create(serviceModule,
                    keyboardStateHandlerProvider, keyboardLayoutStoreProvider, appComponent.eventTrackerProvider,
                    appComponent.schedulerProviderProvider));
            buttonHandlerProvider = DoubleCheck.provider(MessageRouterFactory.create(serviceModule,
                    deviceConnectionManagerProvider, appComponent.schedulerProviderProvider, appComponent.settingsRepositoryProvider));
            lostDeviceTrackerProvider = DoubleCheck.provider(ContextConfigFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.deviceHistoryRepositoryProvider));
            soundPlayerProvider = DoubleCheck.provider(SystemWrapperProvider.create(serviceModule,
                    appComponent.contextProvider));
            feedbackSettingsProvider = DoubleCheck.provider(ControllerFactory.create(serviceModule,
                    appComponent.settingsRepositoryProvider));
            // The feedback controller takes six providers, among them soundPlayerProvider and
            // feedbackSettingsProvider from the two statements before.
            feedbackControllerProvider = DoubleCheck.provider(BatteryMonitorFactory.create(serviceModule,
                    deviceConnectionManagerProvider, appComponent.sdkClientRegistryProvider, soundPlayerProvider,
                    feedbackSettingsProvider, appComponent.contextProvider, appComponent.cloudEventSenderProvider));
            feedbackQueueProvider = DoubleCheck.provider(TaskQueueFactory.create(serviceModule));
            feedbackSoundPlayerProvider = DoubleCheck.provider(ThreeDepFactory.create(serviceModule,
                    deviceConnectionManagerProvider, feedbackSettingsProvider, appComponent.sdkClientRegistryProvider));
            feedbackLedControllerProvider = DoubleCheck.provider(ServiceBindingFactory.create(
                    serviceModule, deviceConnectionManagerProvider, feedbackSettingsProvider));
            // The feedback manager joins the controller, queue, sound player and LED controller,
            // so all four must be assigned above it.
            feedbackManagerProvider = DoubleCheck.provider(SyncCoordinatorFactory.create(serviceModule,
                    feedbackControllerProvider, feedbackQueueProvider, feedbackSoundPlayerProvider, feedbackLedControllerProvider,
                    deviceConnectionManagerProvider, feedbackSettingsProvider));
            // Also not cached: each get returns a new CloudComponentFactory, and each create on
            // one of those builds an independent CloudComponentImpl.
            cloudComponentFactoryProvider = new Provider<ConnectionComponent.Factory>() {
                @Override
                public ConnectionComponent.Factory get() {
                    return new CloudComponentFactory(appComponent, serviceComponentImpl);
                }
            };
            // Receives the cloud factory provider rather than a factory. The ProvisioningService
            // built here is cached and shared by ValtaLorService, the photo report scheduler,
            // deviceHub and the scan processor.
            cloudServiceLauncherProvider = DoubleCheck.provider(SessionManagerFactory.create(
                    serviceModule, cloudComponentFactoryProvider, appComponent.schedulerProviderProvider,
                    appComponent.contextProvider));
            intentDispatcherProvider = DoubleCheck.provider(ContextualStoreFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.sdkClientRegistryProvider));
            locationProviderProvider = DoubleCheck.provider(SettingsFactory3.create(serviceModule,
                    appComponent.contextProvider));
            locationTaggerProvider = DoubleCheck.provider(UzDepFactory.create(serviceModule,
                    appComponent.schedulerProviderProvider, locationProviderProvider));
            // The scan event reporter needs configurationManagerProvider and
            // locationTaggerProvider, so it sits after both.
            scanEventReporterProvider = DoubleCheck.provider(DeviceRepositoryFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, configurationManagerProvider, locationTaggerProvider,
                    appComponent.schedulerProviderProvider));
            photoReportSchedulerProvider = DoubleCheck.provider(RequestBuilderFactory.create(
                    serviceModule, deviceConnectionManagerProvider, cloudServiceLauncherProvider,
                    appComponent.schedulerProviderProvider));
            screenStateObserverProvider = DoubleCheck.provider(ContextOnlyFactory.create(serviceModule,
                    appComponent.contextProvider));
            clockProviderProvider = DoubleCheck.provider(PreferencesFactory.create(serviceModule));
            // The workflow engine takes ten providers, including screenStateObserverProvider and
            // clockProviderProvider from the two statements just before.
            workflowEngineProvider = DoubleCheck.provider(MqttConfigListenerProvider.create(serviceModule,
                    appComponent.contextProvider, feedbackQueueProvider, feedbackControllerProvider, deviceConnectionManagerProvider,
                    feedbackLedControllerProvider, feedbackSoundPlayerProvider, feedbackSettingsProvider,
                    screenStateObserverProvider, appComponent.schedulerProviderProvider, clockProviderProvider));
            stringResolverProvider = DoubleCheck.provider(ScanReportFactory.create(serviceModule,
                    deviceConnectionManagerProvider));
            displayTemplateManagerProvider = DoubleCheck.provider(ManagerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, stringResolverProvider, appComponent.fileStorageProvider,
                    displayControllerProvider));
            // deviceHub is assembled from eighteen providers, so it comes after all of them.
            // serviceNotificationManagerProvider in turn depends on it.
            deviceHubProvider = DoubleCheck.provider(AppControllerFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, pairingManagerProvider,
                    displayControllerProvider, configurationManagerProvider, keyboardBridgeProvider, keyboardManagerProvider,
                    buttonHandlerProvider, lostDeviceTrackerProvider, feedbackManagerProvider, cloudServiceLauncherProvider,
                    intentDispatcherProvider, scanEventReporterProvider, photoReportSchedulerProvider, workflowEngineProvider,
                    bleEventTrackerProvider, displayTemplateManagerProvider, feedbackSettingsProvider));
            notificationChannelSetupProvider = DoubleCheck.provider(
                    NetworkProvider.create(serviceModule));
            vibrationProviderProvider = DoubleCheck.provider(ContextBoundServiceFactory.create(serviceModule,
                    appComponent.contextProvider));
            serviceNotificationManagerProvider = DoubleCheck.provider(
                    ScanCallbacksProvider.create(serviceModule, appComponent.contextProvider,
                            deviceHubProvider));
            // intentSenderProvider is shared by the intent event broadcaster, the scan processor,
            // the display intent handler and the scan intent handler.
            intentSenderProvider = DoubleCheck.provider(AnalyticsFactory.create(serviceModule,
                    appComponent.contextProvider));
            intentEventBroadcasterProvider = DoubleCheck.provider(ScannerIntentApiHandlerProvider.create(
                    serviceModule, appComponent.contextProvider, intentSenderProvider, deviceConnectionManagerProvider));
            // Barcode chain: the transformer feeds the formatter, the formatter feeds both the
            // rule matcher and the formatting rule set, and all three feed ruleEngineProvider.
            scanDataTransformerProvider = DoubleCheck.provider(StorageFactory.create(serviceModule));
            barcodeFormatterProvider = DoubleCheck.provider(ConverterFactory.create(serviceModule,
                    scanDataTransformerProvider));
            ruleMatcherProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModule,
                    barcodeFormatterProvider));
            formattingRuleSetProvider = DoubleCheck.provider(ProviderFactory.create(serviceModule,
                    barcodeFormatterProvider));
            ruleEngineProvider = DoubleCheck.provider(BarcodeEventSourceProvider.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider,
                    ruleMatcherProvider, formattingRuleSetProvider, barcodeFormatterProvider));
            actionExecutorProvider = DoubleCheck.provider(ScanFeedProvider.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider));
            // The action dispatcher combines the rule engine and the action executor from the two
            // statements above.
            actionDispatcherProvider = DoubleCheck.provider(DeviceStateProvider.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, ruleEngineProvider, actionExecutorProvider,
                    appComponent.schedulerProviderProvider));
            // The scan processor is assembled from seventeen providers taken from both graphs. It
            // needs actionDispatcherProvider and serviceNotificationManagerProvider, which is why
            // it comes after both.
            scanProcessorProvider = DoubleCheck.provider(MainScreenProvider.create(serviceModule,
                    appComponent.eventTrackerProvider, notificationChannelSetupProvider, vibrationProviderProvider,
                    serviceNotificationManagerProvider, intentEventBroadcasterProvider, intentSenderProvider,
                    deviceConnectionManagerProvider, scanDataTransformerProvider, actionDispatcherProvider,
                    cloudServiceLauncherProvider, appComponent.cloudEventSenderProvider, appComponent.sdkClientRegistryProvider,
                    feedbackSettingsProvider, appComponent.gatewayRepositoryProvider, appComponent.schedulerProviderProvider,
                    appComponent.cloudStatusProviderProvider, appComponent.contextProvider));
            // Reads the app-level ByteTransferSession, the same instance the configuration import
            // handler receives.
            deviceStatusReporterProvider = DoubleCheck.provider(SyncManagerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider,
                    appComponent.eventTrackerProvider, appComponent.configurationStoreProvider));
            // The screen template data handler feeds the parser, which the display intent handler
            // takes. Together with the intent event broadcaster and the scan intent handler, these
            // form intentApiHandlerProvider.
            screenTemplateDataHandlerProvider = DoubleCheck.provider(
                    ScreenHandlerFactory.create(serviceModule));
            screenTemplateParserProvider = DoubleCheck.provider(ScreenTemplateProvider.create(
                    serviceModule, screenTemplateDataHandlerProvider));
            displayIntentHandlerProvider = DoubleCheck.provider(NotificationServiceFactory.create(
                    serviceModule, appComponent.contextProvider, intentSenderProvider, deviceConnectionManagerProvider,
                    screenTemplateParserProvider));
            scanIntentHandlerProvider = DoubleCheck.provider(ReaderControllerFactory.create(serviceModule,
                    intentSenderProvider, deviceConnectionManagerProvider, configurationManagerProvider,
                    appComponent.eventTrackerProvider, buttonHandlerProvider, appComponent.sdkClientRegistryProvider,
                    appComponent.schedulerProviderProvider));
            intentApiHandlerProvider = DoubleCheck.provider(TelemetryFactory.create(serviceModule,
                    appComponent.contextProvider, displayIntentHandlerProvider, intentEventBroadcasterProvider,
                    scanIntentHandlerProvider));
            wakeLockManagerProvider = DoubleCheck.provider(ContextEFactory.create(serviceModule,
                    appComponent.contextProvider, deviceConnectionManagerProvider));
            // Both event factories feed FactoryArrayFactory, and the resulting array is the last
            // argument of the device event reporter.
            fwSentryEventFactoryProvider = DoubleCheck.provider(SentryEventProviderFactory.create(
                    serviceModule, appComponent.contextProvider, feedbackSettingsProvider));
            firmwareEventFactoryProvider = DoubleCheck.provider(ContextServiceFactory.create(
                    serviceModule, appComponent.contextProvider));
            deviceEventFactoriesProvider = DoubleCheck.provider(FactoryArrayFactory.create(
                    serviceModule, fwSentryEventFactoryProvider, firmwareEventFactoryProvider));
            deviceEventReporterProvider = DoubleCheck.provider(ReportServiceFactory.create(
                    serviceModule, appComponent.settingsRepositoryProvider, deviceConnectionManagerProvider,
                    appComponent.eventTrackerProvider, appComponent.schedulerProviderProvider, deviceEventFactoriesProvider));
            packageInfoProviderProvider = DoubleCheck.provider(ContextSimpleFactory.create(serviceModule,
                    appComponent.contextProvider));
            appVersionReporterProvider = DoubleCheck.provider(KeyboardIssueSolverProvider.create(serviceModule,
                    appComponent.eventTrackerProvider, appComponent.contextProvider, packageInfoProviderProvider));
            networkStatusMonitorProvider = DoubleCheck.provider(SensorServiceFactory.create(
                    serviceModule, appComponent.contextProvider));
            storageStatusMonitorProvider = DoubleCheck.provider(FileAssistantHelperProvider.create(
                    serviceModule, appComponent.contextProvider));
            // The diagnostics collector takes eight providers, five of them app-level. Among them
            // are powerStatusProviderProvider and networkInfoProviderProvider, which nothing else
            // reads.
            diagnosticsCollectorProvider = DoubleCheck.provider(ExternalCommandStreamProvider.create(
                    serviceModule, networkStatusMonitorProvider, intentDispatcherProvider, storageStatusMonitorProvider,
                    appComponent.schedulerProviderProvider, appComponent.configurationStoreProvider,
                    appComponent.powerStatusProviderProvider, appComponent.networkInfoProviderProvider,
                    appComponent.gatewayRepositoryProvider));
            connectivityReporterProvider = DoubleCheck.provider(DeviceScannerFactory.create(
                    serviceModule, appComponent.cloudEventSenderProvider, networkStatusMonitorProvider,
                    appComponent.schedulerProviderProvider));
            // Cloud config chain: the provider and the formatter feed the loader, which together
            // with configurationFileReaderProvider feeds the importer. The cloud graph reads the
            // provider and the importer from here.
            cloudConfigProviderProvider = DoubleCheck.provider(StorageFactory3.create(serviceModule,
                    appComponent.settingsRepositoryProvider));
            cloudJsonFormatterProvider = DoubleCheck.provider(CloudJsonFormatterProvider.create(serviceModule));
            cloudConfigLoaderProvider = DoubleCheck.provider(CloudJsonFactory.create(serviceModule,
                    cloudConfigProviderProvider, cloudJsonFormatterProvider, appComponent.cloudEnvironmentRepositoryProvider,
                    appComponent.fileStorageProvider));
            cloudConfigImporterProvider = DoubleCheck.provider(DispatcherFactory.create(serviceModule,
                    configurationFileReaderProvider, cloudConfigLoaderProvider));
        }

        /**
         * Sets twenty-seven fields through ValtaLorServiceInjector. Every provider read here is
         * cached in this component or in the app graph. Any object that reaches
         * deviceConnectionManagerProvider therefore gets the same DeviceConnection, and a second
         * service injected through this component receives the same objects.
         */
        private ValtaLorService injectValtaLorService(ValtaLorService service) {
            ValtaLorServiceInjector.setBinder(service, deviceHubProvider.get());
            ValtaLorServiceInjector.setRuleProcessor(service, scanProcessorProvider.get());
            ValtaLorServiceInjector.setSpecialBarcodesExecutor(service, deviceStatusReporterProvider.get());
            ValtaLorServiceInjector.setProvisioningService(service, cloudServiceLauncherProvider.get());
            ValtaLorServiceInjector.setIntentApiHandler(service, intentApiHandlerProvider.get());
            ValtaLorServiceInjector.setDataStoreProvider(service, appComponent.sdkClientRegistryProvider.get());
            ValtaLorServiceInjector.setCommands(service, configurationManagerProvider.get());
            ValtaLorServiceInjector.setLocalConfigurationApplier(service, keyboardManagerProvider.get());
            ValtaLorServiceInjector.setCrashReporter(service, wakeLockManagerProvider.get());
            ValtaLorServiceInjector.setLogManager(service, deviceEventReporterProvider.get());
            ValtaLorServiceInjector.setKeyboardIssueSolver(service, appVersionReporterProvider.get());
            ValtaLorServiceInjector.setWorkerPerformanceManager(service, buttonHandlerProvider.get());
            ValtaLorServiceInjector.setWebSocketIntegration(service, feedbackManagerProvider.get());
            ValtaLorServiceInjector.setBatteryMonitor(service, lostDeviceTrackerProvider.get());
            ValtaLorServiceInjector.setFileCommandExecutor(service, diagnosticsCollectorProvider.get());
            ValtaLorServiceInjector.setSettingsCommandExecutor(service, connectivityReporterProvider.get());
            ValtaLorServiceInjector.setManagedConfigurationsReceiver(service, networkStatusMonitorProvider.get());
            ValtaLorServiceInjector.setFileDataIntentsObserver(service, intentDispatcherProvider.get());
            ValtaLorServiceInjector.setConnectionMonitor(service, screenStateObserverProvider.get());
            ValtaLorServiceInjector.setBackgroundService(service, scanEventReporterProvider.get());
            ValtaLorServiceInjector.setPreferences(service, appComponent.settingsRepositoryProvider.get());
            ValtaLorServiceInjector.setAnalyticsTracker(service, photoReportSchedulerProvider.get());
            ValtaLorServiceInjector.setProcessLifecycleManager(service, appComponent.appLifecycleTrackerProvider.get());
            ValtaLorServiceInjector.setNotificationHelper(service, packageInfoProviderProvider.get());
            ValtaLorServiceInjector.setMqttIntegration(service, workflowEngineProvider.get());
            ValtaLorServiceInjector.setFileUploader(service, displayTemplateManagerProvider.get());
            ValtaLorServiceInjector.setPairingInitializeHelper(service, pairingManagerProvider.get());
            return service;
        }

        @Override
        public void inject(ValtaLorService service) {
            injectValtaLorService(service);
        }

        /**
         * Graph for one cloud connection, built by CloudComponentFactory.create. It keeps both
         * parents and reads service-level providers such as feedbackSettingsProvider and
         * cloudConfigImporterProvider. It hands itself to the claim and provisioning graphs it
         * creates.
         */
        private static final class CloudComponentImpl implements ConnectionComponent {
            private Provider<KeyStoreManager> gatewayIdentityProvider;
            private Provider<ProvisioningRepository> gatewayRegistryProvider;
            private Provider<RegisterGatewayApiFactory> gatewayClockProvider;
            private Provider<QrCodeBulkProvisioner> gatewayHeartbeatProvider;
            /**
             * Provider of ClaimComponent factories that is not cached.
             */
            private Provider<ClaimComponent.Factory> claimComponentFactoryProvider;
            private Provider<ClaimDataFetcher> gatewayInfoCollectorProvider;
            private Provider<TagValidator> certificateStoreProvider;
            private Provider<ConfigFetcher> mqttConnectionFactoryProvider;
            private Provider<ProvisioningFileRegistrar> gatewayClaimerProvider;
            private Provider<ProvisioningFileUploader> gatewayUnclaimerProvider;
            private Provider<IProvisioningFileHandler> provisioningFileHandlerProvider;
            private Provider<ProvisioningDataSource> gatewayProvisionerProvider;
            /**
             * Cached DeviceSettingsParser2. Nothing in this graph's initialize reads it; only each
             * provisioning graph's message publisher does.
             */
            private Provider<DeviceSettingsParser2> cloudClientFactoryProvider;
            /**
             * Needed because inside the anonymous provider in initialize, this refers to that
             * provider.
             */
            private final CloudComponentImpl cloudComponentImpl = this;
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private CloudComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                    ProvisioningModule cloudModule) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
                initialize(cloudModule);
            }

            /**
             * Ordering matters as in the parents. gatewayIdentityProvider goes first because the
             * registry and the info collector both take it, and the registry comes before the
             * heartbeat, claimer, unclaimer and provisioner.
             */
            private void initialize(ProvisioningModule cloudModule) {
                gatewayIdentityProvider = DoubleCheck.provider(StorageFactory2.create(cloudModule,
                        appComponent.contextProvider, appComponent.settingsRepositoryProvider));
                gatewayRegistryProvider = DoubleCheck.provider(ScanProvider.create(cloudModule,
                        appComponent.settingsRepositoryProvider, gatewayIdentityProvider, appComponent.gatewayRepositoryProvider));
                gatewayClockProvider = DoubleCheck.provider(SettingsFactory2.create(cloudModule));
                // The heartbeat needs the registry and the clock built on the two statements
                // above.
                gatewayHeartbeatProvider = DoubleCheck.provider(SessionFactory2.create(cloudModule,
                        gatewayRegistryProvider, gatewayClockProvider));
                // Each get yields a new ClaimComponentFactory that captures all three graphs.
                // gatewayClaimerProvider receives this provider, not a factory.
                claimComponentFactoryProvider = new Provider<ClaimComponent.Factory>() {
                    @Override
                    public ClaimComponent.Factory get() {
                        return new ClaimComponentFactory(appComponent, serviceComponentImpl, cloudComponentImpl);
                    }
                };
                // Reads feedbackSettingsProvider from the service graph, so the info collector
                // sees the same DeviceIdSource as the feedback objects.
                gatewayInfoCollectorProvider = DoubleCheck.provider(ClaimDataFetcherProvider.create(
                        cloudModule, appComponent.contextProvider, gatewayIdentityProvider, appComponent.gatewayRepositoryProvider,
                        serviceComponentImpl.feedbackSettingsProvider));
                certificateStoreProvider = DoubleCheck.provider(LoggerFactory.create(cloudModule));
                // Mixes levels: the ValueStore comes from the service graph, ProxySettings from
                // the app graph and the TagValidator from this graph.
                mqttConnectionFactoryProvider = DoubleCheck.provider(ChannelFactory.create(
                        cloudModule, serviceComponentImpl.cloudConfigProviderProvider, appComponent.cloudEndpointsProvider,
                        certificateStoreProvider));
                // The claimer needs the registry, the claim factory provider, the info collector
                // and the ConfigFetcher, all assigned above.
                gatewayClaimerProvider = DoubleCheck.provider(ProvisioningFileRegistrarProvider.create(cloudModule,
                        gatewayRegistryProvider, claimComponentFactoryProvider, gatewayInfoCollectorProvider,
                        mqttConnectionFactoryProvider));
                gatewayUnclaimerProvider = DoubleCheck.provider(ProvisioningFileUploaderProvider.create(cloudModule,
                        gatewayRegistryProvider));
                provisioningFileHandlerProvider = DoubleCheck.provider(ProvisioningFileHandlerFactory.create(
                        cloudModule, serviceComponentImpl.configurationFileReaderProvider, appComponent.fileStorageProvider,
                        appComponent.cloudEnvironmentRepositoryProvider));
                // The provisioner takes eight providers from all three levels. It comes last among
                // them because it needs the registry, heartbeat, claimer, unclaimer and file
                // handler.
                gatewayProvisionerProvider = DoubleCheck.provider(ProvisioningServiceFactory2.create(cloudModule,
                        gatewayRegistryProvider, gatewayHeartbeatProvider, gatewayClaimerProvider, gatewayUnclaimerProvider,
                        provisioningFileHandlerProvider, appComponent.fileStorageProvider,
                        serviceComponentImpl.screenStateObserverProvider, serviceComponentImpl.cloudConfigImporterProvider));
                cloudClientFactoryProvider = DoubleCheck.provider(DeviceSettingsParser2Provider.create(cloudModule));
            }

            /**
             * Each injection builds a new ProvisioningComponentFactory rather than a cached one.
             * That factory only stores the three graph references, and each create on it produces
             * a separate ProvisioningComponentImpl with its own caches.
             */
            private CloudProvisioner injectCloudProvisioningWorker(CloudProvisioner worker) {
                SessionWiring.injectProvisioningService(worker, gatewayProvisionerProvider.get());
                // The worker receives the same cached ConfigFetcher that the claimer was built
                // with.
                SessionWiring.injectCloudProxyProvider(worker, mqttConnectionFactoryProvider.get());
                SessionWiring.injectProvisionedComponentFactory(worker,
                        new ProvisioningComponentFactory(appComponent, serviceComponentImpl, cloudComponentImpl));
                return worker;
            }

            @Override
            public void inject(CloudProvisioner worker) {
                injectCloudProvisioningWorker(worker);
            }

            /**
             * Graph for one claim, created with the ClaimData and ProxyConfig given to
             * ClaimComponentFactory.create. Its providers are cached per ClaimComponentImpl, so a
             * second claim gets new objects while still using the parents' shared ones.
             */
            private static final class ClaimComponentImpl implements ClaimComponent {
                private Provider<ClaimData> claimDataProvider;
                private Provider<app.di2.Factory<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager>> claimRequestProvider;
                private Provider<ProxyConfig> cloudSessionProvider;
                private Provider<app.di2.Factory<SessionStore>> provisioningRequestProvider;
                private Provider<CredentialStore> cloudHttpClientProvider;
                private Provider<FleetProvisioningService> claimRequestSenderProvider;
                private final ClaimComponentImpl claimComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ClaimComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam, CloudModule claimModule, ClaimData data, ProxyConfig session) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                    initialize(claimModule, data, session);
                }

                private void initialize(CloudModule claimModule, ClaimData data, ProxyConfig session) {
                    // The claim data enters here and is handed to four factories, which all see
                    // the same ClaimData object.
                    claimDataProvider = InstanceFactory.create(data);
                    // Produces an app.di2.Factory of AWSIotMqttManager from the claim data.
                    claimRequestProvider = DoubleCheck.provider(ClaimDataRepositoryProvider.create(claimModule,
                            claimDataProvider));
                    cloudSessionProvider = InstanceFactory.create(session);
                    // Needs claimDataProvider and cloudSessionProvider, the two instance providers
                    // wrapping the constructor arguments, so it comes after both.
                    provisioningRequestProvider = DoubleCheck.provider(ClaimFlowFactory.create(
                            claimModule, appComponent.contextProvider, appComponent.cloudCredentialsStoreProvider,
                            claimDataProvider, appComponent.gatewayRepositoryProvider, appComponent.schedulerProviderProvider,
                            cloudSessionProvider));
                    // The coordinator joins the claim data, the MQTT manager factory, the
                    // scheduler and the SessionStore factory built above.
                    cloudHttpClientProvider = DoubleCheck.provider(ClaimCoordinatorFactory.create(claimModule,
                            claimDataProvider, claimRequestProvider, appComponent.schedulerProviderProvider,
                            provisioningRequestProvider));
                    // Final step: the FleetProvisioningService combines the coordinator above, the
                    // service graph's JSON formatter and the claim data.
                    claimRequestSenderProvider = DoubleCheck.provider(CloudDataProvider.create(
                            claimModule, cloudHttpClientProvider, serviceComponentImpl.cloudJsonFormatterProvider,
                            claimDataProvider));
                }

                /**
                 * The first get creates and caches the FleetProvisioningService; later injections
                 * through the same claim component receive that same object.
                 */
                private FleetProvisioningComponent injectClaimWorker(FleetProvisioningComponent worker) {
                    ProvisioningWiring.setFleetService(worker, claimRequestSenderProvider.get());
                    return worker;
                }

                @Override
                public void inject(FleetProvisioningComponent worker) {
                    injectClaimWorker(worker);
                }
            }

            private static final class ClaimComponentFactory implements ClaimComponent.Factory {
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ClaimComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                }

                /**
                 * Runs both arguments through Preconditions.checkNotNull, then creates a new
                 * CloudModule for each claim graph.
                 */
                @Override
                public ClaimComponent create(ClaimData data, ProxyConfig session) {
                    Preconditions.checkNotNull(data);
                    Preconditions.checkNotNull(session);
                    return new ClaimComponentImpl(appComponent, serviceComponentImpl, cloudComponentImpl, new CloudModule(),
                            data, session);
                }
            }

            /**
             * Graph for one provisioning session, shaped like ClaimComponentImpl but keyed by
             * ProvisioningData and using factories on ServiceModule. Its own caches give each
             * session one CloudService, message publisher, connector and uploader, which the
             * workers injected through it and getCloudClient all share.
             */
            private static final class ProvisioningComponentImpl implements AppComponent2 {
                private Provider<ProvisioningData> provisioningDataProvider;
                private Provider<app.di2.Factory<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager>> claimRequestProvider;
                private Provider<ProxyConfig> cloudSessionProvider;
                private Provider<app.di2.Factory<SessionStore>> provisioningRequestProvider;
                private Provider<CredentialStore> cloudHttpClientProvider;
                private Provider<CloudService> cloudApiClientProvider;
                private Provider<BatchFactory> cloudPayloadSerializerProvider;
                private Provider<ConfigProvider> cloudMessagePublisherProvider;
                private Provider<WifiNetworkSource> photoFileStoreProvider;
                private Provider<LogExportProvider> cloudTimeSynchronizerProvider;
                private Provider<LogExportSource> cloudRetryPolicyProvider;
                private Provider<LogExportPublisher> cloudConnectorProvider;
                private Provider<PhotoReportUploader> cloudSyncManagerProvider;
                private Provider<CloudFlusher> photoUploadQueueProvider;
                private Provider<Listener> photoReportStoreProvider;
                private Provider<AppServices> photoReportUploaderProvider;
                private final ProvisioningComponentImpl provisioningComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ProvisioningComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam, ServiceModule provisioningModule, ProvisioningData data,
                        ProxyConfig session) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                    initialize(provisioningModule, data, session);
                }

                private void initialize(ServiceModule provisioningModule, ProvisioningData data, ProxyConfig session) {
                    provisioningDataProvider = InstanceFactory.create(data);
                    // Same field name as in the claim graph, but a separate provider built by
                    // ProvisioningFactory from the provisioning data.
                    claimRequestProvider = DoubleCheck.provider(ProvisioningFactory.create(
                            provisioningModule, provisioningDataProvider));
                    cloudSessionProvider = InstanceFactory.create(session);
                    provisioningRequestProvider = DoubleCheck.provider(ProvisioningFlowFactory.create(
                            provisioningModule, appComponent.contextProvider, appComponent.cloudCredentialsStoreProvider,
                            provisioningDataProvider, appComponent.gatewayRepositoryProvider,
                            appComponent.schedulerProviderProvider, cloudSessionProvider));
                    // Unlike the claim graph's coordinator, this HTTP client also takes the
                    // service graph's screenStateObserverProvider.
                    cloudHttpClientProvider = DoubleCheck.provider(ProvisioningServiceFactory.create(
                            provisioningModule, provisioningDataProvider, claimRequestProvider,
                            appComponent.schedulerProviderProvider, provisioningRequestProvider,
                            serviceComponentImpl.screenStateObserverProvider));
                    // The CloudService is read by six other providers in this graph and by
                    // CloudTimeSyncWorker.
                    cloudApiClientProvider = DoubleCheck.provider(ProvisionedDataFactory.create(
                            provisioningModule, cloudHttpClientProvider, serviceComponentImpl.cloudJsonFormatterProvider,
                            provisioningDataProvider));
                    cloudPayloadSerializerProvider = DoubleCheck.provider(
                            FormatterFactory.create(provisioningModule,
                                    serviceComponentImpl.cloudJsonFormatterProvider));
                    // Reads cloudClientFactoryProvider from the enclosing cloud graph, so all
                    // sessions created from one cloud connection share that DeviceSettingsParser2.
                    cloudMessagePublisherProvider = DoubleCheck.provider(
                            FourDepFactory.create(provisioningModule,
                                    appComponent.settingsRepositoryProvider, cloudApiClientProvider,
                                    appComponent.gatewayStatusRepositoryProvider, cloudComponentImpl.cloudClientFactoryProvider));
                    photoFileStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(
                            provisioningModule, appComponent.contextProvider));
                    // The time synchronizer depends only on the CloudService.
                    cloudTimeSynchronizerProvider = DoubleCheck.provider(
                            DeviceStateFactory.create(provisioningModule,
                                    cloudApiClientProvider));
                    cloudRetryPolicyProvider = DoubleCheck.provider(LogExportSourceProvider.create(
                            provisioningModule, appComponent.contextProvider, appComponent.schedulerProviderProvider));
                    // The connector takes fourteen providers from all three graphs. It needs the
                    // serializer, publisher, time synchronizer and retry policy built on the
                    // statements above.
                    cloudConnectorProvider = DoubleCheck.provider(ProvisioningCoordinatorFactory.create(
                            provisioningModule, cloudApiClientProvider, cloudPayloadSerializerProvider,
                            cloudMessagePublisherProvider, appComponent.settingsRepositoryProvider,
                            appComponent.eventTrackerProvider, serviceComponentImpl.feedbackSettingsProvider,
                            photoFileStoreProvider, appComponent.cloudEventSenderProvider, appComponent.logManagerProvider,
                            appComponent.gatewayRepositoryProvider, appComponent.cloudStatusProviderProvider,
                            cloudTimeSynchronizerProvider, cloudRetryPolicyProvider, provisioningDataProvider));
                    // Takes deviceConnectionManager, lostDeviceTracker and actionDispatcher from
                    // the service graph. The sync manager therefore works on the same instances
                    // ValtaLorService was injected with, not copies.
                    cloudSyncManagerProvider = DoubleCheck.provider(MultiDepFactory.create(
                            provisioningModule, cloudConnectorProvider, serviceComponentImpl.deviceConnectionManagerProvider,
                            serviceComponentImpl.lostDeviceTrackerProvider, appComponent.eventTrackerProvider,
                            serviceComponentImpl.feedbackSettingsProvider, appComponent.schedulerProviderProvider,
                            photoFileStoreProvider, appComponent.cloudEventSenderProvider,
                            serviceComponentImpl.cloudJsonFormatterProvider, appComponent.gatewayRepositoryProvider,
                            serviceComponentImpl.actionDispatcherProvider));
                    // The upload queue needs the app-level OffsetCalculator, the only consumer of
                    // uploadQueueRepositoryProvider.
                    photoUploadQueueProvider = DoubleCheck.provider(ProcessingServiceFactory.create(
                            provisioningModule, appComponent.contextProvider, cloudApiClientProvider,
                            appComponent.settingsRepositoryProvider, appComponent.uploadQueueRepositoryProvider));
                    // The report store mixes this session's CloudService and provisioning data
                    // with app-level configuration, event tracking, settings and gateway status
                    // providers.
                    photoReportStoreProvider = DoubleCheck.provider(ListenerProvider.create(
                            provisioningModule, cloudApiClientProvider, appComponent.configurationStoreProvider,
                            appComponent.eventTrackerProvider, provisioningDataProvider, appComponent.settingsRepositoryProvider,
                            appComponent.gatewayStatusRepositoryProvider));
                    // The uploader joins the sync manager, CloudService, upload queue, report
                    // store and message publisher, so it is assigned last.
                    photoReportUploaderProvider = DoubleCheck.provider(SessionManagerFactory2.create(
                            provisioningModule, cloudSyncManagerProvider, cloudApiClientProvider, photoUploadQueueProvider,
                            photoReportStoreProvider, cloudMessagePublisherProvider));
                }

                private CloudTimeSyncWorker injectCloudTimeSyncWorker(CloudTimeSyncWorker worker) {
                    // Each time sync worker injected through this session gets the one cached
                    // CloudService.
                    TimeSyncWiring.injectCloudService(worker, cloudApiClientProvider.get());
                    return worker;
                }

                private PhotoReportUploadWorker injectPhotoReportUploadWorkerFields(PhotoReportUploadWorker worker) {
                    PhotoReportWiring.injectAppServices(worker, photoReportUploaderProvider.get());
                    return worker;
                }

                @Override
                public void injectTimeSyncWorker(CloudTimeSyncWorker worker) {
                    injectCloudTimeSyncWorker(worker);
                }

                @Override
                public void injectPhotoReportUploadWorker(PhotoReportUploadWorker worker) {
                    injectPhotoReportUploadWorkerFields(worker);
                }

                /**
                 * Returns the same cached AppServices that injectPhotoReportUploadWorker hands to
                 * workers of this session.
                 */
                @Override
                public AppServices getCloudClient() {
                    return photoReportUploaderProvider.get();
                }
            }

            private static final class ProvisioningComponentFactory implements AppComponent2.Factory {
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ProvisioningComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                }

                /**
                 * Checks both arguments, then builds a graph with a new ServiceModule. The three
                 * graph references come from the cloud graph that created this factory.
                 */
                @Override
                public AppComponent2 create(ProvisioningData data, ProxyConfig session) {
                    Preconditions.checkNotNull(data);
                    Preconditions.checkNotNull(session);
                    return new ProvisioningComponentImpl(appComponent, serviceComponentImpl, cloudComponentImpl,
                            new ServiceModule(), data, session);
                }
            }
        }

        private static final class CloudComponentFactory implements ConnectionComponent.Factory {
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private CloudComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
            }

            /**
             * Each create produces an independent cloud graph with a new ProvisioningModule, so
             * its caches are not shared with other cloud graphs from the same service component.
             */
            @Override
            public ConnectionComponent create() {
                return new CloudComponentImpl(appComponent, serviceComponentImpl, new ProvisioningModule());
            }
        }

        /**
         * Graph for one device id. It has a single provider of its own and builds GATT graphs on
         * demand through getProfile.
         */
        private static final class DeviceComponentImpl implements SessionComponent {
            /**
             * Read by each GATT graph's BleDevice provider, so every session for this device sees
             * the id passed to create.
             */
            private Provider<String> deviceIdProvider;
            private final DeviceComponentImpl deviceComponentImpl = this;
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;
            /**
             * Kept for getProfile, which calls a static method on the module instead of going
             * through a provider.
             */
            private final DeviceModule deviceModule;

            private DeviceComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                    DeviceModule deviceModuleParam, String deviceId) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
                deviceModule = deviceModuleParam;
                initialize(deviceModuleParam, deviceId);
            }

            private void initialize(DeviceModule deviceModuleParam, String deviceId) {
                deviceIdProvider = InstanceFactory.create(deviceId);
            }

            /**
             * Not cached: every call creates a new GattComponentFactory and asks
             * ProxyOnlyFactory.provideDeviceManager for a GattManager, passing the parent's raw
             * Context.
             */
            @Override
            public GattManager getProfile() {
                return ProxyOnlyFactory.provideDeviceManager(deviceModule, appComponent.context,
                        new GattComponentFactory(appComponent, serviceComponentImpl, deviceComponentImpl));
            }

            /**
             * Graph for one BluetoothGatt. Every provider is cached per GattComponentImpl, so a
             * connection state injected through it gets transport layers and a session built for
             * that GATT instance.
             */
            private static final class GattComponentImpl implements GattComponent {
                private Provider<BluetoothGatt> bluetoothGattProvider;
                private Provider<MultiCharacteristicsTransportLayer> gattCharacteristicReaderProvider;
                private Provider<SingleCharacteristicTransportLayer> gattWriteQueueProvider;
                private Provider<app.ble.transport.DeviceConnection> gattOperationExecutorProvider;
                private Provider<BluetoothDevice> bluetoothDeviceProvider;
                private Provider<EntryProvider> firmwareUpdaterProvider;
                private Provider<FeatureRequester> batteryMonitorProvider;
                private Provider<BleDevice> deviceSessionProvider;
                private final GattComponentImpl gattComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final DeviceComponentImpl deviceComponentImpl;

                private GattComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        DeviceComponentImpl deviceComponentParam, BluetoothModule gattModule, BluetoothGatt gatt) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    deviceComponentImpl = deviceComponentParam;
                    initialize(gattModule, gatt);
                }

                /**
                 * The BluetoothGatt is wrapped first because the two transport layers and the
                 * device provider all take it.
                 */
                private void initialize(BluetoothModule gattModule, BluetoothGatt gatt) {
                    bluetoothGattProvider = InstanceFactory.create(gatt);
                    gattCharacteristicReaderProvider = DoubleCheck.provider(
                            GattClientFactory.create(gattModule, bluetoothGattProvider));
                    gattWriteQueueProvider = DoubleCheck.provider(GattSessionFactory.create(gattModule,
                            bluetoothGattProvider));
                    // Combines the multi- and single-characteristic transport layers built on the
                    // two statements above.
                    gattOperationExecutorProvider = DoubleCheck.provider(BleConnectionFactory.create(
                            gattModule, gattCharacteristicReaderProvider, gattWriteQueueProvider));
                    bluetoothDeviceProvider = DoubleCheck.provider(BluetoothDeviceProvider.create(gattModule,
                            bluetoothGattProvider));
                    firmwareUpdaterProvider = DoubleCheck.provider(ConnectionFactory.create(gattModule,
                            gattWriteQueueProvider));
                    batteryMonitorProvider = DoubleCheck.provider(CommandQueueFactory.create(gattModule));
                    // The BleDevice takes six providers across three graphs, including the device
                    // id from DeviceComponentImpl.
                    deviceSessionProvider = DoubleCheck.provider(DeviceSessionFactory.create(gattModule,
                            appComponent.contextProvider, deviceComponentImpl.deviceIdProvider, gattOperationExecutorProvider,
                            bluetoothDeviceProvider, firmwareUpdaterProvider, batteryMonitorProvider));
                }

                /**
                 * Sets the transport, the device session and the two transport layers, then calls
                 * checkRequiredCharacteristics, which therefore runs on a connection with all four
                 * fields already set.
                 */
                private ConnectionState injectGattConnection(ConnectionState connection) {
                    ConnectionStateHelper.setTransport(connection, gattOperationExecutorProvider.get());
                    ConnectionStateHelper.setConnection(connection, deviceSessionProvider.get());
                    ConnectionStateHelper.setGatt(connection,
                            gattCharacteristicReaderProvider.get());
                    ConnectionStateHelper.setWearableApi(connection, gattWriteQueueProvider.get());
                    ConnectionStateHelper.checkRequiredCharacteristics(connection);
                    return connection;
                }

                @Override
                public void inject(ConnectionState connection) {
                    injectGattConnection(connection);
                }
            }

            private static final class GattComponentFactory implements GattComponent.Factory {
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final DeviceComponentImpl deviceComponentImpl;

                private GattComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        DeviceComponentImpl deviceComponentParam) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    deviceComponentImpl = deviceComponentParam;
                }

                /**
                 * Checks the gatt, then creates a new BluetoothModule and a new GATT graph on
                 * every call.
                 */
                @Override
                public GattComponent create(BluetoothGatt gatt) {
                    Preconditions.checkNotNull(gatt);
                    return new GattComponentImpl(appComponent, serviceComponentImpl, deviceComponentImpl, new BluetoothModule(),
                            gatt);
                }
            }
        }

        private static final class DeviceComponentFactory implements SessionComponent.Factory {
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private DeviceComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
            }

            /**
             * Checks deviceId, then builds a new DeviceModule and device graph on every call.
             * Nothing here caches graphs by id, so two calls with the same id give separate
             * graphs.
             */
            @Override
            public SessionComponent create(String deviceId) {
                Preconditions.checkNotNull(deviceId);
                return new DeviceComponentImpl(appComponent, serviceComponentImpl, new DeviceModule(), deviceId);
            }
        }
    }

    private static final class ServiceComponentFactory implements ValtaLorServiceComponent.Factory {
        private final AppComponent3 appComponent;

        private ServiceComponentFactory(AppComponent3 appComponentParam) {
            appComponent = appComponentParam;
        }

        /**
         * Builds a new ServiceComponentImpl with a new AppModule on every call.
         */
        @Override
        public ValtaLorServiceComponent create() {
            return new ServiceComponentImpl(appComponent, new AppModule());
        }
    }

    /**
     * The only place in this file that constructs AppComponent3.
     */
    private static final class AppComponentFactory implements AppComponent.Factory {
        /**
         * Runs both arguments through Preconditions.checkNotNull, then builds a new CoreModule and
         * a new AppComponent3. Separate calls give graphs that share no cached objects.
         */
        @Override
        public AppComponent create3(Context context, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(stateObservable);
            return new AppComponent3(new CoreModule(), context, stateObservable);
        }
    }
}
