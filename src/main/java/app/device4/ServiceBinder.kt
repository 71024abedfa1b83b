/*
 * An Android Binder that hands out the services passed to its constructor, so a bound client can
 * reach them through the AppComponent methods. Each getter returns one constructor argument, and
 * its return type rather than its name shows which one; for example, getCrashReporter returns the
 * ProfileSource. The only state it creates is a concurrent map of barcode listeners keyed by class
 * name, filled through addBarcodeListener and read through getConnectedServices.
 */
package app.device4

import android.os.Binder
import app.config.ProfileSource
import app.cloud.ProvisioningService
import app.fileintent.ExternalCommandHandler
import app.messaging.MqttConfigListener
import app.pairing.PairingParametersParser
import app.photo.SupportProvider
import app.profiles.AppComponent
import app.profiles.ProfileRepository
import app.profiles.ScannedBarcodeListener
import app.streams.TaskScheduler
import java.util.concurrent.ConcurrentHashMap

/**
 * Open, together with getKeyboardManager and getConnectedServices, so a subclass can supply other
 * keyboard settings or other listener storage.
 */
open class ServiceBinder(
    private val configurationPersistence: ProfileRepository,
    private val deviceService: DeviceConnection,
    private val pairingInitializerHelper: IntentHandler,
    private val firmwareUpdateManager: ProfileStore,
    private val configurationManager: ValtaLorCommands,
    private val localConfigurationApplier: ProfileSource,
    private val keyboardManager: KeyboardSettings,
    private val performanceManager: WorkerShiftService,
    private val internalStepCounterManager: BatteryMonitor,
    private val webSocketIntegration: TaskScheduler,
    private val cloudManager: ProvisioningService,
    private val fileDataIntentsObserver: ExternalCommandHandler,
    private val autonomousProfileActivator: BackgroundService,
    private val photoReportConditionsChecker: SupportProvider,
    private val mqttIntegration: MqttConfigListener,
    private val pairingParametersProvider: PairingParametersParser,
    private val fileUploader: ManagedComponent,
    private val installationIdProvider: DeviceIdSource
) : Binder(), AppComponent {

    override fun getDeviceRepository(): ExternalCommandHandler {
        return fileDataIntentsObserver
    }

    override fun getSessionStore(): MqttConfigListener {
        return mqttIntegration
    }

    /**
     * Returns the ProfileSource passed as localConfigurationApplier.
     */
    override fun getCrashReporter(): ProfileSource {
        return localConfigurationApplier
    }

    /**
     * Returns the IntentHandler given as pairingInitializerHelper.
     */
    override fun getSettingsStore(): IntentHandler {
        return pairingInitializerHelper
    }

    override fun getProfileRepository(): ProfileRepository {
        return configurationPersistence
    }

    override fun getSensorSource(): DeviceIdSource {
        return installationIdProvider
    }

    override fun addBarcodeListener(className: String, listener: ScannedBarcodeListener?) {
        // A null listener is ignored, and a listener for a className already present replaces the
        // earlier one. It writes through getConnectedServices, so an override of that method
        // receives the listener.
        listener?.run {
            getConnectedServices()[className] = this
        }
    }

    override fun getFirmwareStore(): SupportProvider = photoReportConditionsChecker

    override fun getNetworkStore(): DeviceConnection {
        return deviceService
    }

    override fun getAnalyticsClient(): ProvisioningService {
        return cloudManager
    }

    override fun getLocationSource(): TaskScheduler {
        return webSocketIntegration
    }

    override fun getBatteryMonitor(): BatteryMonitor = internalStepCounterManager

    override fun getTimeSource(): ValtaLorCommands {
        return configurationManager
    }

    override fun getPreferenceStore(): WorkerShiftService = performanceManager

    /**
     * The return type is inferred as BackgroundService from the property.
     */
    override fun getCacheStore() = autonomousProfileActivator

    override fun getAuthSource(): PairingParametersParser {
        return pairingParametersProvider
    }

    override fun getClockSource(): ProfileStore {
        return firmwareUpdateManager
    }

    /**
     * ConcurrentHashMap lets listeners be added and read from different threads without external
     * locking. It accepts no null keys or values.
     */
    private val connectedServices = ConcurrentHashMap<String, ScannedBarcodeListener>()

    open fun getKeyboardManager(): KeyboardSettings {
        return keyboardManager
    }

    /**
     * Returns the live map, not a copy, so callers can add or remove listeners directly.
     */
    open fun getConnectedServices(): ConcurrentHashMap<String, ScannedBarcodeListener> {
        return connectedServices
    }
}
