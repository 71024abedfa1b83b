package app.injection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import actions.ActionDispatcher;
import actions.ActionExecutor;

import application.PgApplication_MembersInjector;

import app.device4.BatteryMonitor;

import ble.BleEventTracker;
import ble.BleScanSettings;

import cloud.CertificateStore;
import cloud.CloudApiClient;
import app.di2.CloudClientFactory;
import cloud.CloudConnector;
import cloud.CloudEventSender;
import cloud.CloudHttpClient;
import cloud.CloudMessagePublisher;
import cloud.CloudPayloadSerializer;
import cloud.CloudProvisioningWorker;
import cloud.CloudProvisioningWorker_MembersInjector;
import cloud.CloudRetryPolicy;
import cloud.CloudServiceLauncher;
import cloud.CloudStatusProvider;
import cloud.CloudSyncManager;
import cloud.CloudTimeSyncWorker_MembersInjector;
import cloud.CloudTimeSynchronizer;
import cloud.PhotoReportUploadWorker_MembersInjector;
import app.cloud.PhotoReportUploader;
import cloud.PhotoUploadQueue;
import cloud.ProvisioningResponse;

import clouddetails.CloudDetailsFragment_MembersInjector;

import connection.DeviceConnection;
import connection.GattConnection;
import connection.GattConnection_MembersInjector;

import core.ActivityLauncher;
import core.AppLifecycleTracker;
import core.AppVersionReporter;
import core.ButtonHandler;
import core.ConfigurationFileReader;
import core.ConfigurationManager;
import core.ConfigurationStore;
import core.DeviceConnectionManager;
import core.DeviceEventFactory;
import core.DeviceEventReporter;
import core.DeviceHub;
import core.DeviceStatusReporter;
import core.DisplayController;
import core.DisplayTemplateManager;
import core.FeedbackSettings;
import core.FileStorage;
import core.FirmwareEventFactory;
import core.KeyboardBridge;
import core.LocationTagger;
import core.LostDeviceTracker;
import core.NetworkInfoProvider;
import core.PairingManager;
import core.PhotoFileStore;
import core.PowerStatusProvider;
import core.ProGloveService_MembersInjector;
import core.ScanEventReporter;
import core.SchedulerProvider;
import core.ScreenStateObserver;
import core.ServiceConnector;
import core.SettingsRepository;
import core.WakeLockManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.di.Preconditions;

import de.valtalor.api.receivers.StartPairingBroadcastReceiver;
import de.valtalor.connect.PgApplication;
import de.valtalor.connect.app.lostandfound.LostAndFoundFragment;
import de.valtalor.connect.app.main.fragments.CloudDetailsFragment;
import de.valtalor.connect.app.photo.PhotoReportFragment;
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

import device.DeviceSession;

import display.DisplayManager;
import display.DisplayRenderer;
import display.DisplayRendererProvider;
import display.DisplaySettings;
import display.DisplayTemplateStore;

import feedback.FeedbackController;
import feedback.FeedbackLedController;
import feedback.FeedbackManager;
import feedback.FeedbackQueue;
import feedback.FeedbackSoundPlayer;

import firmware.FirmwareUpdater;

import formatting.BarcodeFormatter;
import formatting.FormattingRuleSet;

import gateway.ClaimRequestSender;
import gateway.ClaimWorker;
import gateway.ClaimWorker_MembersInjector;
import gateway.GatewayClaimer;
import gateway.GatewayClock;
import gateway.GatewayHeartbeat;
import gateway.GatewayIdentity;
import gateway.GatewayInfoCollector;
import gateway.GatewayProvisioner;
import gateway.GatewayRegistry;
import gateway.GatewayUnclaimer;

import gatt.GattCharacteristicReader;
import gatt.GattOperationExecutor;
import gatt.GattWriteQueue;

import intents.DisplayIntentHandler;
import intents.IntentApiHandler;
import intents.IntentEventBroadcaster;
import intents.IntentSender;
import intents.ScanIntentHandler;
import intents.ScreenTemplateParser;
import intents.SetEventTagBroadcastReceiver_MembersInjector;

import javax.inject.Provider;

import keyboard.KeyboardLayoutStore;
import keyboard.KeyboardManager;
import keyboard.KeyboardStateHandler;

import logging.LogFileWriter;
import logging.LogManager;

import lostfound.LostAndFoundFragment_MembersInjector;
import lostfound.LostDeviceActivity;
import lostfound.LostDeviceActivity_MembersInjector;

import modules.AppModule;
import modules.AppModule_ProvideActivityLauncherFactory;
import modules.AppModule_ProvideAppLifecycleTrackerFactory;
import modules.AppModule_ProvideAppScopeFactory;
import modules.AppModule_ProvideCloudCredentialsStoreFactory;
import modules.AppModule_ProvideCloudEndpointsFactory;
import modules.AppModule_ProvideCloudEnvironmentRepositoryFactory;
import modules.AppModule_ProvideCloudEventSenderFactory;
import modules.AppModule_ProvideCloudStatusProviderFactory;
import modules.AppModule_ProvideConfigurationRepositoryFactory;
import modules.AppModule_ProvideConfigurationStoreFactory;
import modules.AppModule_ProvideConnectRepositoryFactory;
import modules.AppModule_ProvideDeviceHistoryRepositoryFactory;
import modules.AppModule_ProvideDeviceInfoProviderFactory;
import modules.AppModule_ProvideDisplaySettingsFactory;
import modules.AppModule_ProvideEventTrackerFactory;
import modules.AppModule_ProvideFileStorageFactory;
import modules.AppModule_ProvideGatewayRepositoryFactory;
import modules.AppModule_ProvideGatewayStatusRepositoryFactory;
import modules.AppModule_ProvideLogFileWriterFactory;
import modules.AppModule_ProvideLogManagerFactory;
import modules.AppModule_ProvideNetworkInfoProviderFactory;
import modules.AppModule_ProvideOrientationSettingsControllerFactory;
import modules.AppModule_ProvidePowerStatusProviderFactory;
import modules.AppModule_ProvideProfileRepositoryFactory;
import modules.AppModule_ProvideScanOptionsFactory;
import modules.AppModule_ProvideScanPreferencesFactory;
import modules.AppModule_ProvideSchedulerProviderFactory;
import modules.AppModule_ProvideSdkClientRegistryFactory;
import modules.AppModule_ProvideSdkPermissionCheckerFactory;
import modules.AppModule_ProvideServiceConnectorFactory;
import modules.AppModule_ProvideSettingsRepositoryFactory;
import modules.AppModule_ProvideTimeRepositoryFactory;
import modules.AppModule_ProvideUploadQueueRepositoryFactory;
import modules.ClaimModule;
import modules.ClaimModule_ProvideClaimRequestFactory;
import modules.ClaimModule_ProvideClaimRequestSenderFactory;
import modules.ClaimModule_ProvideCloudHttpClientFactory;
import modules.ClaimModule_ProvideProvisioningRequestFactory;
import app.di2.CloudModule;
import modules.CloudModule_ProvideCertificateStoreFactory;
import modules.CloudModule_ProvideCloudClientFactoryFactory;
import modules.CloudModule_ProvideGatewayClaimerFactory;
import modules.CloudModule_ProvideGatewayClockFactory;
import modules.CloudModule_ProvideGatewayHeartbeatFactory;
import modules.CloudModule_ProvideGatewayIdentityFactory;
import modules.CloudModule_ProvideGatewayInfoCollectorFactory;
import modules.CloudModule_ProvideGatewayProvisionerFactory;
import modules.CloudModule_ProvideGatewayRegistryFactory;
import modules.CloudModule_ProvideGatewayUnclaimerFactory;
import modules.CloudModule_ProvideMqttConnectionFactoryFactory;
import modules.CloudModule_ProvideProvisioningFileHandlerFactory;
import modules.CloudRequest;
import app.di2.DeviceModule;
import modules.DeviceModule_ProvideDeviceConnectionFactory;
import modules.GattModule;
import modules.GattModule_ProvideBatteryMonitorFactory;
import modules.GattModule_ProvideBluetoothDeviceFactory;
import modules.GattModule_ProvideDeviceSessionFactory;
import modules.GattModule_ProvideFirmwareUpdaterFactory;
import modules.GattModule_ProvideGattCharacteristicReaderFactory;
import modules.GattModule_ProvideGattOperationExecutorFactory;
import modules.GattModule_ProvideGattWriteQueueFactory;
import app.di2.ProvisioningModule;
import modules.ProvisioningModule_ProvideClaimRequestFactory;
import modules.ProvisioningModule_ProvideCloudApiClientFactory;
import modules.ProvisioningModule_ProvideCloudConnectorFactory;
import modules.ProvisioningModule_ProvideCloudHttpClientFactory;
import modules.ProvisioningModule_ProvideCloudMessagePublisherFactory;
import modules.ProvisioningModule_ProvideCloudPayloadSerializerFactory;
import modules.ProvisioningModule_ProvideCloudRetryPolicyFactory;
import modules.ProvisioningModule_ProvideCloudSyncManagerFactory;
import modules.ProvisioningModule_ProvideCloudTimeSynchronizerFactory;
import modules.ProvisioningModule_ProvidePhotoFileStoreFactory;
import modules.ProvisioningModule_ProvidePhotoReportStoreFactory;
import modules.ProvisioningModule_ProvidePhotoReportUploaderFactory;
import modules.ProvisioningModule_ProvidePhotoUploadQueueFactory;
import modules.ProvisioningModule_ProvideProvisioningRequestFactory;
import app.di2.ServiceModule;
import modules.ServiceModule_ProvideActionDispatcherFactory;
import modules.ServiceModule_ProvideActionExecutorFactory;
import modules.ServiceModule_ProvideAppVersionReporterFactory;
import modules.ServiceModule_ProvideBarcodeFormatterFactory;
import modules.ServiceModule_ProvideBleEventTrackerFactory;
import modules.ServiceModule_ProvideBleScanSettingsFactory;
import modules.ServiceModule_ProvideBluetoothAdapterProviderFactory;
import modules.ServiceModule_ProvideButtonHandlerFactory;
import modules.ServiceModule_ProvideClockProviderFactory;
import modules.ServiceModule_ProvideCloudConfigImporterFactory;
import modules.ServiceModule_ProvideCloudConfigLoaderFactory;
import modules.ServiceModule_ProvideCloudConfigProviderFactory;
import modules.ServiceModule_ProvideCloudJsonFormatterFactory;
import modules.ServiceModule_ProvideCloudServiceLauncherFactory;
import modules.ServiceModule_ProvideConfigurationFileReaderFactory;
import modules.ServiceModule_ProvideConfigurationImportHandlerFactory;
import modules.ServiceModule_ProvideConfigurationManagerFactory;
import modules.ServiceModule_ProvideConnectionEventTrackerFactory;
import modules.ServiceModule_ProvideConnectivityReporterFactory;
import modules.ServiceModule_ProvideDeviceConnectionManagerFactory;
import modules.ServiceModule_ProvideDeviceEventFactoriesFactory;
import modules.ServiceModule_ProvideDeviceEventReporterFactory;
import modules.ServiceModule_ProvideDeviceHubFactory;
import modules.ServiceModule_ProvideDeviceScannerFactory;
import modules.ServiceModule_ProvideDeviceStatusReporterFactory;
import modules.ServiceModule_ProvideDiagnosticsCollectorFactory;
import modules.ServiceModule_ProvideDisplayControllerFactory;
import modules.ServiceModule_ProvideDisplayIntentHandlerFactory;
import modules.ServiceModule_ProvideDisplayManagerFactory;
import modules.ServiceModule_ProvideDisplayRendererFactory;
import modules.ServiceModule_ProvideDisplayRendererProviderFactory;
import modules.ServiceModule_ProvideDisplayTemplateManagerFactory;
import modules.ServiceModule_ProvideDisplayTemplateStoreFactory;
import modules.ServiceModule_ProvideFeedbackControllerFactory;
import modules.ServiceModule_ProvideFeedbackLedControllerFactory;
import modules.ServiceModule_ProvideFeedbackManagerFactory;
import modules.ServiceModule_ProvideFeedbackQueueFactory;
import modules.ServiceModule_ProvideFeedbackSettingsFactory;
import modules.ServiceModule_ProvideFeedbackSoundPlayerFactory;
import modules.ServiceModule_ProvideFirmwareEventFactoryFactory;
import modules.ServiceModule_ProvideFormattingRuleSetFactory;
import modules.ServiceModule_ProvideFwSentryEventFactoryFactory;
import modules.ServiceModule_ProvideInputMethodProviderFactory;
import modules.ServiceModule_ProvideIntentApiHandlerFactory;
import modules.ServiceModule_ProvideIntentDispatcherFactory;
import modules.ServiceModule_ProvideIntentEventBroadcasterFactory;
import modules.ServiceModule_ProvideIntentSenderFactory;
import modules.ServiceModule_ProvideKeyboardBridgeFactory;
import modules.ServiceModule_ProvideKeyboardControllerFactory;
import modules.ServiceModule_ProvideKeyboardLayoutStoreFactory;
import modules.ServiceModule_ProvideKeyboardManagerFactory;
import modules.ServiceModule_ProvideKeyboardStateHandlerFactory;
import modules.ServiceModule_ProvideLocationProviderFactory;
import modules.ServiceModule_ProvideLocationTaggerFactory;
import modules.ServiceModule_ProvideLostDeviceTrackerFactory;
import modules.ServiceModule_ProvideNetworkStatusMonitorFactory;
import modules.ServiceModule_ProvideNotificationChannelSetupFactory;
import modules.ServiceModule_ProvidePackageInfoProviderFactory;
import modules.ServiceModule_ProvidePairingManagerFactory;
import modules.ServiceModule_ProvidePhotoReportSchedulerFactory;
import modules.ServiceModule_ProvideProConfigParserFactory;
import modules.ServiceModule_ProvideRuleEngineFactory;
import modules.ServiceModule_ProvideRuleMatcherFactory;
import modules.ServiceModule_ProvideScanDataTransformerFactory;
import modules.ServiceModule_ProvideScanEventReporterFactory;
import modules.ServiceModule_ProvideScanEventTrackerFactory;
import modules.ServiceModule_ProvideScanIntentHandlerFactory;
import modules.ServiceModule_ProvideScanProcessorFactory;
import modules.ServiceModule_ProvideScreenStateObserverFactory;
import modules.ServiceModule_ProvideScreenTemplateDataHandlerFactory;
import modules.ServiceModule_ProvideScreenTemplateParserFactory;
import modules.ServiceModule_ProvideServiceNotificationManagerFactory;
import modules.ServiceModule_ProvideSoundPlayerFactory;
import modules.ServiceModule_ProvideStorageStatusMonitorFactory;
import modules.ServiceModule_ProvideStringResolverFactory;
import modules.ServiceModule_ProvideVibrationProviderFactory;
import modules.ServiceModule_ProvideWakeLockManagerFactory;
import modules.ServiceModule_ProvideWorkflowEngineFactory;

