/*
 * Builds the application's object graph. Each provide method takes its collaborators as parameters
 * and returns a newly constructed implementation, typed as an interface. Methods never call one
 * another. Instead, one method's result is passed in as another's parameter. For example, the
 * DeviceConnection from provideDeviceService and the ProfileRepository are passed to dozens of
 * providers. So whoever invokes these methods must build dependencies first: the rule-trigger
 * factory before the scan filter policy, that policy before the Elrelia handlers and observer, and
 * the barcode dispatcher and service binder before the scan processor. A few methods do more than
 * construct: one reads the app label, one configures a Sentry hub, one falls back to a silent
 * beeper, one converts an RxJava 3 stream to RxJava 2, and two downcast the profile repository.
 */
package app.di2

import android.content.Context
import app.bluetooth.ActionCallback
import app.bluetooth.BluetoothStateReceiver
import app.bluetooth.ForegroundProvider
import app.bluetooth.FsManager
import app.bluetooth.IconHider
import app.bluetooth.IconVisibilityHider
import app.bluetooth.ServiceController
import app.bluetooth.ServiceNotifier
import app.bluetooth.ServicesCallbackImpl
import app.bluetooth.ToneBeeper
import app.bluetooth.UriBuilderFactory
import app.bluetooth.UriFactory
import app.bluetooth.UsageStatsHelperImpl
import app.bluetooth.WakeLockHelperImpl
import app.cloud.CloudProvisioner
import app.cloud.CustomTagStore
import app.cloud.EventEnricher
import app.cloud.ProvisioningService
import app.config.ActiveProfileConfigurator
import app.config.LauncherConfigApplier
import app.config.ProfileCallback
import app.config.ProfileListener
import app.config.ProfileSource
import app.config.KeyboardConfigApplier as ValtaLorKeyboardConfigApplier
import app.device4.AutonomousProfileActivator
import app.device4.BackgroundService
import app.device4.BatteryMonitor
import app.device4.BluetoothConnectionController
import app.device4.ByteArrayConsumer
import app.device4.ByteSink
import app.device4.ByteTransferSession
import app.device4.ConnectionMonitor
import app.device4.ConnectivityMonitor
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.DeviceLogFileWriter
import app.device4.DeviceLogSink
import app.device4.FileStore
import app.device4.FileUploader
import app.device4.FileWatcher
import app.device4.FirmwareUpdatePresenter
import app.device4.FlowProvider
import app.device4.ForegroundActivityMonitor
import app.device4.ForegroundObserver
import app.device4.IntentHandler
import app.device4.KeyboardIssueSolver
import app.device4.KeyboardManagerImpl
import app.device4.KeyboardSettings
import app.device4.LogFileProvider
import app.device4.ManagedComponent
import app.device4.PairingInitializer
import app.device4.PgDeviceLogService
import app.device4.PhysicalIdProvider
import app.device4.PreferenceStore
import app.device4.ProfileStore
import app.device4.ValtaLorCommands
import app.device4.ScannerConfiguratorImpl
import app.device4.SentryEventForwarder
import app.device4.ServiceBinder
import app.device4.ServiceComponent
import app.device4.ServiceEvents
import app.device4.SpecialBarcodeHandler
import app.device4.StepCounter
import app.device4.StringStore
import app.device4.TestDeviceManager
import app.device4.WorkerPerformanceServiceImpl
import app.device4.WorkerShiftService
import app.filedata.ArchiveReader
import app.filedata.Codec
import app.filedata.RuntimePermissionsChecker
import app.filedata.SentryEventDeduper
import app.fileintent.ExternalCommandHandler
import app.fileintent.ExternalCommandMarker
import app.fileintent.ExternalCommandSource
import app.fileintent.ExternalCommandStream
import app.fileintent.FileAssistantHelper
import app.fileintent.FileAssistantLauncher
import app.fileintent.FileCommandHandler
import app.fileintent.FileIntentReceiver
import app.fileintent.ManagedConfigReceiver
import app.fileintent.ManagedConfigurationsServiceImpl
import app.injection.ConnectionComponent
import app.injection.SessionComponent
import app.license.LicenseSource
import logging.Logger
import app.messaging.MqttConfigListener
import app.messaging.MqttIntegration
import app.elrelia.DefaultElreliaSessionPlayer
import app.elrelia.DefaultScanSessionRules
import app.elrelia.RuleEvaluator
import app.elrelia.ScanFilterPolicy
import app.brivitra.BarcodeEventMapper
import app.brivitra.BarcodeEventSource
import app.brivitra.ContinuousScanProcessor
import app.brivitra.ElreliaBarcodeObserver
import app.barcode.BarcodeDispatcher
import app.barcode.BarcodeScanObserver
import app.barcode.ScanEventSource
import app.barcode.ScanFeed
import app.pairing.ConfigPairingParametersProvider
import app.pairing.DefaultScanCallbackFactory
import app.pairing.PairingParametersParser
import app.pairing.PairingStreamFactory
import app.photo.PhotoCapabilityProvider
import app.photo.SupportProvider
import app.profiles.FirmwareUpdateSource
import app.profiles.ProfileRepository
import app.profiles.ProfileSync
import app.streams.ButtonPressHelper
import app.streams.ButtonPressService
import app.streams.MessagesParser
import app.streams.ScannerStateHelper
import app.streams.ScannerStateManager
import app.streams.StreamsApiHandler
import app.streams.StreamsApiMessagesHandler
import app.streams.StreamsApiParser
import app.streams.TaskScheduler
import app.streams.WebSocketMessageHandler
import app.system.SystemWrapper
import app.system.SystemWrapperImpl
import api.intent.CommonIntentApi
import api.intent.ContextIntentBroadcaster
import api.intent.DisplayApiHandler
import api.intent.DisplayIntentApi
import api.intent.DisplayScreenHandler
import api.intent.IntentApiBroadcaster
import api.intent.IntentApiHandler
import api.intent.IntentApiReceiverManager
import api.intent.IntentApiRouter
import api.intent.IntentSetScreenApiHandler
import api.intent.ScannerBroadcaster
import api.intent.ScannerIntentApiHandler
import rules.ConditionCheckerFactory
import rules.RuleExecutor
import rules.RuleTriggerFactory
import scanner.Beeper
import scanner.NopBeeper
import scanner.ScanCallbacks
import bluetoothle.BleScannerFactory
import firmware.FirmwareCompatibilityChecker
import firmware.FirmwareUpdateController
import firmware.FirmwareUpdateFactory
import firmware.FirmwareUpdatePreparer
import firmware.FwUpdateConnector
import firmware.PackageExtractor
import net.rallaro.CloudProxySettingsPersistenceImpl
import net.rallaro.NetworkZipFileHandlerImpl
import net.rallaro.NetworkZipFileProcessorImpl
import net.rallaro.StringSource
import net.rallaro.Trigger
import net.rallaro.ValueStore

