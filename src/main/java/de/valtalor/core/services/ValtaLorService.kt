/*
 * Runs as an Android bound service that injects its collaborators on creation, then keeps a
 * foreground notification showing the latest Bluetooth connection status and battery level.
 * Several subscriptions share one connection-status stream from the binder: one stores the status,
 * one follows the connected device's battery events, and one logs the size of scanned barcodes.
 * Each profile emission pushes its WebSocket and MQTT configuration to the matching integration. A
 * watchdog ends the process when the cloud connection keeps dropping while the scanner is
 * disconnected and the app is in background. On destroy, every subscription is disposed before the
 * injected components are shut down.
 */
package de.valtalor.core.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.bluetooth.ServiceNotifier
import app.bluetooth.logErrorsAndContinue
import app.cloud.ProvisioningService
import app.config.ProfileSource
import app.device4.AppVisibility
import app.device4.BackgroundService
import app.device4.BatteryMonitor
import app.device4.ValtaLorCommands
import app.device4.ConnectionMonitor
import app.device4.IntentHandler
import app.device4.KeyboardIssueSolver
import app.device4.LifecycleOwnerSource
import app.device4.ManagedComponent
import app.device4.PreferenceStore
import app.device4.ServiceBinder
import app.device4.ServiceComponent
import app.device4.ServiceEvents
import app.device4.TestDeviceManager
import app.device4.WorkerShiftService
import app.fileintent.ExternalCommandHandler
import app.fileintent.ExternalCommandMarker
import app.fileintent.ExternalCommandSource
import app.fileintent.ExternalCommandStream
import app.injection.ValtaLorServiceComponent
import app.license.LicenseSource
import app.messaging.MqttConfigListener
import app.photo.SupportProvider
import app.streams.TaskScheduler
import api.intent.IntentApiRouter
import rules.RuleExecutor
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.cloud.model.CloudConnectionState
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import disposal.Disposer
import disposal.disposeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.system.exitProcess

class ValtaLorService : Service() {

    companion object {
        /**
         * The watchdog acts only when a window holds more than this many REGISTERED_NOT_CONNECTED
         * events, so 9 events in one window trigger it and 8 do not.
         */
        const val MAX_RETRY_COUNT = 8
    }

    @Inject
    lateinit var workerPerformanceManager: WorkerShiftService

    @Inject
    lateinit var webSocketIntegration: TaskScheduler

    @Inject
    lateinit var internalStepCounterManager: BatteryMonitor

    @Inject
    lateinit var fileCommandExecutor: ExternalCommandStream

    @Inject
    lateinit var settingsCommandExecutor: ExternalCommandMarker

    @Inject
    lateinit var managedConfigurationsReceiver: ExternalCommandSource

    @Inject
    lateinit var fileDataIntentsObserver: ExternalCommandHandler

    @Inject
    lateinit var internetConnectionStateNotifier: ConnectionMonitor

    @Inject
    lateinit var autonomousProfileActivator: BackgroundService

    @Inject
    lateinit var cloudSyncManager: PreferenceStore

    @Inject
    lateinit var analyticsTracker: SupportProvider

    @Inject
    lateinit var processLifecycleManager: LifecycleOwnerSource

    @Inject
    lateinit var notificationHelper: ServiceNotifier

    @Inject
    lateinit var mqttIntegration: MqttConfigListener

    @Inject
    lateinit var fileUploader: ManagedComponent

    @Inject
    lateinit var pairingInitializeHelper: IntentHandler

    @Inject
    lateinit var ruleProcessor: RuleExecutor

    @Inject
    lateinit var binder: ServiceBinder

    @Inject
    lateinit var specialBarcodesExecutor: ServiceComponent

    @Inject
    lateinit var cloudManager: ProvisioningService

    @Inject
    lateinit var intentApiHandler: IntentApiRouter

    @Inject
    lateinit var dataStoreProvider: LicenseSource

    @Inject
    lateinit var configurationManager: ValtaLorCommands

    @Inject
    lateinit var localConfigurationApplier: ProfileSource

    @Inject
    lateinit var crashReporter: TestDeviceManager

    @Inject
    lateinit var logManager: ServiceEvents

    @Inject
    lateinit var keyboardIssueSolver: KeyboardIssueSolver

    private lateinit var valtaLorServiceComponent: ValtaLorServiceComponent
    /**
     * Holds every subscription made in this class and is disposed in onDestroy.
     */
    private val disposer = Disposer.create()
    private val sessionDisposer = Disposer.create()

    /**
     * Starts as Disconnected so the first notification has a status before any event arrives, and
     * is kept so battery updates can redraw the notification with the current status.
     */
    private var connectionStatus: BluetoothConnectionStatus = BluetoothConnectionStatus.Disconnected()
    /**
     * Shown as 0 until the connected device reports a level.
     */
    private var batteryLevel = 0

    override fun onCreate() {
        super.onCreate()
        valtaLorServiceComponent = (applicationContext as PgApplication).appComponent.cacheStore.create()
        // Injection has to run before any lateinit field is read, including binder on the next
        // line; reading one earlier throws UninitializedPropertyAccessException.
        valtaLorServiceComponent.inject(this)

        binder.networkStore.observeConnectionStatus()
            .subscribe(this::handleNewConnectionState)
            .disposeBy(disposer)

        initializeBatteryMonitoring()
        // Posts the first notification from the default status and level; later calls from the
        // subscriptions replace it.
        ServiceNotifier.startForeground(this, connectionStatus, batteryLevel)
        logManager.onEvent()

        // Each profile emission reconfigures both the WebSocket and the MQTT integration together.
        binder.profileRepository.profiles
            .toObservable()
            .subscribe { profile ->
                webSocketIntegration.applyConfiguration(profile.webSocketConfiguration)
                mqttIntegration.onConfiguration(profile.mqttConfiguration)
            }.disposeBy(disposer)

        subscribeToScannedBarcodes()
        watchForTooManyIotCoreDisconnects()
    }