import monitoring.ConnectivityReporter;
import monitoring.DiagnosticsCollector;
import monitoring.IntentDispatcher;
import monitoring.NetworkStatusMonitor;
import monitoring.StorageStatusMonitor;

import network.CloudConfigImporter;
import network.CloudConfigLoader;
import network.CloudConfigProvider;
import network.CloudEndpoints;
import network.MqttConnectionFactory;

import notification.NotificationChannelSetup;
import notification.ServiceNotificationManager;

import onboarding.OnboardingActivity;
import onboarding.OnboardingActivity_MembersInjector;

import orientation.OrientationSettingsController;
import orientation.OrientationSettingsFragment_MembersInjector;

import pairing.StartPairingBroadcastReceiver_MembersInjector;

import photoreport.PhotoReportStore;

import photos.PhotoReportFragment_MembersInjector;
import photos.PhotoReportScheduler;

import platform.BluetoothAdapterProvider;
import platform.ClockProvider;
import platform.DeviceInfoProvider;
import platform.InputMethodProvider;
import platform.LocationProvider;
import platform.PackageInfoProvider;
import platform.StringResolver;
import platform.VibrationProvider;

import repositories.CloudCredentialsStore;
import repositories.CloudEnvironmentRepository;
import repositories.ConfigurationRepository;
import repositories.ConnectRepository;
import repositories.DeviceHistoryRepository;
import repositories.GatewayRepository;
import repositories.GatewayStatusRepository;
import app.profiles.ProfileRepository;
import repositories.TimeRepository;
import repositories.UploadQueueRepository;

import rules.RuleEngine;
import rules.RuleMatcher;

import scandata.ScanDataTransformer;
import scandata.ScanPreferences;
import scandata.ScanProcessor;

import scanning.DeviceScanner;

import screens.AboutActivity;
import screens.AboutActivity_MembersInjector;
import screens.ConfigurationActivity;
import screens.ConfigurationActivity_MembersInjector;
import screens.ConnectActivity;
import screens.ConnectActivity_MembersInjector;
import screens.DeviceInfoActivity;
import screens.DeviceInfoActivity_MembersInjector;
import screens.DisplayActivity;
import screens.DisplayActivity_MembersInjector;
import screens.HelpActivity;
import screens.HelpActivity_MembersInjector;
import screens.LostDeviceListActivity;
import screens.LostDeviceListActivity_MembersInjector;
import screens.MainActivity;
import screens.MainActivity_MembersInjector;
import screens.ScanActivity;
import screens.ScanActivity_MembersInjector;
import screens.SdkClientsActivity;
import screens.SdkClientsActivity_MembersInjector;
import screens.SettingsActivity;
import screens.SettingsActivity_MembersInjector;

import sdk.SdkClientRegistry;
import sdk.SdkPermissionChecker;
import sdk.SdkService_MembersInjector;

import session.CloudSession;

import sound.SoundPlayer;

import tracking.ConnectionEventTracker;
import tracking.EventTracker;
import tracking.ScanEventTracker;

import workflow.WorkflowEngine;

/**
 * Dagger component that wires the application graph and its subcomponents.
 */
public final class AppComponent3 implements AppComponent {
    private Provider<CloudEnvironmentRepository> cloudEnvironmentRepositoryProvider;
    private Provider<DisplaySettings> displaySettingsProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<ConfigurationStore> configurationStoreProvider;
    private Provider<GatewayRepository> gatewayRepositoryProvider;
    private Provider<PowerStatusProvider> powerStatusProviderProvider;
    private Provider<NetworkInfoProvider> networkInfoProviderProvider;
    private Provider<CloudEndpoints> cloudEndpointsProvider;
    private Provider<TimeRepository> timeRepositoryProvider;
    private Provider<GatewayStatusRepository> gatewayStatusRepositoryProvider;
    private Provider<UploadQueueRepository> uploadQueueRepositoryProvider;
    private Provider<SchedulerProvider> schedulerProviderProvider;
    private Provider<Context> contextProvider;
    private Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
    private Provider<ServiceConnector> serviceConnectorProvider;
    private Provider<CloudCredentialsStore> cloudCredentialsStoreProvider;
    private Provider<ConnectRepository> connectRepositoryProvider;
    private Provider<DeviceHistoryRepository> deviceHistoryRepositoryProvider;
    private Provider<ConfigurationRepository> configurationRepositoryProvider;
    private Provider<FileStorage> fileStorageProvider;
    private Provider<SdkPermissionChecker> sdkPermissionCheckerProvider;
    private Provider<SdkClientRegistry> sdkClientRegistryProvider;
    private Provider<OrientationSettingsController> orientationSettingsControllerProvider;
    private Provider<CloudEventSender> cloudEventSenderProvider;
    private Provider<CloudStatusProvider> cloudStatusProviderProvider;
    private Provider<ScanPreferences> scanPreferencesProvider;
    private Provider<io.reactivex.rxjava3.subjects.Subject<Boolean>> stateObservableProvider;
    private Provider<DeviceInfoProvider> deviceInfoProviderProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<LogFileWriter> logFileWriterProvider;
    private Provider<LogManager> logManagerProvider;
    private Provider<ActivityLauncher> activityLauncherProvider;
    /**
     * Self-reference handed to the subcomponents and factories so that they read this graph's
     * provider fields.
     */
    private final AppComponent3 appComponent = this;
    private final AppModule appModule;
    /**
     * Kept next to contextProvider because DeviceComponentImpl.deviceConnection passes the Context
     * to its module directly.
     */
    private final Context context;

    /**
     * Module and context are stored before initialize runs. The constructor builds providers only,
     * not the objects they supply.
     */
    private AppComponent3(AppModule appModuleParam, Context contextParam, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
        appModule = appModuleParam;
        context = contextParam;
        initialize(appModuleParam, contextParam, stateObservable);
    }

