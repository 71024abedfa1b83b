/*
 * Exposes a bound-service binder through which clients reach a scanner device, and forwards device
 * events back to them through a status notifier. Once injection is done in onCreate, each app
 * component emitted by the injected log source is stored and re-subscribed for connection-status
 * and configuration updates. Connection changes decide which device is held as the connected
 * scanner and whose button and trigger streams are observed. Client requests return Rx Single or
 * Completable values that fail with an IllegalStateException while no component has arrived.
 * onDestroy disposes every subscription group.
 */
package de.valtalor.core.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.profiles.ProfileRepository
import app.profiles.ScannedBarcodeListener
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgImage
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateDataHandler
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException
import de.valtalor.coreui.activities.PairingActivity
import app.device2.DeviceApi
import app.device2.MarkConfig
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.license.LicenseSource
import logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import disposal.Disposer
import disposal.addTo
import app.device.api.ScannerDevice as ScannerSdk
import sdkapi.SdkBinder
import app.device.api.SdkRequestHandler
import sdkapi.StatusNotifier
import app.device4.LogDataSource
import app.device4.WorkerShiftService
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.transport.RequestHandler

/**
 * This class represents the SDK instance that clients can bind to.
 */
class SdkService : Service(), ScannerSdk {

    /**
     * Its observeLogs stream supplies the app component, and each emission replaces sdk and
     * re-runs subscribeToScanner.
     */
    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var licenseService: LicenseSource

    /**
     * Latest status of any kind; isReady reads only this.
     */
    private var connectionStatus: BluetoothConnectionStatus? = null
    /**
     * Changes only when a device with a display connects or a held scanner disconnects, so a
     * Connected device without a display leaves it as it was; isBusy reads it.
     */
    private var connectedStatus: BluetoothConnectionStatus? = null
    /**
     * Null until observeLogs emits, and most request methods fall back to a "Service is not
     * started." error while it is null.
     */
    private var sdk: app.profiles.AppComponent? = null
    /**
     * Held only for devices with a display and cleared on Disconnected; setScreenTemplate reads it
     * directly instead of going through requireConnectedScanner.
     */
    private var connectedScanner: DeviceApi? = null

    /**
     * Kept apart from scannerJobs because these are replaced per connected device, not per
     * component emission.
     */
    private var buttonSubscription: Disposable? = null
    private var triggerSubscription: Disposable? = null
    private val commandHandler: RequestHandler = SdkRequestHandler(this, ScreenTemplateDataHandler())
    private val binder = SdkBinder(commandHandler)
    private val statusNotifier = StatusNotifier(binder)
    /**
     * Holds the observeLogs subscription for the whole service lifetime.
     */
    private var connectionJobs = Disposer.create()

    /**
     * Swapped for a fresh Disposer on each component emission so the previous component's
     * subscriptions are dropped first.
     */
    private var scannerJobs = Disposer.create()

    /**
     * Example: Connected with a display device sends notify(status, true), stores the device and
     * observes its streams; without a display it sends notify(status, false) but still observes
     * buttons and triggers.
     */
    private fun onConnectionStatusChanged(status: BluetoothConnectionStatus) {
        Logger.info("New Connection State: $status")
        connectionStatus = status
        when (status) {
            is BluetoothConnectionStatus.Disconnected -> {
                // The flag is read before connectedScanner is cleared, so clients learn whether an
                // SDK scanner was lost.
                statusNotifier.notifyConnectionStatus(status, connectedScanner != null)

                if (connectedScanner != null) {
                    connectedScanner = null
                    connectedStatus = status
                }

                // The references stay set after disposal; observeButtons and observeTriggers
                // dispose them again before replacing them.
                buttonSubscription?.dispose()
                triggerSubscription?.dispose()
            }

            is BluetoothConnectionStatus.Connected -> {
                statusNotifier.notifyConnectionStatus(status, status.device.isSdkCapable())
                if (status.device.isSdkCapable()) {
                    connectedScanner = status.device
                    connectedStatus = status
                }
                observeButtons(status.device)
                observeTriggers(status.device)
            }

            else -> {
                // Other statuses leave the scanner, connectedStatus and the device subscriptions
                // untouched.
                statusNotifier.notifyConnectionStatus(status, false)
            }
        }
    }