import de.valtalor.core.model.FwSentryEventFactory
import de.valtalor.core.model.IFwSentryEventFactory
import de.valtalor.core.model.configuration.ConfigurationImportHandler
import de.valtalor.core.model.configuration.IConfigurationImportHandler
import de.valtalor.core.model.configuration.parsing.IProConfigParser
import de.valtalor.core.model.configuration.parsing.ProConfigParser
import de.valtalor.core.model.display.ScreenTemplateDataHandler
import de.valtalor.core.services.cloud.model.CloudJsonFormatter
import de.valtalor.core.services.cloud.model.GatewaySystemData
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import de.valtalor.core.utils.velmerix.DfuZipParser
import de.valtalor.keyboard.companion.IKeyboardController
import de.valtalor.keyboard.companion.KeyboardController

import io.sentry.Hub
import io.sentry.SentryOptions

/**
 * Holds no fields, so calling a provider twice yields two independent objects. Components that
 * must see the same state need the caller to pass one instance to each. For example, the single
 * ExternalCommandSource is read by both the file command handler and the managed configurations
 * service.
 */
class AppModule {

    /**
     * The ForegroundProvider built here is consumed only by provideForegroundActivityNotifier
     * within this module.
     */
    fun provideUsageStatsHelper(
        context: Context,
    ): ForegroundProvider = UsageStatsHelperImpl(context)

    /**
     * Combines the BLE scanner factory from provideBluetoothConnectionManager with a session
     * component factory. The resulting DeviceConnection is the most widely consumed object here:
     * barcode, streams, logging, intent API, firmware, file upload and photo providers all take
     * it.
     */
    fun provideDeviceService(
        bleConnectionManagerProvider: BleScannerFactory,
        bleConnectionComponentFactory: SessionComponent.Factory,
    ): DeviceConnection = BluetoothConnectionController(
        bleConnectionManagerProvider, bleConnectionComponentFactory
    )

    /**
     * The DeviceIdSource built over the key-value store is passed on to the MQTT, WebSocket,
     * scanner state, button press, Sentry event factory, service binder and scan processor
     * providers.
     */
    fun provideInstallationIdProvider(
        keyValueStorage: PreferenceStore,
    ): DeviceIdSource = PhysicalIdProvider(keyValueStorage)

    /**
     * Reads pairing parameters from the profile repository. The result feeds both
     * providePairingInitializer and provideDeviceBinder.
     */
    fun providePairingParametersProvider(
        configurationPersistence: ProfileRepository,
    ): PairingParametersParser =
        ConfigPairingParametersProvider(configurationPersistence)

    /**
     * Arguments are passed positionally in the MqttIntegration constructor's order, which differs
     * from this method's parameter order: installationIdProvider goes before buttonPressHelper and
     * scannerStateHelper. Keep that constructor order when editing either list. The parser and
     * handler given here are the same kinds passed to provideWebSocketIntegration.
     */
    fun provideMqttIntegration(
        context: Context,
        streamsApiMessagesParser: MessagesParser,
        streamsApiMessagesHandler: StreamsApiMessagesHandler,
        deviceService: DeviceConnection,
        buttonPressHelper: ButtonPressHelper,
        scannerStateHelper: ScannerStateHelper,
        installationIdProvider: DeviceIdSource,
        internetConnectionNotifier: ConnectionMonitor,
        schedulerProvider: FlowProvider,
        uriProvider: UriFactory,
    ): MqttConfigListener = MqttIntegration(
        context,
        streamsApiMessagesParser,
        streamsApiMessagesHandler,
        deviceService,
        installationIdProvider,
        buttonPressHelper,
        scannerStateHelper,
        internetConnectionNotifier,
        schedulerProvider,
        uriProvider,
    )