    /**
     * Each create(...) call receives the provider objects themselves. Any field that has not been
     * assigned yet would be passed as null, so every provider must be assigned above the first
     * line that hands it on. For example, settingsRepositoryProvider must come after
     * schedulerProviderProvider, contextProvider and appScopeProvider. No get() runs here, so
     * constructing the component builds no dependency; objects are first created when something is
     * injected.
     */
    private void initialize(AppModule appModuleParam, Context contextParam, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
        schedulerProviderProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(appModuleParam));
        // Always returns the Context given to the factory. Every graph below reads this same
        // provider.
        contextProvider = InstanceFactory.create(contextParam);
        // Unscoped: each get() calls the module again, and nothing is cached at this level.
        appScopeProvider = AppModule_ProvideAppScopeFactory.create(appModuleParam);
        settingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSettingsRepositoryFactory.create(appModuleParam,
                schedulerProviderProvider, contextProvider, appScopeProvider));
        appLifecycleTrackerProvider = DoubleCheck.provider(AppModule_ProvideAppLifecycleTrackerFactory.create(appModuleParam));
        serviceConnectorProvider = DoubleCheck.provider(AppModule_ProvideServiceConnectorFactory.create(appModuleParam, contextProvider));
        cloudCredentialsStoreProvider = DoubleCheck.provider(AppModule_ProvideCloudCredentialsStoreFactory.create(appModuleParam));
        connectRepositoryProvider = DoubleCheck.provider(AppModule_ProvideConnectRepositoryFactory.create(appModuleParam,
                contextProvider, cloudCredentialsStoreProvider));
        deviceHistoryRepositoryProvider = DoubleCheck.provider(AppModule_ProvideDeviceHistoryRepositoryFactory.create(appModuleParam,
                contextProvider));
        configurationRepositoryProvider = DoubleCheck.provider(AppModule_ProvideConfigurationRepositoryFactory.create(appModuleParam,
                settingsRepositoryProvider, deviceHistoryRepositoryProvider));
        // Not wrapped in DoubleCheck. SdkClientRegistry, DisplayManager,
        // ConfigurationImportHandler, DisplayTemplateManager, CloudConfigLoader,
        // ProvisioningFileHandler and GatewayProvisioner each get the result of their own module
        // call. Whether they share one FileStorage depends only on AppModule.
        fileStorageProvider = AppModule_ProvideFileStorageFactory.create(appModuleParam, contextProvider, schedulerProviderProvider);
        sdkPermissionCheckerProvider = AppModule_ProvideSdkPermissionCheckerFactory.create(appModuleParam);
        // Cached at app level. The SDK service, the ValtaLorService graph and the DeviceInfo and
        // SdkClients activities all receive this one registry.
        sdkClientRegistryProvider = DoubleCheck.provider(AppModule_ProvideSdkClientRegistryFactory.create(appModuleParam,
                contextProvider, fileStorageProvider, sdkPermissionCheckerProvider));
        orientationSettingsControllerProvider = DoubleCheck.provider(
                AppModule_ProvideOrientationSettingsControllerFactory.create(appModuleParam, serviceConnectorProvider));
        cloudEventSenderProvider = DoubleCheck.provider(AppModule_ProvideCloudEventSenderFactory.create(appModuleParam,
                settingsRepositoryProvider));
        cloudStatusProviderProvider = DoubleCheck.provider(AppModule_ProvideCloudStatusProviderFactory.create(appModuleParam));
        // Unscoped. injectScanActivity calls the module directly instead of this provider, so the
        // activity and EventTracker never get their value from the same call.
        scanPreferencesProvider = AppModule_ProvideScanPreferencesFactory.create(appModuleParam);
        // Always returns the observable given to the factory. EventTracker is its only consumer
        // here.
        stateObservableProvider = InstanceFactory.create(stateObservable);
        deviceInfoProviderProvider = AppModule_ProvideDeviceInfoProviderFactory.create(appModuleParam);
        // Cached, and passed into nearly every service, cloud and provisioning factory below. All
        // trackers and reporters therefore write through one EventTracker.
        eventTrackerProvider = DoubleCheck.provider(AppModule_ProvideEventTrackerFactory.create(appModuleParam, contextProvider,
                scanPreferencesProvider, schedulerProviderProvider, stateObservableProvider, deviceInfoProviderProvider));
        logFileWriterProvider = DoubleCheck.provider(AppModule_ProvideLogFileWriterFactory.create(appModuleParam));
        logManagerProvider = DoubleCheck.provider(AppModule_ProvideLogManagerFactory.create(appModuleParam,
                schedulerProviderProvider, logFileWriterProvider));
        activityLauncherProvider = DoubleCheck.provider(AppModule_ProvideActivityLauncherFactory.create(appModuleParam));
        cloudEnvironmentRepositoryProvider = DoubleCheck.provider(
                AppModule_ProvideCloudEnvironmentRepositoryFactory.create(appModuleParam));
        // Unscoped. DisplayController uses this provider, while injectDisplayActivity calls the
        // module directly. Every get() and every activity injection is a separate module call.
        displaySettingsProvider = AppModule_ProvideDisplaySettingsFactory.create(appModuleParam);
        profileRepositoryProvider = DoubleCheck.provider(AppModule_ProvideProfileRepositoryFactory.create(appModuleParam));
        configurationStoreProvider = DoubleCheck.provider(AppModule_ProvideConfigurationStoreFactory.create(appModuleParam,
                contextProvider, settingsRepositoryProvider, profileRepositoryProvider));
        gatewayRepositoryProvider = DoubleCheck.provider(AppModule_ProvideGatewayRepositoryFactory.create(appModuleParam));
        powerStatusProviderProvider = DoubleCheck.provider(AppModule_ProvidePowerStatusProviderFactory.create(appModuleParam,
                contextProvider));
        networkInfoProviderProvider = DoubleCheck.provider(AppModule_ProvideNetworkInfoProviderFactory.create(appModuleParam,
                contextProvider));
        cloudEndpointsProvider = DoubleCheck.provider(AppModule_ProvideCloudEndpointsFactory.create(appModuleParam));
        timeRepositoryProvider = DoubleCheck.provider(AppModule_ProvideTimeRepositoryFactory.create(appModuleParam));
        gatewayStatusRepositoryProvider = DoubleCheck.provider(AppModule_ProvideGatewayStatusRepositoryFactory.create(appModuleParam,
                gatewayRepositoryProvider, timeRepositoryProvider));
        uploadQueueRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUploadQueueRepositoryFactory.create(appModuleParam));
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
        OnboardingActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        OnboardingActivity_MembersInjector.injectDeviceHistoryRepository(activity, deviceHistoryRepositoryProvider.get());
        return activity;
    }

    private ConnectActivity injectConnectActivity(ConnectActivity activity) {
        ConnectActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        ConnectActivity_MembersInjector.injectConnectRepository(activity, connectRepositoryProvider.get());
        return activity;
    }

    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity activity) {
        DeviceInfoActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        DeviceInfoActivity_MembersInjector.injectSdkClientRegistry(activity, sdkClientRegistryProvider.get());
        return activity;
    }

    private DisplayActivity injectDisplayActivity(DisplayActivity activity) {
        DisplayActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        // A direct module call with no caching. Every DisplayActivity injection produces a new
        // call, just as displaySettingsProvider.get() would.
        DisplayActivity_MembersInjector.injectDisplaySettings(activity, AppModule_ProvideDisplaySettingsFactory.provideDisplaySettings(appModule));
        return activity;
    }

    private LostDeviceActivity injectLostDeviceActivity(LostDeviceActivity activity) {
        LostDeviceActivity_MembersInjector.injectLogManager(activity, logManagerProvider.get());
        LostDeviceActivity_MembersInjector.injectSchedulerProvider(activity, schedulerProviderProvider.get());
        LostDeviceActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        LostDeviceActivity_MembersInjector.injectActivityLauncher(activity, activityLauncherProvider.get());
        return activity;
    }

    private SdkClientsActivity injectSdkClientsActivity(SdkClientsActivity activity) {
        SdkClientsActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        SdkClientsActivity_MembersInjector.injectSdkClientRegistry(activity, sdkClientRegistryProvider.get());
        return activity;
    }

    private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity activity) {
        ConfigurationActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        ConfigurationActivity_MembersInjector.injectConfigurationRepository(activity, configurationRepositoryProvider.get());
        return activity;
    }

    /**
     * The application receives the same cached SettingsRepository and AppLifecycleTracker that
     * ValtaLorService later gets through appComponent.
     */
    private PgApplication injectPgApplication(PgApplication application) {
        PgApplication_MembersInjector.injectSettingsRepository(application, settingsRepositoryProvider.get());
        PgApplication_MembersInjector.injectAppLifecycleTracker(application, appLifecycleTrackerProvider.get());
        return application;
    }

    private PhotoReportFragment injectPhotoReportFragment(PhotoReportFragment fragment) {
        PhotoReportFragment_MembersInjector.injectServiceConnector(fragment, serviceConnectorProvider.get());
        PhotoReportFragment_MembersInjector.injectSettingsRepository(fragment, settingsRepositoryProvider.get());
        PhotoReportFragment_MembersInjector.injectCloudStatusProvider(fragment, cloudStatusProviderProvider.get());
        PhotoReportFragment_MembersInjector.injectEventTracker(fragment, eventTrackerProvider.get());
        return fragment;
    }

    private ScanActivity injectScanActivity(ScanActivity activity) {
        ScanActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        ScanActivity_MembersInjector.injectScanPreferences(activity, AppModule_ProvideScanPreferencesFactory.provideScanPreferences(appModule));
        // Scan options have no provider field. This direct call is the only place they are
        // supplied in this component, once per injected activity.
        ScanActivity_MembersInjector.injectScanOptions(activity, AppModule_ProvideScanOptionsFactory.provideScanOptions(appModule));
        return activity;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        SettingsActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        SettingsActivity_MembersInjector.injectSettingsRepository(activity, settingsRepositoryProvider.get());
        return activity;
    }

    /**
     * Each factory().create(...) builds an independent graph with its own DoubleCheck caches. Two
     * components never share a SettingsRepository, EventTracker or any other cached instance, so
     * the application must keep a single component.
     */
    public static AppComponent.Factory factory() {
        return new AppComponentFactory();
    }

    /**
     * CloudDetailsFragment, SetEventTagBroadcastReceiver, the feedback controller, the scan
     * processor and the cloud connector all receive this one cached CloudEventSender.
     */
    private CloudDetailsFragment injectCloudDetailsFragment(CloudDetailsFragment fragment) {
        CloudDetailsFragment_MembersInjector.injectCloudEventSender(fragment, cloudEventSenderProvider.get());
        return fragment;
    }

    private AboutActivity injectAboutActivity(AboutActivity activity) {
        AboutActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        return activity;
    }

    private HelpActivity injectHelpActivity(HelpActivity activity) {
        HelpActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        return activity;
    }

    /**
     * Onboarding, LostAndFound, LostDeviceList, PairingManager and LostDeviceTracker all share
     * this one cached DeviceHistoryRepository.
     */
    private LostAndFoundFragment injectLostAndFoundFragment(LostAndFoundFragment fragment) {
        LostAndFoundFragment_MembersInjector.injectDeviceHistoryRepository(fragment, deviceHistoryRepositoryProvider.get());
        return fragment;
    }

    private OrientationSettingsFragment injectOrientationSettingsFragment(OrientationSettingsFragment fragment) {
        OrientationSettingsFragment_MembersInjector.injectOrientationSettingsController(fragment,
                orientationSettingsControllerProvider.get());
        return fragment;
    }

    private LostDeviceListActivity injectLostDeviceListActivity(LostDeviceListActivity activity) {
        LostDeviceListActivity_MembersInjector.injectDeviceHistoryRepository(activity, deviceHistoryRepositoryProvider.get());
        return activity;
    }

    private MainActivity injectMainActivity(MainActivity activity) {
        MainActivity_MembersInjector.injectServiceConnector(activity, serviceConnectorProvider.get());
        return activity;
    }

    private SetEventTagBroadcastReceiver injectSetEventTagBroadcastReceiver(SetEventTagBroadcastReceiver receiver) {
        SetEventTagBroadcastReceiver_MembersInjector.injectCloudEventSender(receiver, cloudEventSenderProvider.get());
        return receiver;
    }

    private StartPairingBroadcastReceiver injectStartPairingBroadcastReceiver(StartPairingBroadcastReceiver receiver) {
        StartPairingBroadcastReceiver_MembersInjector.injectServiceConnector(receiver, serviceConnectorProvider.get());
        return receiver;
    }

    @Override
    public void inject(HelpActivity activity) {
        injectHelpActivity(activity);
    }

    @Override
    public void inject(SdkClientsActivity activity) {
        injectSdkClientsActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(LostDeviceActivity activity) {
        injectLostDeviceActivity(activity);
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
     * Returns a new SdkServiceComponentImpl on every call. It holds no providers of its own, so
     * every instance injects the same app-level registry and connector.
     */
    @Override
    public SdkServiceComponent sdkServiceComponent() {
        return new SdkServiceComponentImpl(appComponent);
    }

    @Override
    public void inject(OnboardingActivity activity) {
        injectOnboardingActivity(activity);
    }

    @Override
    public void inject(StartPairingBroadcastReceiver receiver) {
        injectStartPairingBroadcastReceiver(receiver);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(ScanActivity activity) {
        injectScanActivity(activity);
    }

    @Override
    public void inject(ConfigurationActivity activity) {
        injectConfigurationActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
        injectAboutActivity(activity);
    }

    @Override
    public void inject(CloudDetailsFragment fragment) {
        injectCloudDetailsFragment(fragment);
    }

    /**
     * Each create() on the returned factory builds a new ServiceComponentImpl with its own cache.
     * Creating two gives, for example, two DeviceConnectionManager and two DeviceHub instances but
     * still one SettingsRepository, because app-level providers are shared.
     */
    @Override
    public ServiceComponent.Factory serviceComponentFactory() {
        return new ServiceComponentFactory(appComponent);
    }

    @Override
    public void inject(LostAndFoundFragment fragment) {
        injectLostAndFoundFragment(fragment);
    }

    @Override
    public void inject(DisplayActivity activity) {
        injectDisplayActivity(activity);
    }

    @Override
    public void inject(LostDeviceListActivity activity) {
        injectLostDeviceListActivity(activity);
    }

    @Override
    public void inject(PhotoReportFragment fragment) {
        injectPhotoReportFragment(fragment);
    }

    @Override
    public void inject(DeviceInfoActivity activity) {
        injectDeviceInfoActivity(activity);
    }

    @Override
    public void inject(ConnectActivity activity) {
        injectConnectActivity(activity);
    }

    @Override
    public void inject(PgApplication application) {
        injectPgApplication(application);
    }

    /**
     * Subgraph for SdkService. It only forwards app-level cached instances, so injecting several
     * services gives them identical objects.
     */
    private static final class SdkServiceComponentImpl implements SdkServiceComponent {
        private final SdkServiceComponentImpl sdkServiceComponentImpl = this;
        private final AppComponent3 appComponent;

        private SdkServiceComponentImpl(AppComponent3 appComponentParam) {
            appComponent = appComponentParam;
        }

        private SdkService injectSdkService(SdkService service) {
            SdkService_MembersInjector.injectSdkClientRegistry(service, appComponent.sdkClientRegistryProvider.get());
            SdkService_MembersInjector.injectServiceConnector(service, appComponent.serviceConnectorProvider.get());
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
    private static final class ServiceComponentImpl implements ServiceComponent {
        private Provider<ButtonHandler> buttonHandlerProvider;
        private Provider<CloudConfigProvider> cloudConfigProviderProvider;
        private Provider<LostDeviceTracker> lostDeviceTrackerProvider;
        private Provider<ICloudJsonFormatter> cloudJsonFormatterProvider;
        private Provider<SoundPlayer> soundPlayerProvider;
        private Provider<CloudConfigLoader> cloudConfigLoaderProvider;
        private Provider<FeedbackSettings> feedbackSettingsProvider;
        private Provider<CloudConfigImporter> cloudConfigImporterProvider;
        private Provider<FeedbackController> feedbackControllerProvider;
        private Provider<FeedbackQueue> feedbackQueueProvider;
        private Provider<FeedbackSoundPlayer> feedbackSoundPlayerProvider;
        private Provider<FeedbackLedController> feedbackLedControllerProvider;
        private Provider<FeedbackManager> feedbackManagerProvider;
        private Provider<CloudComponent.Factory> cloudComponentFactoryProvider;
        private Provider<CloudServiceLauncher> cloudServiceLauncherProvider;
        private Provider<IntentDispatcher> intentDispatcherProvider;
        private Provider<LocationProvider> locationProviderProvider;
        private Provider<LocationTagger> locationTaggerProvider;
        private Provider<ScanEventReporter> scanEventReporterProvider;
        private Provider<PhotoReportScheduler> photoReportSchedulerProvider;
        private Provider<ScreenStateObserver> screenStateObserverProvider;
        private Provider<ClockProvider> clockProviderProvider;
        private Provider<WorkflowEngine> workflowEngineProvider;
        private Provider<StringResolver> stringResolverProvider;
        private Provider<DisplayTemplateManager> displayTemplateManagerProvider;
        private Provider<DeviceHub> deviceHubProvider;
        private Provider<NotificationChannelSetup> notificationChannelSetupProvider;
        private Provider<VibrationProvider> vibrationProviderProvider;
        private Provider<ServiceNotificationManager> serviceNotificationManagerProvider;
        private Provider<IntentSender> intentSenderProvider;
        private Provider<IntentEventBroadcaster> intentEventBroadcasterProvider;
        private Provider<ScanDataTransformer> scanDataTransformerProvider;
        private Provider<BluetoothAdapterProvider> bluetoothAdapterProviderProvider;
        private Provider<BarcodeFormatter> barcodeFormatterProvider;
        private Provider<BleScanSettings> bleScanSettingsProvider;
        private Provider<RuleMatcher> ruleMatcherProvider;
        private Provider<DeviceScanner> deviceScannerProvider;
        private Provider<FormattingRuleSet> formattingRuleSetProvider;
        private Provider<DeviceComponent.Factory> deviceComponentFactoryProvider;
        private Provider<RuleEngine> ruleEngineProvider;
        private Provider<DeviceConnectionManager> deviceConnectionManagerProvider;
        private Provider<ActionExecutor> actionExecutorProvider;
        private Provider<BleEventTracker> bleEventTrackerProvider;
        private Provider<ActionDispatcher> actionDispatcherProvider;
        private Provider<PairingManager> pairingManagerProvider;
        private Provider<ScanProcessor> scanProcessorProvider;
        private Provider<DisplayTemplateStore> displayTemplateStoreProvider;
        private Provider<DeviceStatusReporter> deviceStatusReporterProvider;
        private Provider<DisplayManager> displayManagerProvider;
        private Provider<ScreenTemplateDataHandler> screenTemplateDataHandlerProvider;
        private Provider<DisplayRenderer> displayRendererProvider;
        private Provider<ScreenTemplateParser> screenTemplateParserProvider;
        private Provider<DisplayRendererProvider> displayRendererProviderProvider;
        private Provider<DisplayIntentHandler> displayIntentHandlerProvider;
        private Provider<ConnectionEventTracker> connectionEventTrackerProvider;
        private Provider<ScanIntentHandler> scanIntentHandlerProvider;
        private Provider<ScanEventTracker> scanEventTrackerProvider;
        private Provider<IntentApiHandler> intentApiHandlerProvider;
        private Provider<DisplayController> displayControllerProvider;
        private Provider<WakeLockManager> wakeLockManagerProvider;
        private Provider<IProConfigParser> proConfigParserProvider;
        private Provider<IFwSentryEventFactory> fwSentryEventFactoryProvider;
        private Provider<ConfigurationFileReader> configurationFileReaderProvider;
        private Provider<FirmwareEventFactory> firmwareEventFactoryProvider;
        private Provider<IConfigurationImportHandler> configurationImportHandlerProvider;
        private Provider<DeviceEventFactory[]> deviceEventFactoriesProvider;
        private Provider<ConfigurationManager> configurationManagerProvider;
        private Provider<DeviceEventReporter> deviceEventReporterProvider;
        private Provider<IKeyboardController> keyboardControllerProvider;
        private Provider<PackageInfoProvider> packageInfoProviderProvider;
        private Provider<KeyboardBridge> keyboardBridgeProvider;
        private Provider<AppVersionReporter> appVersionReporterProvider;
        private Provider<KeyboardStateHandler> keyboardStateHandlerProvider;
        private Provider<NetworkStatusMonitor> networkStatusMonitorProvider;
        private Provider<InputMethodProvider> inputMethodProviderProvider;
        private Provider<StorageStatusMonitor> storageStatusMonitorProvider;
        private Provider<KeyboardLayoutStore> keyboardLayoutStoreProvider;
        private Provider<DiagnosticsCollector> diagnosticsCollectorProvider;
        private Provider<KeyboardManager> keyboardManagerProvider;
        private Provider<ConnectivityReporter> connectivityReporterProvider;
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponent3 appComponent;

        private ServiceComponentImpl(AppComponent3 appComponentParam, ServiceModule serviceModule) {
            appComponent = appComponentParam;
            initialize(serviceModule);
        }

        /**
         * The same ordering rule as the app-level initialize applies. A provider must be assigned
         * before any later create(...) that takes it. deviceConnectionManagerProvider is passed to
         * many later factories, so it sits near the top. Fields read by cloud, claim,
         * provisioning, device and gatt components may sit anywhere in this method, because those
         * components can only be made after this constructor has returned.
         */
        private void initialize(ServiceModule serviceModule) {
            bluetoothAdapterProviderProvider = DoubleCheck.provider(
                    ServiceModule_ProvideBluetoothAdapterProviderFactory.create(serviceModule, appComponent.contextProvider));
            bleScanSettingsProvider = DoubleCheck.provider(ServiceModule_ProvideBleScanSettingsFactory.create(serviceModule));
            deviceScannerProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceScannerFactory.create(serviceModule,
                    appComponent.contextProvider, bluetoothAdapterProviderProvider, bleScanSettingsProvider));
            // Not wrapped in DoubleCheck, so every get() allocates a new DeviceComponentFactory.
            // Each one holds only this graph's appComponent and this ServiceComponentImpl. Device
            // components made through any of them therefore read the same service-level providers.
            deviceComponentFactoryProvider = new Provider<DeviceComponent.Factory>() {
                @Override
                public DeviceComponent.Factory get() {
                    return new DeviceComponentFactory(appComponent, serviceComponentImpl);
                }
            };
            // Receives the factory provider, not a DeviceComponent. Device components are made
            // later, one per device id, when the manager asks for them.
            deviceConnectionManagerProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceConnectionManagerFactory.create(
                    serviceModule, deviceScannerProvider, deviceComponentFactoryProvider));
            bleEventTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideBleEventTrackerFactory.create(serviceModule,
                    appComponent.eventTrackerProvider));
            pairingManagerProvider = DoubleCheck.provider(ServiceModule_ProvidePairingManagerFactory.create(serviceModule,
                    deviceConnectionManagerProvider, bleEventTrackerProvider, appComponent.deviceHistoryRepositoryProvider));
            displayTemplateStoreProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayTemplateStoreFactory.create(serviceModule,
                    appComponent.cloudEnvironmentRepositoryProvider));
            displayManagerProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayManagerFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.fileStorageProvider, displayTemplateStoreProvider,
                    appComponent.schedulerProviderProvider));
            displayRendererProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayRendererFactory.create(serviceModule,
                    appComponent.contextProvider, deviceConnectionManagerProvider));
            displayRendererProviderProvider = DoubleCheck.provider(
                    ServiceModule_ProvideDisplayRendererProviderFactory.create(serviceModule, displayRendererProvider));
            connectionEventTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideConnectionEventTrackerFactory.create(
                    serviceModule, appComponent.eventTrackerProvider));
            scanEventTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideScanEventTrackerFactory.create(serviceModule,
                    appComponent.eventTrackerProvider));
            displayControllerProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayControllerFactory.create(serviceModule,
                    deviceConnectionManagerProvider, displayManagerProvider, appComponent.displaySettingsProvider,
                    displayRendererProviderProvider, connectionEventTrackerProvider, scanEventTrackerProvider,
                    appComponent.schedulerProviderProvider));
            proConfigParserProvider = DoubleCheck.provider(ServiceModule_ProvideProConfigParserFactory.create(serviceModule));
            configurationFileReaderProvider = DoubleCheck.provider(ServiceModule_ProvideConfigurationFileReaderFactory.create(
                    serviceModule, appComponent.contextProvider));
            configurationImportHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideConfigurationImportHandlerFactory.create(
                    serviceModule, appComponent.contextProvider, appComponent.eventTrackerProvider, proConfigParserProvider,
                    appComponent.fileStorageProvider, configurationFileReaderProvider, appComponent.configurationStoreProvider));
            configurationManagerProvider = DoubleCheck.provider(ServiceModule_ProvideConfigurationManagerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, appComponent.eventTrackerProvider,
                    appComponent.schedulerProviderProvider, configurationImportHandlerProvider));
            keyboardControllerProvider = DoubleCheck.provider(ServiceModule_ProvideKeyboardControllerFactory.create(serviceModule,
                    appComponent.contextProvider));
            keyboardBridgeProvider = DoubleCheck.provider(ServiceModule_ProvideKeyboardBridgeFactory.create(serviceModule,
                    keyboardControllerProvider));
            keyboardStateHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideKeyboardStateHandlerFactory.create(
                    serviceModule, keyboardBridgeProvider));
            inputMethodProviderProvider = DoubleCheck.provider(ServiceModule_ProvideInputMethodProviderFactory.create(serviceModule));
            keyboardLayoutStoreProvider = DoubleCheck.provider(ServiceModule_ProvideKeyboardLayoutStoreFactory.create(serviceModule,
                    appComponent.contextProvider, inputMethodProviderProvider));
            keyboardManagerProvider = DoubleCheck.provider(ServiceModule_ProvideKeyboardManagerFactory.create(serviceModule,
                    keyboardStateHandlerProvider, keyboardLayoutStoreProvider, appComponent.eventTrackerProvider,
                    appComponent.schedulerProviderProvider));
            buttonHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideButtonHandlerFactory.create(serviceModule,
                    deviceConnectionManagerProvider, appComponent.schedulerProviderProvider, appComponent.settingsRepositoryProvider));
            lostDeviceTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideLostDeviceTrackerFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.deviceHistoryRepositoryProvider));
            soundPlayerProvider = DoubleCheck.provider(ServiceModule_ProvideSoundPlayerFactory.create(serviceModule,
                    appComponent.contextProvider));
            // Cached for the service graph. The feedback classes, the workflow engine, the scan
            // processor and the sentry factory use it. Through serviceComponentImpl, so do the
            // gateway info collector, the cloud connector and the sync manager, so all of them see
            // one FeedbackSettings.
            feedbackSettingsProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackSettingsFactory.create(serviceModule,
                    appComponent.settingsRepositoryProvider));
            feedbackControllerProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackControllerFactory.create(serviceModule,
                    deviceConnectionManagerProvider, appComponent.sdkClientRegistryProvider, soundPlayerProvider,
                    feedbackSettingsProvider, appComponent.contextProvider, appComponent.cloudEventSenderProvider));
            feedbackQueueProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackQueueFactory.create(serviceModule));
            feedbackSoundPlayerProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackSoundPlayerFactory.create(serviceModule,
                    deviceConnectionManagerProvider, feedbackSettingsProvider, appComponent.sdkClientRegistryProvider));
            feedbackLedControllerProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackLedControllerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, feedbackSettingsProvider));
            feedbackManagerProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackManagerFactory.create(serviceModule,
                    feedbackControllerProvider, feedbackQueueProvider, feedbackSoundPlayerProvider, feedbackLedControllerProvider,
                    deviceConnectionManagerProvider, feedbackSettingsProvider));
            // Uncached, like deviceComponentFactoryProvider. Every CloudComponent built through
            // any of these factories gets its own GatewayIdentity, GatewayRegistry,
            // GatewayClaimer, GatewayProvisioner and MQTT connection factory. They share only the
            // app and service providers.
            cloudComponentFactoryProvider = new Provider<CloudComponent.Factory>() {
                @Override
                public CloudComponent.Factory get() {
                    return new CloudComponentFactory(appComponent, serviceComponentImpl);
                }
            };
            cloudServiceLauncherProvider = DoubleCheck.provider(ServiceModule_ProvideCloudServiceLauncherFactory.create(
                    serviceModule, cloudComponentFactoryProvider, appComponent.schedulerProviderProvider,
                    appComponent.contextProvider));
            intentDispatcherProvider = DoubleCheck.provider(ServiceModule_ProvideIntentDispatcherFactory.create(serviceModule,
                    appComponent.contextProvider, appComponent.sdkClientRegistryProvider));
            locationProviderProvider = DoubleCheck.provider(ServiceModule_ProvideLocationProviderFactory.create(serviceModule,
                    appComponent.contextProvider));
            locationTaggerProvider = DoubleCheck.provider(ServiceModule_ProvideLocationTaggerFactory.create(serviceModule,
                    appComponent.schedulerProviderProvider, locationProviderProvider));
            scanEventReporterProvider = DoubleCheck.provider(ServiceModule_ProvideScanEventReporterFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, configurationManagerProvider, locationTaggerProvider,
                    appComponent.schedulerProviderProvider));
            photoReportSchedulerProvider = DoubleCheck.provider(ServiceModule_ProvidePhotoReportSchedulerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, cloudServiceLauncherProvider,
                    appComponent.schedulerProviderProvider));
            screenStateObserverProvider = DoubleCheck.provider(ServiceModule_ProvideScreenStateObserverFactory.create(serviceModule,
                    appComponent.contextProvider));
            clockProviderProvider = DoubleCheck.provider(ServiceModule_ProvideClockProviderFactory.create(serviceModule));
            workflowEngineProvider = DoubleCheck.provider(ServiceModule_ProvideWorkflowEngineFactory.create(serviceModule,
                    appComponent.contextProvider, feedbackQueueProvider, feedbackControllerProvider, deviceConnectionManagerProvider,
                    feedbackLedControllerProvider, feedbackSoundPlayerProvider, feedbackSettingsProvider,
                    screenStateObserverProvider, appComponent.schedulerProviderProvider, clockProviderProvider));
            stringResolverProvider = DoubleCheck.provider(ServiceModule_ProvideStringResolverFactory.create(serviceModule,
                    deviceConnectionManagerProvider));
            displayTemplateManagerProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayTemplateManagerFactory.create(
                    serviceModule, deviceConnectionManagerProvider, stringResolverProvider, appComponent.fileStorageProvider,
                    displayControllerProvider));
            // DeviceHub takes 18 providers. All of them must be assigned above this line, which is
            // why it comes after displayTemplateManagerProvider. Building DeviceHub on the first
            // get() also builds everything those 18 depend on.
            deviceHubProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceHubFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, pairingManagerProvider,
                    displayControllerProvider, configurationManagerProvider, keyboardBridgeProvider, keyboardManagerProvider,
                    buttonHandlerProvider, lostDeviceTrackerProvider, feedbackManagerProvider, cloudServiceLauncherProvider,
                    intentDispatcherProvider, scanEventReporterProvider, photoReportSchedulerProvider, workflowEngineProvider,
                    bleEventTrackerProvider, displayTemplateManagerProvider, feedbackSettingsProvider));
            notificationChannelSetupProvider = DoubleCheck.provider(
                    ServiceModule_ProvideNotificationChannelSetupFactory.create(serviceModule));
            vibrationProviderProvider = DoubleCheck.provider(ServiceModule_ProvideVibrationProviderFactory.create(serviceModule,
                    appComponent.contextProvider));
            // Depends on deviceHubProvider, so this line must stay below DeviceHub's.
            serviceNotificationManagerProvider = DoubleCheck.provider(
                    ServiceModule_ProvideServiceNotificationManagerFactory.create(serviceModule, appComponent.contextProvider,
                            deviceHubProvider));
            intentSenderProvider = DoubleCheck.provider(ServiceModule_ProvideIntentSenderFactory.create(serviceModule,
                    appComponent.contextProvider));
            intentEventBroadcasterProvider = DoubleCheck.provider(ServiceModule_ProvideIntentEventBroadcasterFactory.create(
                    serviceModule, appComponent.contextProvider, intentSenderProvider, deviceConnectionManagerProvider));
            scanDataTransformerProvider = DoubleCheck.provider(ServiceModule_ProvideScanDataTransformerFactory.create(serviceModule));
            // Cached, so the rule matcher, the formatting rule set and the rule engine below share
            // one BarcodeFormatter.
            barcodeFormatterProvider = DoubleCheck.provider(ServiceModule_ProvideBarcodeFormatterFactory.create(serviceModule,
                    scanDataTransformerProvider));
            ruleMatcherProvider = DoubleCheck.provider(ServiceModule_ProvideRuleMatcherFactory.create(serviceModule,
                    barcodeFormatterProvider));
            formattingRuleSetProvider = DoubleCheck.provider(ServiceModule_ProvideFormattingRuleSetFactory.create(serviceModule,
                    barcodeFormatterProvider));
            ruleEngineProvider = DoubleCheck.provider(ServiceModule_ProvideRuleEngineFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider,
                    ruleMatcherProvider, formattingRuleSetProvider, barcodeFormatterProvider));
            actionExecutorProvider = DoubleCheck.provider(ServiceModule_ProvideActionExecutorFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider));
            actionDispatcherProvider = DoubleCheck.provider(ServiceModule_ProvideActionDispatcherFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, deviceConnectionManagerProvider, ruleEngineProvider, actionExecutorProvider,
                    appComponent.schedulerProviderProvider));
            // ScanProcessor takes 17 providers from both graphs, among them
            // serviceNotificationManager, actionDispatcher and cloudServiceLauncher. All of them
            // must already be assigned above.
            scanProcessorProvider = DoubleCheck.provider(ServiceModule_ProvideScanProcessorFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, notificationChannelSetupProvider, vibrationProviderProvider,
                    serviceNotificationManagerProvider, intentEventBroadcasterProvider, intentSenderProvider,
                    deviceConnectionManagerProvider, scanDataTransformerProvider, actionDispatcherProvider,
                    cloudServiceLauncherProvider, appComponent.cloudEventSenderProvider, appComponent.sdkClientRegistryProvider,
                    feedbackSettingsProvider, appComponent.gatewayRepositoryProvider, appComponent.schedulerProviderProvider,
                    appComponent.cloudStatusProviderProvider, appComponent.contextProvider));
            deviceStatusReporterProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceStatusReporterFactory.create(
                    serviceModule, deviceConnectionManagerProvider, appComponent.schedulerProviderProvider,
                    appComponent.eventTrackerProvider, appComponent.configurationStoreProvider));
            screenTemplateDataHandlerProvider = DoubleCheck.provider(
                    ServiceModule_ProvideScreenTemplateDataHandlerFactory.create(serviceModule));
            screenTemplateParserProvider = DoubleCheck.provider(ServiceModule_ProvideScreenTemplateParserFactory.create(
                    serviceModule, screenTemplateDataHandlerProvider));
            displayIntentHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideDisplayIntentHandlerFactory.create(
                    serviceModule, appComponent.contextProvider, intentSenderProvider, deviceConnectionManagerProvider,
                    screenTemplateParserProvider));
            scanIntentHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideScanIntentHandlerFactory.create(serviceModule,
                    intentSenderProvider, deviceConnectionManagerProvider, configurationManagerProvider,
                    appComponent.eventTrackerProvider, buttonHandlerProvider, appComponent.sdkClientRegistryProvider,
                    appComponent.schedulerProviderProvider));
            intentApiHandlerProvider = DoubleCheck.provider(ServiceModule_ProvideIntentApiHandlerFactory.create(serviceModule,
                    appComponent.contextProvider, displayIntentHandlerProvider, intentEventBroadcasterProvider,
                    scanIntentHandlerProvider));
            wakeLockManagerProvider = DoubleCheck.provider(ServiceModule_ProvideWakeLockManagerFactory.create(serviceModule,
                    appComponent.contextProvider, deviceConnectionManagerProvider));
            fwSentryEventFactoryProvider = DoubleCheck.provider(ServiceModule_ProvideFwSentryEventFactoryFactory.create(
                    serviceModule, appComponent.contextProvider, feedbackSettingsProvider));
            firmwareEventFactoryProvider = DoubleCheck.provider(ServiceModule_ProvideFirmwareEventFactoryFactory.create(
                    serviceModule, appComponent.contextProvider));
            // Cached, so every holder receives the same DeviceEventFactory[] object. Replacing an
            // element through one reference changes what all holders see. The array is built from
            // the sentry and firmware factories above, which must stay assigned before this line.
            deviceEventFactoriesProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceEventFactoriesFactory.create(
                    serviceModule, fwSentryEventFactoryProvider, firmwareEventFactoryProvider));
            deviceEventReporterProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceEventReporterFactory.create(
                    serviceModule, appComponent.settingsRepositoryProvider, deviceConnectionManagerProvider,
                    appComponent.eventTrackerProvider, appComponent.schedulerProviderProvider, deviceEventFactoriesProvider));
            packageInfoProviderProvider = DoubleCheck.provider(ServiceModule_ProvidePackageInfoProviderFactory.create(serviceModule,
                    appComponent.contextProvider));
            appVersionReporterProvider = DoubleCheck.provider(ServiceModule_ProvideAppVersionReporterFactory.create(serviceModule,
                    appComponent.eventTrackerProvider, appComponent.contextProvider, packageInfoProviderProvider));
            networkStatusMonitorProvider = DoubleCheck.provider(ServiceModule_ProvideNetworkStatusMonitorFactory.create(
                    serviceModule, appComponent.contextProvider));
            storageStatusMonitorProvider = DoubleCheck.provider(ServiceModule_ProvideStorageStatusMonitorFactory.create(
                    serviceModule, appComponent.contextProvider));
            diagnosticsCollectorProvider = DoubleCheck.provider(ServiceModule_ProvideDiagnosticsCollectorFactory.create(
                    serviceModule, networkStatusMonitorProvider, intentDispatcherProvider, storageStatusMonitorProvider,
                    appComponent.schedulerProviderProvider, appComponent.configurationStoreProvider,
                    appComponent.powerStatusProviderProvider, appComponent.networkInfoProviderProvider,
                    appComponent.gatewayRepositoryProvider));
            connectivityReporterProvider = DoubleCheck.provider(ServiceModule_ProvideConnectivityReporterFactory.create(
                    serviceModule, appComponent.contextProvider, networkStatusMonitorProvider,
                    appComponent.schedulerProviderProvider));
            // The cloud config providers come last here but are read by CloudComponentImpl (MQTT
            // factory, provisioner). That is fine, since a cloud component exists only after this
            // method has run.
            cloudConfigProviderProvider = DoubleCheck.provider(ServiceModule_ProvideCloudConfigProviderFactory.create(serviceModule,
                    appComponent.settingsRepositoryProvider));
            cloudJsonFormatterProvider = DoubleCheck.provider(ServiceModule_ProvideCloudJsonFormatterFactory.create(serviceModule));
            cloudConfigLoaderProvider = DoubleCheck.provider(ServiceModule_ProvideCloudConfigLoaderFactory.create(serviceModule,
                    cloudConfigProviderProvider, cloudJsonFormatterProvider, appComponent.cloudEnvironmentRepositoryProvider,
                    appComponent.fileStorageProvider));
            cloudConfigImporterProvider = DoubleCheck.provider(ServiceModule_ProvideCloudConfigImporterFactory.create(serviceModule,
                    configurationFileReaderProvider, cloudConfigLoaderProvider));
        }

        /**
         * These 27 get() calls are what first build most of the service graph. The first call,
         * deviceHubProvider.get(), already builds DeviceHub's 18 dependencies. Later calls such as
         * configurationManagerProvider.get() then return those cached instances, so the order of
         * these lines does not change which objects the service holds. Injecting the same service
         * twice hands it the same objects again.
         */
        private ValtaLorService injectValtaLorService(ValtaLorService service) {
            ProGloveService_MembersInjector.injectDeviceHub(service, deviceHubProvider.get());
            ProGloveService_MembersInjector.injectScanProcessor(service, scanProcessorProvider.get());
            ProGloveService_MembersInjector.injectDeviceStatusReporter(service, deviceStatusReporterProvider.get());
            ProGloveService_MembersInjector.injectCloudServiceLauncher(service, cloudServiceLauncherProvider.get());
            ProGloveService_MembersInjector.injectIntentApiHandler(service, intentApiHandlerProvider.get());
            ProGloveService_MembersInjector.injectSdkClientRegistry(service, appComponent.sdkClientRegistryProvider.get());
            ProGloveService_MembersInjector.injectConfigurationManager(service, configurationManagerProvider.get());
            ProGloveService_MembersInjector.injectKeyboardManager(service, keyboardManagerProvider.get());
            ProGloveService_MembersInjector.injectWakeLockManager(service, wakeLockManagerProvider.get());
            ProGloveService_MembersInjector.injectDeviceEventReporter(service, deviceEventReporterProvider.get());
            ProGloveService_MembersInjector.injectAppVersionReporter(service, appVersionReporterProvider.get());
            ProGloveService_MembersInjector.injectButtonHandler(service, buttonHandlerProvider.get());
            ProGloveService_MembersInjector.injectFeedbackManager(service, feedbackManagerProvider.get());
            ProGloveService_MembersInjector.injectLostDeviceTracker(service, lostDeviceTrackerProvider.get());
            ProGloveService_MembersInjector.injectDiagnosticsCollector(service, diagnosticsCollectorProvider.get());
            ProGloveService_MembersInjector.injectConnectivityReporter(service, connectivityReporterProvider.get());
            ProGloveService_MembersInjector.injectNetworkStatusMonitor(service, networkStatusMonitorProvider.get());
            ProGloveService_MembersInjector.injectIntentDispatcher(service, intentDispatcherProvider.get());
            ProGloveService_MembersInjector.injectScreenStateObserver(service, screenStateObserverProvider.get());
            ProGloveService_MembersInjector.injectScanEventReporter(service, scanEventReporterProvider.get());
            ProGloveService_MembersInjector.injectSettingsRepository(service, appComponent.settingsRepositoryProvider.get());
            ProGloveService_MembersInjector.injectPhotoReportScheduler(service, photoReportSchedulerProvider.get());
            ProGloveService_MembersInjector.injectAppLifecycleTracker(service, appComponent.appLifecycleTrackerProvider.get());
            ProGloveService_MembersInjector.injectPackageInfoProvider(service, packageInfoProviderProvider.get());
            ProGloveService_MembersInjector.injectWorkflowEngine(service, workflowEngineProvider.get());
            ProGloveService_MembersInjector.injectDisplayTemplateManager(service, displayTemplateManagerProvider.get());
            ProGloveService_MembersInjector.injectPairingManager(service, pairingManagerProvider.get());
            return service;
        }

        @Override
        public void inject(ValtaLorService service) {
            injectValtaLorService(service);
        }

        /**
         * Cloud graph created through CloudComponentFactory. It reads providers from both parent
         * graphs, all of which were assigned before this object could exist. Its own providers are
         * cached per instance, so each create() starts from new gateway objects.
         */
        private static final class CloudComponentImpl implements CloudComponent {
            private Provider<GatewayIdentity> gatewayIdentityProvider;
            private Provider<GatewayRegistry> gatewayRegistryProvider;
            private Provider<GatewayClock> gatewayClockProvider;
            private Provider<GatewayHeartbeat> gatewayHeartbeatProvider;
            private Provider<ClaimComponent.Factory> claimComponentFactoryProvider;
            private Provider<GatewayInfoCollector> gatewayInfoCollectorProvider;
            private Provider<CertificateStore> certificateStoreProvider;
            private Provider<MqttConnectionFactory> mqttConnectionFactoryProvider;
            private Provider<GatewayClaimer> gatewayClaimerProvider;
            private Provider<GatewayUnclaimer> gatewayUnclaimerProvider;
            private Provider<IProvisioningFileHandler> provisioningFileHandlerProvider;
            private Provider<GatewayProvisioner> gatewayProvisionerProvider;
            private Provider<CloudClientFactory> cloudClientFactoryProvider;
            private final CloudComponentImpl cloudComponentImpl = this;
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private CloudComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                    CloudModule cloudModule) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
                initialize(cloudModule);
            }

            private void initialize(CloudModule cloudModule) {
                gatewayIdentityProvider = DoubleCheck.provider(CloudModule_ProvideGatewayIdentityFactory.create(cloudModule,
                        appComponent.contextProvider, appComponent.settingsRepositoryProvider));
                gatewayRegistryProvider = DoubleCheck.provider(CloudModule_ProvideGatewayRegistryFactory.create(cloudModule,
                        appComponent.settingsRepositoryProvider, gatewayIdentityProvider, appComponent.gatewayRepositoryProvider));
                gatewayClockProvider = DoubleCheck.provider(CloudModule_ProvideGatewayClockFactory.create(cloudModule));
                gatewayHeartbeatProvider = DoubleCheck.provider(CloudModule_ProvideGatewayHeartbeatFactory.create(cloudModule,
                        gatewayRegistryProvider, gatewayClockProvider));
                // Uncached. Each ClaimComponent created through it is bound to the ClaimData and
                // CloudSession given to create(), and gets its own claim request, HTTP client and
                // sender.
                claimComponentFactoryProvider = new Provider<ClaimComponent.Factory>() {
                    @Override
                    public ClaimComponent.Factory get() {
                        return new ClaimComponentFactory(appComponent, serviceComponentImpl, cloudComponentImpl);
                    }
                };
                gatewayInfoCollectorProvider = DoubleCheck.provider(CloudModule_ProvideGatewayInfoCollectorFactory.create(
                        cloudModule, appComponent.contextProvider, gatewayIdentityProvider, appComponent.gatewayRepositoryProvider,
                        serviceComponentImpl.feedbackSettingsProvider));
                certificateStoreProvider = DoubleCheck.provider(CloudModule_ProvideCertificateStoreFactory.create(cloudModule));
                // Cached per cloud component. GatewayClaimer and every CloudProvisioningWorker
                // injected here receive this same MqttConnectionFactory.
                mqttConnectionFactoryProvider = DoubleCheck.provider(CloudModule_ProvideMqttConnectionFactoryFactory.create(
                        cloudModule, serviceComponentImpl.cloudConfigProviderProvider, appComponent.cloudEndpointsProvider,
                        certificateStoreProvider));
                gatewayClaimerProvider = DoubleCheck.provider(CloudModule_ProvideGatewayClaimerFactory.create(cloudModule,
                        gatewayRegistryProvider, claimComponentFactoryProvider, gatewayInfoCollectorProvider,
                        mqttConnectionFactoryProvider));
                gatewayUnclaimerProvider = DoubleCheck.provider(CloudModule_ProvideGatewayUnclaimerFactory.create(cloudModule,
                        gatewayRegistryProvider));
                provisioningFileHandlerProvider = DoubleCheck.provider(CloudModule_ProvideProvisioningFileHandlerFactory.create(
                        cloudModule, serviceComponentImpl.configurationFileReaderProvider, appComponent.fileStorageProvider,
                        appComponent.cloudEnvironmentRepositoryProvider));
                // Reuses this component's registry, heartbeat, claimer and unclaimer. A second
                // CloudComponentImpl gets a second, independent set.
                gatewayProvisionerProvider = DoubleCheck.provider(CloudModule_ProvideGatewayProvisionerFactory.create(cloudModule,
                        gatewayRegistryProvider, gatewayHeartbeatProvider, gatewayClaimerProvider, gatewayUnclaimerProvider,
                        provisioningFileHandlerProvider, appComponent.fileStorageProvider,
                        serviceComponentImpl.screenStateObserverProvider, serviceComponentImpl.cloudConfigImporterProvider));
                cloudClientFactoryProvider = DoubleCheck.provider(CloudModule_ProvideCloudClientFactoryFactory.create(cloudModule));
            }

            private CloudProvisioningWorker injectCloudProvisioningWorker(CloudProvisioningWorker worker) {
                CloudProvisioningWorker_MembersInjector.injectGatewayProvisioner(worker, gatewayProvisionerProvider.get());
                CloudProvisioningWorker_MembersInjector.injectMqttConnectionFactory(worker, mqttConnectionFactoryProvider.get());
                // A new ProvisioningComponentFactory is made for every injected worker rather than
                // cached. The factories hold only the three parent references, so any of them
                // builds equivalent components. Each create() on one still makes a separate
                // provisioning graph with its own caches.
                CloudProvisioningWorker_MembersInjector.injectProvisioningComponentFactory(worker,
                        new ProvisioningComponentFactory(appComponent, serviceComponentImpl, cloudComponentImpl));
                return worker;
            }

            @Override
            public void inject(CloudProvisioningWorker worker) {
                injectCloudProvisioningWorker(worker);
            }

            /**
             * Claim graph for one ClaimData and CloudSession. Both are wrapped in InstanceFactory,
             * and its cached providers last as long as this component.
             */
            private static final class ClaimComponentImpl implements ClaimComponent {
                private Provider<ClaimData> claimDataProvider;
                private Provider<CloudRequest<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager>> claimRequestProvider;
                private Provider<CloudSession> cloudSessionProvider;
                private Provider<CloudRequest<ProvisioningResponse>> provisioningRequestProvider;
                private Provider<CloudHttpClient> cloudHttpClientProvider;
                private Provider<ClaimRequestSender> claimRequestSenderProvider;
                private final ClaimComponentImpl claimComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ClaimComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam, ClaimModule claimModule, ClaimData data, CloudSession session) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                    initialize(claimModule, data, session);
                }

                private void initialize(ClaimModule claimModule, ClaimData data, CloudSession session) {
                    claimDataProvider = InstanceFactory.create(data);
                    claimRequestProvider = DoubleCheck.provider(ClaimModule_ProvideClaimRequestFactory.create(claimModule,
                            claimDataProvider));
                    cloudSessionProvider = InstanceFactory.create(session);
                    provisioningRequestProvider = DoubleCheck.provider(ClaimModule_ProvideProvisioningRequestFactory.create(
                            claimModule, appComponent.contextProvider, appComponent.cloudCredentialsStoreProvider,
                            claimDataProvider, appComponent.gatewayRepositoryProvider, appComponent.schedulerProviderProvider,
                            cloudSessionProvider));
                    cloudHttpClientProvider = DoubleCheck.provider(ClaimModule_ProvideCloudHttpClientFactory.create(claimModule,
                            claimDataProvider, claimRequestProvider, appComponent.schedulerProviderProvider,
                            provisioningRequestProvider));
                    claimRequestSenderProvider = DoubleCheck.provider(ClaimModule_ProvideClaimRequestSenderFactory.create(
                            claimModule, cloudHttpClientProvider, serviceComponentImpl.cloudJsonFormatterProvider,
                            claimDataProvider));
                }

                private ClaimWorker injectClaimWorker(ClaimWorker worker) {
                    ClaimWorker_MembersInjector.injectClaimRequestSender(worker, claimRequestSenderProvider.get());
                    return worker;
                }

                @Override
                public void inject(ClaimWorker worker) {
                    injectClaimWorker(worker);
                }
            }

            /**
             * Checks data and session with Preconditions, then builds a new ClaimModule and claim
             * graph for each create().
             */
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

                @Override
                public ClaimComponent create(ClaimData data, CloudSession session) {
                    Preconditions.checkNotNull(data);
                    Preconditions.checkNotNull(session);
                    return new ClaimComponentImpl(appComponent, serviceComponentImpl, cloudComponentImpl, new ClaimModule(),
                            data, session);
                }
            }

            /**
             * Holds one graph per ProvisioningData and CloudSession pair. Its claim request,
             * provisioning request and HTTP client are separate from those of any
             * ClaimComponentImpl, even one built with the same session. CloudApiClient is cached
             * here and shared by the message publisher, time synchronizer, connector, upload
             * queue, report store, uploader and CloudTimeSyncWorker.
             */
            private static final class ProvisioningComponentImpl implements ProvisioningComponent {
                private Provider<ProvisioningData> provisioningDataProvider;
                private Provider<CloudRequest<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager>> claimRequestProvider;
                private Provider<CloudSession> cloudSessionProvider;
                private Provider<CloudRequest<ProvisioningResponse>> provisioningRequestProvider;
                private Provider<CloudHttpClient> cloudHttpClientProvider;
                private Provider<CloudApiClient> cloudApiClientProvider;
                private Provider<CloudPayloadSerializer> cloudPayloadSerializerProvider;
                private Provider<CloudMessagePublisher> cloudMessagePublisherProvider;
                private Provider<PhotoFileStore> photoFileStoreProvider;
                private Provider<CloudTimeSynchronizer> cloudTimeSynchronizerProvider;
                private Provider<CloudRetryPolicy> cloudRetryPolicyProvider;
                private Provider<CloudConnector> cloudConnectorProvider;
                private Provider<CloudSyncManager> cloudSyncManagerProvider;
                private Provider<PhotoUploadQueue> photoUploadQueueProvider;
                private Provider<PhotoReportStore> photoReportStoreProvider;
                private Provider<PhotoReportUploader> photoReportUploaderProvider;
                private final ProvisioningComponentImpl provisioningComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ProvisioningComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam, ProvisioningModule provisioningModule, ProvisioningData data,
                        CloudSession session) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                    initialize(provisioningModule, data, session);
                }

                private void initialize(ProvisioningModule provisioningModule, ProvisioningData data, CloudSession session) {
                    provisioningDataProvider = InstanceFactory.create(data);
                    claimRequestProvider = DoubleCheck.provider(ProvisioningModule_ProvideClaimRequestFactory.create(
                            provisioningModule, provisioningDataProvider));
                    cloudSessionProvider = InstanceFactory.create(session);
                    provisioningRequestProvider = DoubleCheck.provider(ProvisioningModule_ProvideProvisioningRequestFactory.create(
                            provisioningModule, appComponent.contextProvider, appComponent.cloudCredentialsStoreProvider,
                            provisioningDataProvider, appComponent.gatewayRepositoryProvider,
                            appComponent.schedulerProviderProvider, cloudSessionProvider));
                    // Unlike the claim graph's HTTP client, this one is also given the service
                    // graph's screen state observer.
                    cloudHttpClientProvider = DoubleCheck.provider(ProvisioningModule_ProvideCloudHttpClientFactory.create(
                            provisioningModule, provisioningDataProvider, claimRequestProvider,
                            appComponent.schedulerProviderProvider, provisioningRequestProvider,
                            serviceComponentImpl.screenStateObserverProvider));
                    cloudApiClientProvider = DoubleCheck.provider(ProvisioningModule_ProvideCloudApiClientFactory.create(
                            provisioningModule, cloudHttpClientProvider, serviceComponentImpl.cloudJsonFormatterProvider,
                            provisioningDataProvider));
                    cloudPayloadSerializerProvider = DoubleCheck.provider(
                            ProvisioningModule_ProvideCloudPayloadSerializerFactory.create(provisioningModule,
                                    serviceComponentImpl.cloudJsonFormatterProvider));
                    // cloudClientFactoryProvider lives in the cloud component. Every provisioning
                    // graph created under one CloudComponentImpl reuses the same
                    // CloudClientFactory.
                    cloudMessagePublisherProvider = DoubleCheck.provider(
                            ProvisioningModule_ProvideCloudMessagePublisherFactory.create(provisioningModule,
                                    appComponent.settingsRepositoryProvider, cloudApiClientProvider,
                                    appComponent.gatewayStatusRepositoryProvider, cloudComponentImpl.cloudClientFactoryProvider));
                    photoFileStoreProvider = DoubleCheck.provider(ProvisioningModule_ProvidePhotoFileStoreFactory.create(
                            provisioningModule, appComponent.contextProvider));
                    cloudTimeSynchronizerProvider = DoubleCheck.provider(
                            ProvisioningModule_ProvideCloudTimeSynchronizerFactory.create(provisioningModule,
                                    cloudApiClientProvider));
                    cloudRetryPolicyProvider = DoubleCheck.provider(ProvisioningModule_ProvideCloudRetryPolicyFactory.create(
                            provisioningModule, appComponent.contextProvider, appComponent.schedulerProviderProvider));
                    cloudConnectorProvider = DoubleCheck.provider(ProvisioningModule_ProvideCloudConnectorFactory.create(
                            provisioningModule, cloudApiClientProvider, cloudPayloadSerializerProvider,
                            cloudMessagePublisherProvider, appComponent.settingsRepositoryProvider,
                            appComponent.eventTrackerProvider, serviceComponentImpl.feedbackSettingsProvider,
                            photoFileStoreProvider, appComponent.cloudEventSenderProvider, appComponent.logManagerProvider,
                            appComponent.gatewayRepositoryProvider, appComponent.cloudStatusProviderProvider,
                            cloudTimeSynchronizerProvider, cloudRetryPolicyProvider, provisioningDataProvider));
                    // Takes deviceConnectionManager, lostDeviceTracker and actionDispatcher from
                    // the service graph. The sync manager therefore works on the same instances
                    // ValtaLorService was injected with, not copies.
                    cloudSyncManagerProvider = DoubleCheck.provider(ProvisioningModule_ProvideCloudSyncManagerFactory.create(
                            provisioningModule, cloudConnectorProvider, serviceComponentImpl.deviceConnectionManagerProvider,
                            serviceComponentImpl.lostDeviceTrackerProvider, appComponent.eventTrackerProvider,
                            serviceComponentImpl.feedbackSettingsProvider, appComponent.schedulerProviderProvider,
                            photoFileStoreProvider, appComponent.cloudEventSenderProvider,
                            serviceComponentImpl.cloudJsonFormatterProvider, appComponent.gatewayRepositoryProvider,
                            serviceComponentImpl.actionDispatcherProvider));
                    photoUploadQueueProvider = DoubleCheck.provider(ProvisioningModule_ProvidePhotoUploadQueueFactory.create(
                            provisioningModule, appComponent.contextProvider, cloudApiClientProvider,
                            appComponent.settingsRepositoryProvider, appComponent.uploadQueueRepositoryProvider));
                    photoReportStoreProvider = DoubleCheck.provider(ProvisioningModule_ProvidePhotoReportStoreFactory.create(
                            provisioningModule, cloudApiClientProvider, appComponent.configurationStoreProvider,
                            appComponent.eventTrackerProvider, provisioningDataProvider, appComponent.settingsRepositoryProvider,
                            appComponent.gatewayStatusRepositoryProvider));
                    photoReportUploaderProvider = DoubleCheck.provider(ProvisioningModule_ProvidePhotoReportUploaderFactory.create(
                            provisioningModule, cloudSyncManagerProvider, cloudApiClientProvider, photoUploadQueueProvider,
                            photoReportStoreProvider, cloudMessagePublisherProvider));
                }

                private CloudTimeSyncWorker injectCloudTimeSyncWorker(CloudTimeSyncWorker worker) {
                    CloudTimeSyncWorker_MembersInjector.injectCloudApiClient(worker, cloudApiClientProvider.get());
                    return worker;
                }

                private PhotoReportUploadWorker injectPhotoReportUploadWorker(PhotoReportUploadWorker worker) {
                    PhotoReportUploadWorker_MembersInjector.injectPhotoReportUploader(worker, photoReportUploaderProvider.get());
                    return worker;
                }

                @Override
                public void inject(CloudTimeSyncWorker worker) {
                    injectCloudTimeSyncWorker(worker);
                }

                @Override
                public void inject(PhotoReportUploadWorker worker) {
                    injectPhotoReportUploadWorker(worker);
                }

                /**
                 * Returns the same cached uploader that injectPhotoReportUploadWorker hands to
                 * workers of this component.
                 */
                @Override
                public PhotoReportUploader photoReportUploader() {
                    return photoReportUploaderProvider.get();
                }
            }

            /**
             * Checks data and session with Preconditions, then builds a new ProvisioningModule and
             * provisioning graph for each create().
             */
            private static final class ProvisioningComponentFactory implements ProvisioningComponent.Factory {
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final CloudComponentImpl cloudComponentImpl;

                private ProvisioningComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        CloudComponentImpl cloudComponentParam) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    cloudComponentImpl = cloudComponentParam;
                }

                @Override
                public ProvisioningComponent create(ProvisioningData data, CloudSession session) {
                    Preconditions.checkNotNull(data);
                    Preconditions.checkNotNull(session);
                    return new ProvisioningComponentImpl(appComponent, serviceComponentImpl, cloudComponentImpl,
                            new ProvisioningModule(), data, session);
                }
            }
        }

        /**
         * CloudComponent.create() takes no arguments. Each call builds a new CloudModule and a new
         * cloud graph under the same service component.
         */
        private static final class CloudComponentFactory implements CloudComponent.Factory {
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private CloudComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
            }

            @Override
            public CloudComponent create() {
                return new CloudComponentImpl(appComponent, serviceComponentImpl, new CloudModule());
            }
        }

        /**
         * Per-device graph keyed by the id given to create(). It caches nothing but that id.
         * Connections and their gatt graphs are made on demand by deviceConnection().
         */
        private static final class DeviceComponentImpl implements DeviceComponent {
            private Provider<String> deviceIdProvider;
            private final DeviceComponentImpl deviceComponentImpl = this;
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;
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
             * Nothing is cached here. Each call invokes the module again with a new
             * GattComponentFactory, so two calls produce two separate module calls for the same
             * device id. The Context is passed from the app component's field, not through
             * contextProvider.
             */
            @Override
            public DeviceConnection deviceConnection() {
                return DeviceModule_ProvideDeviceConnectionFactory.provideDeviceConnection(deviceModule, appComponent.context,
                        new GattComponentFactory(appComponent, serviceComponentImpl, deviceComponentImpl));
            }

            /**
             * Holds one graph per BluetoothGatt. The reader, write queue, executor, device,
             * updater, battery monitor and session are cached for the life of this component. A
             * different BluetoothGatt only gets its own set through another create(). Objects from
             * an earlier component stay bound to the gatt they were built with.
             */
            private static final class GattComponentImpl implements GattComponent {
                private Provider<BluetoothGatt> bluetoothGattProvider;
                private Provider<GattCharacteristicReader> gattCharacteristicReaderProvider;
                private Provider<GattWriteQueue> gattWriteQueueProvider;
                private Provider<GattOperationExecutor> gattOperationExecutorProvider;
                private Provider<BluetoothDevice> bluetoothDeviceProvider;
                private Provider<FirmwareUpdater> firmwareUpdaterProvider;
                private Provider<BatteryMonitor> batteryMonitorProvider;
                private Provider<DeviceSession> deviceSessionProvider;
                private final GattComponentImpl gattComponentImpl = this;
                private final AppComponent3 appComponent;
                private final ServiceComponentImpl serviceComponentImpl;
                private final DeviceComponentImpl deviceComponentImpl;

                private GattComponentImpl(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam,
                        DeviceComponentImpl deviceComponentParam, GattModule gattModule, BluetoothGatt gatt) {
                    appComponent = appComponentParam;
                    serviceComponentImpl = serviceComponentParam;
                    deviceComponentImpl = deviceComponentParam;
                    initialize(gattModule, gatt);
                }

                private void initialize(GattModule gattModule, BluetoothGatt gatt) {
                    bluetoothGattProvider = InstanceFactory.create(gatt);
                    gattCharacteristicReaderProvider = DoubleCheck.provider(
                            GattModule_ProvideGattCharacteristicReaderFactory.create(gattModule, bluetoothGattProvider));
                    // Cached, so the operation executor and the firmware updater below receive the
                    // same GattWriteQueue instance for this gatt.
                    gattWriteQueueProvider = DoubleCheck.provider(GattModule_ProvideGattWriteQueueFactory.create(gattModule,
                            bluetoothGattProvider));
                    gattOperationExecutorProvider = DoubleCheck.provider(GattModule_ProvideGattOperationExecutorFactory.create(
                            gattModule, gattCharacteristicReaderProvider, gattWriteQueueProvider));
                    bluetoothDeviceProvider = DoubleCheck.provider(GattModule_ProvideBluetoothDeviceFactory.create(gattModule,
                            bluetoothGattProvider));
                    firmwareUpdaterProvider = DoubleCheck.provider(GattModule_ProvideFirmwareUpdaterFactory.create(gattModule,
                            gattWriteQueueProvider));
                    batteryMonitorProvider = DoubleCheck.provider(GattModule_ProvideBatteryMonitorFactory.create(gattModule));
                    // The device id comes from the enclosing DeviceComponentImpl. Every
                    // GattComponentImpl created for one device therefore builds its DeviceSession
                    // with the same id.
                    deviceSessionProvider = DoubleCheck.provider(GattModule_ProvideDeviceSessionFactory.create(gattModule,
                            appComponent.contextProvider, deviceComponentImpl.deviceIdProvider, gattOperationExecutorProvider,
                            bluetoothDeviceProvider, firmwareUpdaterProvider, batteryMonitorProvider));
                }

                /**
                 * Sets the four GATT collaborators from this component's cached providers. A
                 * connection injected twice from one component receives the same instances.
                 */
                private GattConnection injectGattConnection(GattConnection connection) {
                    GattConnection_MembersInjector.injectGattOperationExecutor(connection, gattOperationExecutorProvider.get());
                    GattConnection_MembersInjector.injectDeviceSession(connection, deviceSessionProvider.get());
                    GattConnection_MembersInjector.injectGattCharacteristicReader(connection,
                            gattCharacteristicReaderProvider.get());
                    GattConnection_MembersInjector.injectGattWriteQueue(connection, gattWriteQueueProvider.get());
                    // Keep this call after the four field injections. Dagger runs method injection
                    // only after field injection, so at this point the executor, session, reader
                    // and write queue are already set on the connection.
                    GattConnection_MembersInjector.injectInitialize(connection);
                    return connection;
                }

                @Override
                public void inject(GattConnection connection) {
                    injectGattConnection(connection);
                }
            }

            /**
             * Checks gatt with Preconditions, then builds a new GattModule and gatt graph for each
             * create().
             */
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

                @Override
                public GattComponent create(BluetoothGatt gatt) {
                    Preconditions.checkNotNull(gatt);
                    return new GattComponentImpl(appComponent, serviceComponentImpl, deviceComponentImpl, new GattModule(),
                            gatt);
                }
            }
        }

        /**
         * Checks the device id with Preconditions, then builds a new DeviceModule and device graph
         * for each create() under this service graph.
         */
        private static final class DeviceComponentFactory implements DeviceComponent.Factory {
            private final AppComponent3 appComponent;
            private final ServiceComponentImpl serviceComponentImpl;

            private DeviceComponentFactory(AppComponent3 appComponentParam, ServiceComponentImpl serviceComponentParam) {
                appComponent = appComponentParam;
                serviceComponentImpl = serviceComponentParam;
            }

            @Override
            public DeviceComponent create(String deviceId) {
                Preconditions.checkNotNull(deviceId);
                return new DeviceComponentImpl(appComponent, serviceComponentImpl, new DeviceModule(), deviceId);
            }
        }
    }

    /**
     * Each create() makes a new ServiceModule and a new service graph sharing this app component.
     */
    private static final class ServiceComponentFactory implements ServiceComponent.Factory {
        private final AppComponent3 appComponent;

        private ServiceComponentFactory(AppComponent3 appComponentParam) {
            appComponent = appComponentParam;
        }

        @Override
        public ServiceComponent create() {
            return new ServiceComponentImpl(appComponent, new ServiceModule());
        }
    }

    /**
     * Checks both arguments with Preconditions, then builds a new AppModule and an independent
     * graph for each create().
     */
    private static final class AppComponentFactory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context, io.reactivex.rxjava3.subjects.Subject<Boolean> stateObservable) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(stateObservable);
            return new AppComponent3(new AppModule(), context, stateObservable);
        }
    }
}
