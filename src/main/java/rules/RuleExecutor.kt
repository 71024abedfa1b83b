/*
 * Runs the stored rules in response to three kinds of device events: a first-time connection, an
 * incoming barcode scan and a trigger gesture. The rules array stays current through a repository
 * subscription, and every event handler reads whatever array is held at that moment. Each event
 * builds a fresh RuleProcessor that pairs an action executor for that event kind with a condition
 * checker from RuleTriggerFactory. All subscriptions are collected in one disposer, so dispose()
 * stops event handling and rule updates together.
 */
package rules

import android.content.Context

import app.bluetooth.ActionCallback
import app.bluetooth.logErrorsAndContinue
import app.cloud.CustomTagStore
import app.cloud.EventEnricher
import app.cloud.ProvisioningService
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.FlowProvider
import app.filedata.Codec
import app.barcode.ScanEventSource
import app.license.LicenseSource
import app.profiles.ProfileRepository
import disposal.Disposer
import disposal.addTo
import api.intent.IntentApiBroadcaster
import api.intent.ScannerIntentApiHandler
import scanner.Beeper
import scanner.ScanCallbacks

import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.rule.BarcodeActionParams
import de.valtalor.core.model.rule.Rule

import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger

class RuleExecutor(
    configurationPersistence: ProfileRepository,
    private val beeper: Beeper,
    private val wakeLockHelper: ActionCallback,
    private val servicesCallback: ScanCallbacks,
    private val scannerIntentApiHandler: ScannerIntentApiHandler,
    private val intentApiBroadcaster: IntentApiBroadcaster,
    private val deviceService: DeviceConnection,
    private val conditionsCheckerProvider: RuleTriggerFactory,
    private val barcodeDispatcher: ScanEventSource,
    private val cloudManager: ProvisioningService,
    private val customEventDataProvider: CustomTagStore,
    private val licenseService: LicenseSource,
    private val installationIdProvider: DeviceIdSource,
    private val base64: Codec,
    private val schedulerProvider: FlowProvider,
    private val dataAnonymizationManager: EventEnricher,
    private val context: Context,
) {
    /**
     * Holds every subscription made in init; dispose() releases them all at once.
     */
    private val disposables = Disposer.create()

    // Stores a reference to the current rules. This array is reassigned every time the rules are stored
    private var rules: Array<Rule> = emptyArray()

    init {
        // Each emission replaces the whole array. Until the first emission the array is empty, so
        // events arriving earlier run processRules on no rules.
        configurationPersistence.getRules().subscribe { rules = it }.addTo(disposables)


        // The same status stream is subscribed three times below, and each pipeline filters it on
        // its own.
        val connectionStatus = deviceService.observeConnectionStatus()

        // Apply the rules when a device gets connected, but not on a reconnection
        connectionStatus
            .filter { it is BluetoothConnectionStatus.Connected && !it.reconnection }
            .subscribeBy(onError = { error ->
                Logger.error("Applying the rules on paired scanner event failed with the following error message: ${error.message}")
            }) {
                // Catching here keeps the subscription alive. A throw escaping onNext would end
                // the stream through onError, and later connections would then no longer run the
                // rules.
                try {
                    handlePairedScanner()
                } catch (throwable: Throwable) {
                    Logger.error("Applying the rules on paired scanner event failed with the following error message: ${throwable.message}")
                }
            }
            .addTo(disposables)

        // Listen to scans from any device
        connectionStatus
            .filter { it is BluetoothConnectionStatus.Connected }
            .map { (it as BluetoothConnectionStatus.Connected).device }
            .switchMap { device ->
                barcodeDispatcher.observeScans()
                    .withLatestFrom(
                        device
                            .getDeviceInfo()
                            .map { it.serialNumber ?: "" }
                            .toObservable()
                    ) { scanData, deviceSerial -> BarcodeActionParams(scanData, deviceSerial) }
            }
            .subscribeBy(onError = { error ->
                Logger.error("Applying the rules for incoming barcode failed with the following error message: ${error.message}")
            }) {
                // switchMap starts a new observeScans subscription for each newly connected device
                // and drops the previous one. withLatestFrom discards any scan that arrives before
                // that device's info has emitted a serial. A null serial becomes an empty string,
                // so the params still get built.
                try {
                    handleBarcode(it)
                } catch (throwable: Throwable) {
                    // Logged and swallowed, for the same reason as the connection handler: one
                    // failing barcode must not stop later scans from being handled.
                    Logger.error("Applying the rules for incoming barcode failed with the following error message: ${throwable.message}")
                }
            }
            .addTo(disposables)

        // Listen to double clicks from any device
        connectionStatus
            .filter { it is BluetoothConnectionStatus.Connected }
            .map { (it as BluetoothConnectionStatus.Connected).device }
            .switchMap { device ->
                device
                    .getTriggerEvents()
                    .logErrorsAndContinue()
            }
            .subscribeBy(onError = { error ->
                Logger.error("Applying the rules on double press event failed with the following error message: ${error.message}")
            }) {
                // Trigger events also go through switchMap, so only the most recently connected
                // device's gestures reach this handler.
                try {
                    handleGesture(it)
                } catch (throwable: Throwable) {
                    Logger.error("Applying the rules on double press event failed with the following error message: ${throwable.message}")
                }
            }
            .addTo(disposables)
    }

    /**
     * The executor carries the gesture itself, and the conditions come from resolveTrigger for
     * that gesture, so only rules matching this trigger act on it.
     */
    private fun handleGesture(gesture: PgTrigger) {
        Logger.info("Handling RuleActionButtonGesture : ${gesture.gesture.name}")
        RuleProcessor(
            actionExecutor = ButtonActionExecutor(
                pgTrigger = gesture,
                callback = servicesCallback,
                intentApiBroadcaster = intentApiBroadcaster,
                beeper = beeper,
                wakeLockHelper = wakeLockHelper,
                cloudManager = cloudManager,
                deviceService = deviceService,
                dataAnonymizationManager = dataAnonymizationManager,
                context = context
            ),
            conditionsChecker = conditionsCheckerProvider.resolveTrigger(gesture)
        ).processRules(rules)
    }

    /**
     * A new executor is built for every scan and bound to that scan's event. The device serial in
     * the params is not passed on here.
     */
    private fun handleBarcode(barcode: BarcodeActionParams) {
        Logger.info("Handling RuleActionIncomingBarcode...")
        val barcodeExecutor = BarcodeActionExecutor(
            scanData = barcode.event,
            resultCallback = servicesCallback,
            intentApiHandler = scannerIntentApiHandler,
            intentApiBroadcaster = intentApiBroadcaster,
            beeper = beeper,
            wakeLockHelper = wakeLockHelper,
            cloudManager = cloudManager,
            customEventProvider = customEventDataProvider,
            licenseService = licenseService,
            installationIdProvider = installationIdProvider,
            base64Encoder = base64,
            deviceService2 = deviceService,
            schedulerProvider = schedulerProvider,
            dataAnonymizationManager = dataAnonymizationManager,
            context = context
        )

        // The condition checker is derived from the same scan event, so rules are matched against
        // this barcode's data.
        RuleProcessor(
            conditionsChecker = conditionsCheckerProvider.scanTrigger(barcode.event),
            actionExecutor = barcodeExecutor
        )
            .processRules(rules)
    }

    /**
     * No event data is involved, so the plain ActionExecutor is used with the factory's default
     * trigger.
     */
    private fun handlePairedScanner() {
        Logger.info("Handling RuleActionPairedScanner...")
        RuleProcessor(
            actionExecutor = ActionExecutor(
                callback = servicesCallback,
                intentApiBroadcaster = intentApiBroadcaster,
                beeper = beeper,
                wakeLockHelper = wakeLockHelper,
                cloudManager = cloudManager,
                deviceService = deviceService,
                dataAnonymizationManager = dataAnonymizationManager,
                context = context
            ),
            conditionsChecker = conditionsCheckerProvider.defaultTrigger()
        ).processRules(rules)
    }

    /**
     * After this the rules array is no longer refreshed and no further events are handled.
     */
    fun dispose() {
        disposables.dispose()
    }
}