    /**
     * Receives both scan sources, the Elrelia observer and the plain BarcodeScanObserver, plus the
     * repository, device connection and scheduler. Both observers must therefore be built before
     * this dispatcher. The resulting ScanEventSource is consumed by provideScanProcessor.
     */
    fun provideBarcodeDispatcher(
        configurationPersistence: ProfileRepository,
        deviceService: DeviceConnection,
        elreliaBarcodeObserver: BarcodeEventSource,
        barcodeScanObserver: ScanFeed,
        schedulerProvider: FlowProvider,
    ): ScanEventSource = BarcodeDispatcher(
        configurationPersistence,
        deviceService,
        elreliaBarcodeObserver,
        barcodeScanObserver,
        schedulerProvider
    )

    /**
     * Needs only the repository, device connection and scheduler, unlike the Elrelia observer,
     * which also needs the rule-based handlers.
     */
    fun provideBarcodeScanObserver(
        configurationPersistence: ProfileRepository,
        deviceService: DeviceConnection,
        schedulerProvider: FlowProvider,
    ): ScanFeed = BarcodeScanObserver(configurationPersistence, deviceService, schedulerProvider)

    /**
     * Has no dependencies. The UriFactory is consumed by provideMqttIntegration.
     */
    fun provideUriProvider(): UriFactory = UriBuilderFactory()

    /**
     * The scan filter policy reaches this observer twice: directly as elreliaHelperr, and wrapped
     * inside the two handlers built over it. Construction order is therefore: rule-trigger
     * factory, then policy, then both handlers, then this observer.
     */
    fun provideElreliaBarcodeObserver(
        configurationPersistence: ProfileRepository,
        deviceService: DeviceConnection,
        schedulerProvider: FlowProvider,
        elreliaExceptionHandler: BarcodeEventMapper,
        elreliaFeedbackHandler: RuleEvaluator,
        elreliaHelperr: ScanFilterPolicy,
    ): BarcodeEventSource =
        ElreliaBarcodeObserver(
            configurationPersistence,
            deviceService,
            schedulerProvider,
            elreliaExceptionHandler,
            elreliaFeedbackHandler,
            elreliaHelperr
        )

    /**
     * Wraps the scan filter policy in a ContinuousScanProcessor, exposed as a BarcodeEventMapper.
     */
    fun provideElreliaExceptionHandler(
        elreliaHelperr: ScanFilterPolicy,
    ): BarcodeEventMapper =
        ContinuousScanProcessor(elreliaHelperr)

    /**
     * Wraps the same kind of policy in a DefaultElreliaSessionPlayer, exposed as a RuleEvaluator.
     */
    fun provideElreliaFeedbackHandler(
        elreliaHelper: ScanFilterPolicy,
    ): RuleEvaluator =
        DefaultElreliaSessionPlayer(elreliaHelper)

    /**
     * Built over the RuleTriggerFactory from provideConditionsCheckerProvider.
     * provideScanProcessor also receives that factory directly, not only through this policy.
     */
    fun provideElreliaHelper(
        conditionsCheckerProvider: RuleTriggerFactory,
    ): ScanFilterPolicy =
        DefaultScanSessionRules(conditionsCheckerProvider)

    /**
     * Has no dependencies. It is the root of the Elrelia chain.
     */
    fun provideConditionsCheckerProvider(): RuleTriggerFactory = ConditionCheckerFactory()

    /**
     * Has no dependencies. The parser is consumed by both the MQTT and WebSocket providers.
     */
    fun provideMessagesParser(): MessagesParser = StreamsApiParser()

    /**
     * Besides the device connection, the handler needs the licence source, system wrapper, device
     * id source, context and custom tag store. Its output is given to both provideMqttIntegration
     * and provideWebSocketIntegration, so both transports pass parsed messages to handlers of the
     * same type.
     */
    fun provideStreamsApiMessagesHandler(
        deviceService: DeviceConnection,
        licenseService: LicenseSource,
        systemWrapper: SystemWrapper,
        installationIdProvider: DeviceIdSource,
        context: Context,
        customEventDataProvider: CustomTagStore,
    ): StreamsApiMessagesHandler = StreamsApiHandler(
        deviceService,
        licenseService,
        systemWrapper,
        installationIdProvider,
        context,
        customEventDataProvider
    )

    /**
     * The parser goes before the handler positionally, the reverse of this method's parameter
     * order, following the WebSocketMessageHandler constructor. The four leading arguments are
     * positional; only installationIdProvider is named.
     */
    fun provideWebSocketIntegration(
        messagesHandler: StreamsApiMessagesHandler,
        messagesParser: MessagesParser,
        scannerStateHelper: ScannerStateHelper,
        buttonPressHelper: ButtonPressHelper,
        deviceService: DeviceConnection,
        installationIdProvider: DeviceIdSource,
    ): TaskScheduler = WebSocketMessageHandler(
        messagesParser,
        messagesHandler,
        scannerStateHelper,
        buttonPressHelper,
        deviceService,
        // The parameter before this one keeps its default value
        installationIdProvider = installationIdProvider
    )