    private fun subscribeToScanner() {
        scannerJobs.dispose()
        scannerJobs = Disposer.create()

        // The listener is registered under this class's name as its key.
        sdk?.addBarcodeListener(SdkService::class.java.name, barcodeListener)

        // Each call is chained with safe calls, so a missing component or store skips that
        // subscription without an error.
        sdk?.networkStore?.observeConnectionStatus()?.subscribeBy(
            onError = { error -> Logger.tag("PGAPI").warn(error, "Error onConnectionStatusChanged") },
            onNext = this::onConnectionStatusChanged
        )?.addTo(scannerJobs)

        sdk?.timeSource?.observeStates()?.subscribeBy(
            onError = { error -> Logger.tag("PGAPI").warn(error, "Error onScannerConfigurationChanged") },
            onComplete = { Logger.tag("PGAPI").verbose("Completed onScannerConfigurationChanged") },
            onNext = { result -> statusNotifier.notifyScannerConfiguration(result) }
        )?.addTo(scannerJobs)
    }

    private fun observeButtons(device: DeviceApi) {
        // Disposing first keeps at most one button subscription alive across reconnects.
        buttonSubscription?.dispose()
        buttonSubscription = device.triggerEvents.subscribeBy(
            onError = { Logger.tag("PGAPI").debug(" Error onButton press") },
            onNext = { button -> statusNotifier.notifyButtonPressed(button.buttonId) }
        )
    }

    private fun observeTriggers(device: DeviceApi) {
        // Same replacement rule as observeButtons, for the trigger stream.
        triggerSubscription?.dispose()
        triggerSubscription = device.triggerStream.subscribeBy(
            onError = { Logger.tag("PGAPI").debug(" Error onTriggersUnblocked") },
            onNext = { trigger -> statusNotifier.notifyTriggerUnblocked(trigger) }
        )
    }

    private fun setWorkerGoals(
        goalOne: Int,
        goalTwo: Int,
        goalThree: Float,
        workerPerformanceManager: WorkerShiftService,
    ) {
        val goals = WorkerPerformanceGoals(goalOne, goalTwo, goalThree)
        Logger.tag("PGAPI").debug("Setting the worker's goals to: $goals")
        workerPerformanceManager.setGoals(goals)
    }

    /**
     * Every bind gets the same binder instance, which is built when the service object is
     * constructed.
     */
    override fun onBind(intent: Intent): IBinder {
        Logger.info("sdkservice onBind")
        return binder
    }

    override fun onCreate() {
        Logger.info("sdkservice oncreate")
        super.onCreate()
        (applicationContext as PgApplication).appComponent.sdkComponent()
            .inject(this)

        serviceConnector.observeLogs()
            .subscribeBy(
                onNext = {
                    sdk = it
                    subscribeToScanner()
                },
                onError = { Logger.error(it, "Could not bind to the ValtaLorService!") })
            .addTo(connectionJobs)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing connectionJobs first stops further component emissions from re-running
        // subscribeToScanner.
        connectionJobs.dispose()
        buttonSubscription?.dispose()
        triggerSubscription?.dispose()
        scannerJobs.dispose()
    }

    /**
     * True for any connected device, including one without a display.
     */
    override fun isReady() = (connectionStatus is BluetoothConnectionStatus.Connected)

    override fun isBusy() = connectedStatus is BluetoothConnectionStatus.Connected

    /**
     * requireConnectedScanner errors surface as Single errors before any device call is made.
     */
    override fun fetchImage(command: PgCommand<ImageConfig>): Single<PgImage> = requireConnectedScanner().flatMap {
        it.sendImage(command)
    }

    override fun sendIntCommand(command: PgCommand<Int>): Completable = requireConnectedScanner().flatMapCompletable {
        it.playFeedbackSequence(command, true)
    }