    /**
     * Restarts the app if the cloud connection has state=REGISTERED_NOT_CONNECTED
     * 9 or more times in 900s, while the scanner is disconnected and the app is in background.
     */
    private fun watchForTooManyIotCoreDisconnects() {
        // buffer(900, SECONDS) makes back-to-back windows, not a sliding one, so 5 drops at the
        // end of one window and 5 at the start of the next give sizes 5 and 5 and never trigger.
        cloudManager.observeConnection()
            .filter { it == CloudConnectionState.REGISTERED_NOT_CONNECTED }
            .doOnNext { Timber.d("Disconnect from IotCore detected") }
            .buffer(900, TimeUnit.SECONDS)
            .map { it.size }
            .filter { it >= MAX_RETRY_COUNT + 1 }
            .flatMapSingle { Single.just(it) }
            .doOnNext { Timber.i("Disconnect from IotCore repeats too often, $it in 900s") }
            .concatMap {
                // combineLatest waits until both streams have emitted, and take(1) keeps only the
                // first pair, so the conditions are checked once per triggering window rather than
                // awaited until they hold.
                Observable.combineLatest(binder.networkStore.observeConnectionStatus(), processLifecycleManager.observeAppVisibility(),
                    { latestBluetoothConnectionStatus: BluetoothConnectionStatus, latestAppState: AppVisibility ->
                        // preconditions for taking action :
                        Timber.i("Disconnect from IotCore. " +
                                "Preconditions for restart check latestBluetoothConnectionStatus=$latestBluetoothConnectionStatus && latestAppState=$latestAppState")
                        // Compares against a new Disconnected instance, so the match relies on
                        // BluetoothConnectionStatus equality.
                        latestBluetoothConnectionStatus == BluetoothConnectionStatus.Disconnected()
                            && latestAppState == AppVisibility.BACKGROUND
                    }
                ).take(1)
            }
            .filter { it } // apply the precondition
            .subscribeBy(
                {
                    Timber.e(it, "Unexpected onError")
                    Timber.i("Unexpected onError ${it.message}")
                },
                {
                    Timber.i("Unexpected onComplete")
                },
                {
                    Timber.w("Disconnect from IotCore. RESTARTING APP SERVICE...")
                    // Notifications are cleared before exitProcess because the process ends at
                    // that call and nothing after it runs.
                    notificationHelper.cancelAll()
                    // exits the process so that the app gets started again
                    exitProcess(0)
                })
            .disposeBy(disposer)
    }

    private fun handleNewConnectionState(status: BluetoothConnectionStatus) {
        // Saves the status so later battery updates draw the notification with it.
        this@ValtaLorService.connectionStatus = status
        ServiceNotifier.startForeground(this, status, batteryLevel)
    }

    private fun initializeBatteryMonitoring() {
        // Each new Connected emission makes switchMap drop the previous device's battery stream.
        // Non-Connected statuses are filtered out, so a disconnect alone does not end the current
        // battery subscription.
        binder.networkStore.observeConnectionStatus()
            .filter { status -> status is BluetoothConnectionStatus.Connected }
            .map { (it as BluetoothConnectionStatus.Connected).device }
            .switchMap { device -> logErrorsAndContinue(device.batteryLevelEvents) }
            .subscribe { level ->
                this.batteryLevel = level.batteryLevel

                // Passes the last stored connection status so a battery update does not reset the
                // displayed status.
                ServiceNotifier.startForeground(this@ValtaLorService, connectionStatus, this.batteryLevel)
            }
            .disposeBy(disposer)
    }

    private fun subscribeToScannedBarcodes() {
        // flatMap merges the barcode streams of every device that has been Connected, and each
        // stays subscribed until the disposer is disposed.
        binder.networkStore.observeConnectionStatus()
            .filter { status -> status is BluetoothConnectionStatus.Connected }
            .map { filteredStatus -> (filteredStatus as BluetoothConnectionStatus.Connected).device }
            .flatMap { device -> device.barcodeEvents }
            .subscribe { data ->
                Timber.d("Barcode of ${data.barcodeContent.length} characters scanned")
            }
            .disposeBy(disposer)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("PGS onDestroy")
        // Subscriptions are disposed before the components below are shut down, so no callback
        // reaches a component that has already died.
        disposer.dispose()
        sessionDisposer.dispose()

        logManager.die()
        ruleProcessor.dispose()
        specialBarcodesExecutor.die()
        cloudManager.die()
        intentApiHandler.die()
        configurationManager.die()

        internalStepCounterManager.die()
        fileCommandExecutor.die()
        settingsCommandExecutor.die()
        managedConfigurationsReceiver.die()
        fileDataIntentsObserver.die()
        localConfigurationApplier.die()
        keyboardIssueSolver.die()

        // The connection-status stream used by the subscriptions in this class comes from
        // networkStore, which is shut down only after those subscriptions are disposed.
        binder.networkStore.die()
        workerPerformanceManager.die()
        webSocketIntegration.die()
        internetConnectionStateNotifier.die()
        autonomousProfileActivator.die()
        mqttIntegration.die()
        fileUploader.die()
        pairingInitializeHelper.die()
    }

    /**
     * Returns the injected binder, which exists only after onCreate has run the injection.
     */
    override fun onBind(intent: Intent): IBinder = binder
}