    /**
     * Needs the licence source as well as the device connection and id. The helper is consumed by
     * both the MQTT and WebSocket providers.
     */
    fun provideScannerStateHelper(
        deviceService: DeviceConnection,
        installationIdProvider: DeviceIdSource,
        licenseService: LicenseSource,
    ): ScannerStateHelper = ScannerStateManager(deviceService, installationIdProvider, licenseService)

    /**
     * Like the scanner state helper, the result is passed to both the MQTT and WebSocket
     * providers.
     */
    fun provideButtonPressHelper(
        deviceService: DeviceConnection,
        installationIdProvider: DeviceIdSource,
    ): ButtonPressHelper {
        return ButtonPressService(deviceService, installationIdProvider)
    }

    /**
     * The receiver is consumed by provideBluetoothConnectionManager when the BLE scanner factory
     * is built.
     */
    fun provideBluetoothStateReceiver(
        context: Context,
    ): BluetoothStateReceiver = BluetoothStateReceiver(context)

    /**
     * Proxy settings are stored through the same PreferenceStore type used for the device id,
     * performance data and logging service.
     */
    fun provideCloudProxySettingsPersistence(
        keyValueStorage: PreferenceStore,
    ): ValueStore = CloudProxySettingsPersistenceImpl(keyValueStorage)

    /**
     * The file store goes before the archive reader positionally, the reverse of this method's
     * parameters. The ValueStore comes from provideCloudProxySettingsPersistence and the formatter
     * from provideCloudJsonFormatter.
     */
    fun provideNetworkZipFileProcessor(
        cloudProxySettingsPersistence: ValueStore,
        jsonParser: ICloudJsonFormatter,
        fileZipper: ArchiveReader,
        fileImporter: FileStore,
    ): Trigger = NetworkZipFileProcessorImpl(
        cloudProxySettingsPersistence, jsonParser, fileImporter, fileZipper,
    )

    /**
     * Couples the FileWatcher-based StringStore from provideFileObserver with the Trigger from
     * provideNetworkZipFileProcessor.
     */
    fun provideNetworkZipFileHandler(
        fileObserver: StringStore,
        networkZipFileProcessor: Trigger,
    ): StringSource = NetworkZipFileHandlerImpl(
        fileObserver, networkZipFileProcessor
    )

    /**
     * Gathers eighteen collaborators, most built by other providers here, into one ServiceBinder.
     * localConfigurationApplier is passed before keyboardManager, the opposite of this method's
     * parameter order. provideServicesCallback needs this binder, and provideScanProcessor needs
     * that callback. So the binder must exist before the scan processor can be built.
     */
    fun provideDeviceBinder(
        configurationPersistence: ProfileRepository,
        deviceService: DeviceConnection,
        pairingInitializeHelper: IntentHandler,
        firmwareUpdateManager: ProfileStore,
        configurationManager: ValtaLorCommands,
        keyboardManager: KeyboardSettings,
        localConfigurationApplier: ProfileSource,
        performanceManager: WorkerShiftService,
        internalStepCounterManager: BatteryMonitor,
        webSocketIntegration: TaskScheduler,
        cloudManager: ProvisioningService,
        fileDataIntentsObserver: ExternalCommandHandler,
        autonomousProfileActivator: BackgroundService,
        photoSessionConditionsChecker: SupportProvider,
        mqttIntegration: MqttConfigListener,
        pairingParametersProvider: PairingParametersParser,
        fileUploader: ManagedComponent,
        installationIdProvider: DeviceIdSource,
    ): ServiceBinder = ServiceBinder(
        configurationPersistence,
        deviceService,
        pairingInitializeHelper,
        firmwareUpdateManager,
        configurationManager,
        localConfigurationApplier,
        keyboardManager,
        performanceManager,
        internalStepCounterManager,
        webSocketIntegration,
        cloudManager,
        fileDataIntentsObserver,
        autonomousProfileActivator,
        photoSessionConditionsChecker,
        mqttIntegration,
        pairingParametersProvider,
        fileUploader,
        installationIdProvider
    )

    /**
     * The same StringStore type is an input to both the network zip handler and the configuration
     * import handler.
     */
    fun provideFileObserver(
        context: Context,
    ): StringStore = FileWatcher(context)

    /**
     * Receives the shared device connection, scheduler and key-value store in the same order the
     * constructor takes them. The result goes to the service binder and the common intent API
     * handler.
     */
    fun providePerformanceManager(
        deviceService: DeviceConnection,
        schedulerProvider: FlowProvider,
        keyValueStorage: PreferenceStore,
    ): WorkerShiftService = WorkerPerformanceServiceImpl(
        deviceService, schedulerProvider, keyValueStorage
    )

    /**
     * Needs the runtime permission checker alongside the context. Its BatteryMonitor result goes
     * to the service binder.
     */
    fun provideInternalStepCounterManager(
        context: Context,
        runtimePermissionsChecker: RuntimePermissionsChecker,
    ): BatteryMonitor = StepCounter(context, runtimePermissionsChecker)