    override fun getConfig(command: PgCommand<MarkConfig>): Single<MarkConfig> = requireConnectedScanner().flatMap {
        it.sendCommand(command)
    }

    override fun disconnect() {
        // Opens the pairing screen instead of dropping the link; reset is the path that
        // disconnects.
        PairingActivity.start(this)
    }

    override fun getVisibilityInfo(): Single<DeviceVisibilityInfo> = requireConnectedScanner().flatMap {
        // The license Completable must complete before the visibility stream is subscribed;
        // firstOrError takes its first item or errors if it completes empty.
        licenseService.getLicensePackage(LicensePackage.DEVICE_VISIBILITY).andThen(DeviceVisibilityInfo.Companion.fromDevice(it)).firstOrError()
    }

    override fun setBlockTriggers(command: PgCommand<BlockTriggersParams>): Completable = requireConnectedScanner().flatMapCompletable {
        it.blockTriggers(command)
    }

    /**
     * Resolves the device from networkStore rather than connectedScanner, so devices without a
     * display pass. A null sdk or networkStore gives "Service is not started.", a null device
     * gives "No scanner connected.".
     */
    private fun requireConnectedScanner(): Single<DeviceApi> {
        return sdk?.networkStore?.let { network ->
            network.device?.let { Single.just(it) } ?: Single.error(
                IllegalStateException("No scanner connected.")
            )
        } ?: Single.error(IllegalStateException("Service is not started."))
    }

    override fun sendText(command: PgCommand<String>): Completable {
        // A null timeSource also makes the let block null, so the elvis returns the not-started
        // error.
        return sdk?.let { pgapi ->
            pgapi.timeSource?.sendCommand(command)
        } ?: Completable.error(IllegalStateException("Service is not started."))
    }

    override fun getProfiles(): Single<Array<Profile>> {
        return sdk?.let { pgapi ->
            val profileRepository = pgapi.profileRepository
            // firstOrError turns the profile stream into a single snapshot; a null repository
            // falls through to the not-started error.
            profileRepository?.getAllProfiles()?.firstOrError()
        } ?: Single.error(IllegalStateException("Service is not started."))
    }

    override fun setScreenTemplate(command: PgCommand<ScreenTemplateData>): Completable {
        // Devices without a display are never stored in connectedScanner, so they get
        // DeviceNotConnectedException here.
        return connectedScanner?.showScreenTemplate(command) ?: Completable.error(DeviceNotConnectedException())
    }

    override fun reset() {
        // Does nothing when sdk or networkStore is null.
        sdk?.let { pgapi ->
            pgapi.networkStore?.let {
                Logger.info("disconnecting from Mark because the SDK called it")
                it.disconnect()
            }
        }
    }

    /**
     * This sets the worker's goals.
     * @param goalOne The first goal of the worker.
     * @param goalTwo The second goal of the worker.
     * @param goalThree The third goal of the worker.
     */

    override fun setBrightness(
        goalOne: Int,
        goalTwo: Int,
        goalThree: Float
    ): Completable {
        // fromAction defers setWorkerGoals until subscription; a null preferenceStore yields the
        // not-started error.
        return sdk?.let { pgapi ->
            pgapi.preferenceStore?.let { workerPerformanceManager ->
                Completable.fromAction {
                    setWorkerGoals(
                        goalOne, goalTwo, goalThree, workerPerformanceManager
                    )
                }
            }
        } ?: Completable.error(IllegalStateException("Service is not started."))
    }

    private val barcodeListener = object : ScannedBarcodeListener {
        override fun onBarcodeScanned(data: ScannedBarcodeEventData?) {
            Logger.debug("got flushSDK with $data")
            // Null scan events are dropped without notifying clients.
            data?.let { statusNotifier.notifyBarcodeScanned(it) }
        }
    }

    /**
     * The SDK serves devices that report a display through DeviceApi.hasDisplay, the
     * same devices isBusy tracks.
     */
    private fun DeviceApi.isSdkCapable() = hasDisplay()
}