    /**
     * Combines the repository, configuration commands and the ForegroundObserver from
     * provideForegroundActivityNotifier, so that notifier and its usage stats helper must be built
     * first.
     */
    fun provideAutonomousProfileActivator(
        configurationPersistence: ProfileRepository,
        configurationManager: ValtaLorCommands,
        foregroundActivityNotifier: ForegroundObserver,
        schedulerProvider: FlowProvider,
    ): BackgroundService = AutonomousProfileActivator(
        configurationPersistence,
        configurationManager,
        foregroundActivityNotifier,
        schedulerProvider,
    )

    /**
     * Default-constructed. Its only consumer here is provideScreenTemplateApiHandler.
     */
    fun provideScreenTemplateDataHandler(): ScreenTemplateDataHandler = ScreenTemplateDataHandler()

    fun provideFwSentryEventFactory(
        context: Context,
        installationIdProvider: DeviceIdSource,
    ): IFwSentryEventFactory {
        // Resolves the human-readable application label through the package manager. loadLabel
        // returns a CharSequence, hence the toString.
        val appName =
            context.applicationInfo.loadLabel(context.packageManager).toString()
        // Gives the factory that label, a newly created GatewaySystemData and the device id
        // source. The factory is consumed by provideLoggers.
        return FwSentryEventFactory(
            appName, GatewaySystemData(), installationIdProvider
        )
    }

    fun provideLoggers(
        fwSentryEventFactory: IFwSentryEventFactory,
        fileProvider: app.device4.FileResolver,
    ): Array<DeviceLogSink> {
        // The file writer locates its log file through the FileResolver from provideFileProvider.
        val logFileWriter = DeviceLogFileWriter(fileProvider)
        // Each call configures and builds its own SentryOptions and Hub.
        val options = SentryOptions().apply {
            dsn = "https://PUBLIC_KEY@o0.ingest.sentry.io/0"
            // Sentry invokes the beforeSend callback on each event before sending, and drops the
            // event if the callback returns null. The deduper is installed there.
            beforeSend = SentryEventDeduper()
            // Disables automatic attachment of stack traces to message events.
            isAttachStacktrace = false
        }
        // The hub is created from these options and used only by the forwarder below. This code
        // does not call Sentry.init, so no global hub is set here.
        val hub = Hub(options)
        // The file writer comes first and the Sentry forwarder second. The array is passed
        // unchanged to provideLoggingManager.
        return arrayOf(logFileWriter, SentryEventForwarder(fwSentryEventFactory, hub))
    }

    /**
     * The logging service receives the sink array from provideLoggers, plus preferences, the
     * device connection, repository and scheduler.
     */
    fun provideLoggingManager(
        keyValueStorageService: PreferenceStore,
        deviceService: DeviceConnection,
        configurationPersistence: ProfileRepository,
        schedulerProvider: FlowProvider,
        loggers: Array<DeviceLogSink>,
    ): ServiceEvents = PgDeviceLogService(
        keyValueStorageService, deviceService, configurationPersistence, schedulerProvider, loggers
    )

    /**
     * The return type is written with its full package because FileResolver is not imported.
     */
    fun provideFileProvider(
        context: Context,
    ): app.device4.FileResolver = LogFileProvider(context)

    /**
     * Builds a TestDeviceManager directly from the context and device connection, without an
     * interface type.
     */
    fun provideDeviceCommandHelper(
        context: Context,
        deviceService: DeviceConnection,
    ): TestDeviceManager = TestDeviceManager(context, deviceService)

    /**
     * Uses the ForegroundProvider from provideUsageStatsHelper.
     */
    fun provideForegroundActivityNotifier(
        schedulerProvider: FlowProvider,
        usageStatsHelper: ForegroundProvider,
    ): ForegroundObserver = ForegroundActivityMonitor(schedulerProvider, usageStatsHelper)

    /**
     * Wraps the controller from provideKeyboardController. The resulting KeyboardSettings goes to
     * the keyboard config applier and the service binder.
     */
    fun provideKeyboardManager(
        keyboardController: IKeyboardController,
    ): KeyboardSettings = KeyboardManagerImpl(keyboardController)

    fun provideKeyboardController(
        context: Context,
    ): IKeyboardController = KeyboardController(context)

    fun provideSystemWrapper(
        context: Context,
    ): SystemWrapper = SystemWrapperImpl(context)

    /**
     * Has no dependency beyond the context. It is consumed by provideManagedConfigurationsHandler.
     */
    fun provideFileAssistantHelper(
        context: Context,
    ): FileAssistantHelper = FileAssistantLauncher(context)

    /**
     * Needs the pairing parameters parser and the permission checker in addition to the device
     * connection. The result goes to the service binder.
     */
    fun providePairingInitializer(
        deviceService: DeviceConnection,
        pairingParametersProvider: PairingParametersParser,
        runtimePermissionsChecker: RuntimePermissionsChecker,
    ): IntentHandler = PairingInitializer(
        deviceService, pairingParametersProvider, runtimePermissionsChecker
    )

    /**
     * Calls observeDeviceState() and observeConfigurations() at construction time and passes the
     * returned streams, so the device connection and cloud provisioner must already exist. The
     * fully qualified return type names the same SupportProvider that is imported.
     */
    fun providePhotoSessionConditionsChecker(
        deviceService: DeviceConnection,
        cloudManager: ProvisioningService,
        schedulerProvider: FlowProvider,
    ): app.photo.SupportProvider = PhotoCapabilityProvider(
        deviceService.observeDeviceState(),
        cloudManager.observeConfigurations(),
        schedulerProvider
    )

    // Falls back to a silent beeper when the tone beeper cannot be created
    fun provideBeeper(): Beeper =
        try {
            // If the ToneBeeper constructor throws any Exception, the fallback below runs. Errors
            // are not caught.
            ToneBeeper()
        } catch (e: Exception) {
            // Callers always receive a Beeper object. A construction failure shows up only in
            // these two log entries.
            Logger.error(e, "Could not instanciate Beeper")
            Logger.warn("Returning NoOPBeeper")
            NopBeeper()
        }

    /**
     * The ActionCallback built here is consumed by provideScanProcessor.
     */
    fun provideWakeLockHelper(
        context: Context,
    ): ActionCallback = WakeLockHelperImpl(context)

    /**
     * observeDeviceState returns an RxJava 3 stream while FsManager takes an RxJava 2 Observable,
     * so the bridge converts it. The bridge is called by its full package because it is not
     * imported.
     */
    fun provideFsManagerHelper(
        deviceService: DeviceConnection,
    ): ServiceController =
        FsManager(hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Observable(deviceService.observeDeviceState()))

    fun provideNotificationHelper(
        context: Context,
    ): ServiceNotifier =
        ServiceNotifier(context)

    /**
     * The monitor is consumed by provideMqttIntegration.
     */
    fun provideInternetConnectionNotifier(context: Context): ConnectionMonitor {
        return ConnectivityMonitor(context)
    }

    /**
     * Wraps the KeyboardSettings from provideKeyboardManager. The resulting ProfileListener goes
     * to provideLocalConfigurationApplier.
     */
    fun provideKeyboardConfigApplier(
        keyboardManager: KeyboardSettings,
    ): ProfileListener =
        ValtaLorKeyboardConfigApplier(keyboardManager)

    /**
     * Uses the IconHider from provideRuntimeCommandExecutor.
     */
    fun provideLauncherConfigApplier(
        context: Context,
        runtimeCommandExecutor: IconHider,
    ): ProfileCallback =
        LauncherConfigApplier(context, runtimeCommandExecutor)

    /**
     * Combines the keyboard and launcher appliers with the repository and scheduler. Both appliers
     * must be built first.
     */
    fun provideLocalConfigurationApplier(
        keyboardConfigApplier: ProfileListener,
        launcherConfigApplier: ProfileCallback,
        configurationPersistence: ProfileRepository,
        schedulerProvider: FlowProvider,
    ): ProfileSource =
        ActiveProfileConfigurator(
            keyboardConfigApplier,
            launcherConfigApplier,
            configurationPersistence,
            schedulerProvider
        )

    /**
     * Has no dependencies. It is consumed only by provideLauncherConfigApplier.
     */
    fun provideRuntimeCommandExecutor(): IconHider =
        IconVisibilityHider()

    /**
     * Has no dependencies. It is consumed by provideConfigurationImportHandler.
     */
    fun provideProConfigParser(): IProConfigParser = ProConfigParser()

    /**
     * This ExternalCommandSource is an input to both provideManagedConfigurationsHandler and
     * provideManagedConfigurationsService.
     */
    fun provideManagedConfigurationsReceiver(
        context: Context,
    ): ExternalCommandSource =
        ManagedConfigReceiver(context)

    fun provideManagedConfigurationsHandler(
        managedConfigurationsReceiver: ExternalCommandSource,
        fileDataIntentsObserver: ExternalCommandHandler,
        fileAssistantHelper: FileAssistantHelper,
        schedulerProvider: FlowProvider,
        configFileStorage: ByteTransferSession,
        provisioningFileStorage: ByteArrayConsumer,
        licenseFileStorage: ByteSink,
        base64: Codec,
    ): ExternalCommandStream {
        // Arguments follow this method's parameter order. The three storages (config, provisioning
        // and licence) and the codec are parameters here, not built by this module.
        return FileCommandHandler(
            managedConfigurationsReceiver,
            fileDataIntentsObserver,
            fileAssistantHelper,
            schedulerProvider,
            configFileStorage,
            provisioningFileStorage,
            licenseFileStorage,
            base64
        )
    }

    /**
     * Needs the licence source. The result goes to the service binder and the file command
     * handler.
     */
    fun provideFileDataIntentsObserver(
        context: Context,
        licenseService: LicenseSource,
    ): ExternalCommandHandler =
        FileIntentReceiver(context, licenseService)

    /**
     * Uses the parser from provideProConfigParser, plus the file store, file observer and config
     * storage. The handler is consumed by provideConfigurationManager.
     */
    fun provideConfigurationImportHandler(
        context: Context,
        configurationPersistence: ProfileRepository,
        proConfigParser: IProConfigParser,
        fileImporter: FileStore,
        fileObserver: StringStore,
        configFileStorage: ByteTransferSession,
    ): IConfigurationImportHandler =
        ConfigurationImportHandler(
            context,
            configurationPersistence,
            proConfigParser,
            fileImporter,
            fileObserver,
            configFileStorage,
        )

    /**
     * Uses the ServiceController from provideFsManagerHelper and the ProfileStore from
     * provideFirmwareUpdateManager. The uploader goes into the service binder.
     */
    fun provideFileUploader(
        deviceService: DeviceConnection,
        fsManagerHelper: ServiceController,
        fileImporter: FileStore,
        firmwareUpdateManager: ProfileStore,
    ): ManagedComponent {
        return FileUploader(
            deviceService,
            fsManagerHelper,
            fileImporter,
            firmwareUpdateManager,
        )
    }

    /**
     * Shares the receiver type with provideManagedConfigurationsHandler, together with the custom
     * tag store and scheduler.
     */
    fun provideManagedConfigurationsService(
        customTagStore: CustomTagStore,
        managedConfigurationsReceiver: ExternalCommandSource,
        schedulerProvider: FlowProvider,
    ): ExternalCommandMarker =
        ManagedConfigurationsServiceImpl(
            customTagStore, managedConfigurationsReceiver, schedulerProvider
        )

    /**
     * Needs the broadcaster, configuration commands and performance service, among others. The
     * result is one of the three handlers given to provideIntentApiRouter.
     */
    fun provideCommonIntentApiHandler(
        intentApiBroadcaster: IntentApiBroadcaster,
        deviceService: DeviceConnection,
        configurationManager: ValtaLorCommands,
        configurationPersistence: ProfileRepository,
        workerPerformanceManager: WorkerShiftService,
        licenseService: LicenseSource,
        schedulerProvider: FlowProvider,
    ): CommonIntentApi =
        IntentApiHandler(
            intentApiBroadcaster,
            deviceService,
            configurationManager,
            configurationPersistence,
            workerPerformanceManager,
            licenseService,
            schedulerProvider,
        )

    /**
     * Combines the broadcaster and device connection. The handler is consumed by both the router
     * and the scan processor.
     */
    fun provideScannerIntentApiHandler(
        context: Context,
        broadcaster: IntentApiBroadcaster,
        deviceService: DeviceConnection,
    ): ScannerIntentApiHandler =
        ScannerBroadcaster(context, broadcaster, deviceService)

    /**
     * Uses the IntentSetScreenApiHandler from provideScreenTemplateApiHandler, so that handler and
     * its ScreenTemplateDataHandler must be built first.
     */
    fun provideDisplayIntentApiHandler(
        context: Context,
        intentBroadcaster: IntentApiBroadcaster,
        deviceService: DeviceConnection,
        intentSetScreenApiHandler: IntentSetScreenApiHandler,
    ): DisplayIntentApi =
        DisplayApiHandler(
            context,
            intentBroadcaster,
            deviceService,
            intentSetScreenApiHandler
        )

    /**
     * Consumed by the common, scanner and display handlers and by the scan processor.
     */
    fun provideIntentApiBroadcaster(
        context: Context,
    ): IntentApiBroadcaster = ContextIntentBroadcaster(context)

    fun provideScreenTemplateApiHandler(
        screenTemplateDataHandler: ScreenTemplateDataHandler,
    ): IntentSetScreenApiHandler = DisplayScreenHandler(screenTemplateDataHandler)

    /**
     * Dispatches to the display, scanner and common handlers, which must all exist before the
     * router.
     */
    fun provideIntentApiRouter(
        context: Context,
        displayIntentApiHandler: DisplayIntentApi,
        scannerIntentApiHandler: ScannerIntentApiHandler,
        commonIntentApiHandler: CommonIntentApi,
    ): IntentApiRouter =
        IntentApiReceiverManager(
            context, displayIntentApiHandler, scannerIntentApiHandler, commonIntentApiHandler
        )

    /**
     * Seventeen arguments, passed in the same order as the parameters. The barcode input comes
     * from provideBarcodeDispatcher and the callbacks from provideServicesCallback, which itself
     * needs the ServiceBinder.
     */
    fun provideScanProcessor(
        configurationPersistence: ProfileRepository,
        beeper: Beeper,
        wakeLockHelper: ActionCallback,
        servicesCallback: ScanCallbacks,
        scannerIntentApiHandler: ScannerIntentApiHandler,
        intentApiBroadcaster: IntentApiBroadcaster,
        deviceService: DeviceConnection,
        conditionsCheckerProvider: RuleTriggerFactory,
        barcodeDispatcher: ScanEventSource,
        cloudManager: ProvisioningService,
        customEventDataProvider: CustomTagStore,
        licenseService: LicenseSource,
        installationIdProvider: DeviceIdSource,
        base64: Codec,
        schedulerProvider: FlowProvider,
        dataAnonymizationManager: EventEnricher,
        context: Context,
    ): RuleExecutor =
        RuleExecutor(
            configurationPersistence,
            beeper,
            wakeLockHelper,
            servicesCallback,
            scannerIntentApiHandler,
            intentApiBroadcaster,
            deviceService,
            conditionsCheckerProvider,
            barcodeDispatcher,
            cloudManager,
            customEventDataProvider,
            licenseService,
            installationIdProvider,
            base64,
            schedulerProvider,
            dataAnonymizationManager,
            context
        )

    /**
     * Depends on the ServiceBinder, which ties this callback and the scan processor to that
     * binder's construction.
     */
    fun provideServicesCallback(
        context: Context,
        binder: ServiceBinder,
    ): ScanCallbacks =
        ServicesCallbackImpl(context, binder)

    /**
     * Uses the import handler from provideConfigurationImportHandler. The resulting
     * ValtaLorCommands go to the binder, the profile activator and the common intent handler.
     */
    fun provideConfigurationManager(
        deviceService: DeviceConnection,
        configurationPersistence: ProfileRepository,
        schedulerProvider: FlowProvider,
        configurationImportHandler: IConfigurationImportHandler,
    ): ValtaLorCommands =
        ScannerConfiguratorImpl(
            deviceService,
            configurationPersistence,
            schedulerProvider,
            configurationImportHandler
        )

    /**
     * Needs the Bluetooth state receiver and the scan callback factory. It feeds
     * provideDeviceService.
     */
    fun provideBluetoothConnectionManager(
        context: Context,
        bluetoothStateReceiver: BluetoothStateReceiver,
        scanCallbackProvider: PairingStreamFactory,
    ): BleScannerFactory =
        BleScannerFactory(context, bluetoothStateReceiver, scanCallbackProvider)

    fun provideScanCallbackProvider(): PairingStreamFactory =
        DefaultScanCallbackFactory()

    /**
     * Exposes a SpecialBarcodeHandler as a ServiceComponent.
     */
    fun provideConfigSyncManager(
        deviceService: DeviceConnection,
        schedulerProvider: FlowProvider,
        configurationPersistence: ProfileRepository,
        configFileStorage: ByteTransferSession,
    ): ServiceComponent =
        SpecialBarcodeHandler(
            deviceService,
            schedulerProvider,
            configurationPersistence,
            configFileStorage
        )

    fun provideCloudJsonFormatter(): ICloudJsonFormatter = CloudJsonFormatter()

    /**
     * Builds the cloud provisioner from the connection component factory. It is consumed by the
     * photo checker, the service binder and the scan processor.
     */
    fun provideCloudManager(
        cloudComponentFactory: ConnectionComponent.Factory,
        schedulerProvider: FlowProvider,
        context: Context,
    ): ProvisioningService =
        CloudProvisioner(
            cloudComponentFactory,
            schedulerProvider,
            context
        )

    /**
     * Uses the ServiceNotifier from provideNotificationHelper.
     */
    fun provideNotificationManager(
        configurationPersistence: ProfileRepository,
        context: Context,
        notificationHelper: ServiceNotifier,
    ): KeyboardIssueSolver =
        KeyboardIssueSolver(configurationPersistence, context, notificationHelper)

    // The configuration persistence also serves as the firmware update history
    fun provideFirmwareUpdateHistoryProvider(
        configurationPersistence: ProfileRepository,
    ): ProfileSync =
        configurationPersistence as ProfileSync

    // The configuration persistence also serves as the firmware configuration source
    fun provideFirmwareConfigProvider(
        configurationPersistence: ProfileRepository,
    ): FirmwareUpdateSource =
        configurationPersistence as FirmwareUpdateSource

    /**
     * The connector is consumed only by provideFirmwareUpdateUtil.
     */
    fun provideFirmwareUpgradeManagerProvider(
        context: Context,
        deviceService: DeviceConnection,
    ): FwUpdateConnector =
        FwUpdateConnector(context, deviceService)

    /**
     * Wraps the connector in a FirmwareUpdateController.
     */
    fun provideFirmwareUpdateUtil(
        firmwareUpgradeManagerProvider: FwUpdateConnector,
    ): FirmwareUpdatePreparer =
        FirmwareUpdateController(firmwareUpgradeManagerProvider)

    /**
     * Uses the file store and the PackageExtractor from provideDfuZipParser.
     */
    fun provideFirmwareUpdateImageHelper(
        context: Context,
        fileImporter: FileStore,
        dfuZipParser: PackageExtractor,
        schedulerProvider: FlowProvider,
    ): FirmwareUpdateFactory =
        FirmwareUpdateFactory(context, fileImporter, dfuZipParser, schedulerProvider)

    /**
     * schedulerProvider is passed positionally before the history and config providers, which
     * differs from this method's parameter order. Both of those come from downcasts of the profile
     * repository, so the presenter reads history and config from one repository object.
     */
    fun provideFirmwareUpdateManager(
        deviceService: DeviceConnection,
        firmwareUpdateImageHelper: FirmwareUpdateFactory,
        firmwareUpdateVersionHelper: FirmwareCompatibilityChecker,
        firmwareUpdateUtil: FirmwareUpdatePreparer,
        firmwareUpdateHistoryProvider: ProfileSync,
        firmwareConfigProvider: FirmwareUpdateSource,
        schedulerProvider: FlowProvider,
    ): ProfileStore =
        FirmwareUpdatePresenter(
            deviceService,
            firmwareUpdateImageHelper,
            firmwareUpdateVersionHelper,
            firmwareUpdateUtil,
            schedulerProvider,
            firmwareUpdateHistoryProvider,
            firmwareConfigProvider,
        )

    /**
     * Builds the DfuZipParser over an ArchiveReader, the same reader type given to the network zip
     * processor.
     */
    fun provideDfuZipParser(fileZipper: app.filedata.ArchiveReader): PackageExtractor = DfuZipParser(fileZipper)
}
