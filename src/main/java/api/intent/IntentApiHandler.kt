/*
 * Bridges broadcast intents and a connected scanner device: incoming requests handled through the
 * CommonIntentApi overrides are turned into device or service commands, and device events are
 * turned into outgoing broadcasts. Four subscriptions start while the object is constructed; they
 * track the connected device and forward button presses, configuration states and trigger-unblock
 * events to the broadcaster. Requests that need hardware read the shared connectedDevice field and
 * only log when it is null. Every request subscription goes into one CompositeDisposable, and
 * die() ends the field subscriptions and that composite together.
 */
package api.intent

import android.content.Intent
import android.os.Bundle

import app.bluetooth.getBooleanExtra
import app.bluetooth.logErrorsAndContinue
import app.device2.DeviceApi
import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.device4.ValtaLorCommands
import app.device4.ScanStatus
import app.device4.DeviceState as ScannerConfigResult
import app.device4.WorkerShiftService
import app.license.LicenseSource
import app.profiles.ProfileRepository
import app.schedulers.Schedulers

import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.configuration.ChangeableSymbology
import de.valtalor.core.model.configuration.ConfigurationPatchData
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.sdk.NoLicenseException

import logging.Logger

import io.reactivex.rxjava3.kotlin.subscribeBy

import io.reactivex.rxjava3.core.Completable

import scanner.Terminable

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no request state between calls except connectedDevice; each handler reads its own extras,
 * builds a PgCommand that carries the REPLACE_QUEUE flag where one is sent, subscribes, and keeps
 * the result in disposables.
 */
internal class IntentApiHandler(private val broadcaster: IntentApiBroadcaster,
                                deviceService: DeviceConnection,
                                private val configurationManager: ValtaLorCommands,
                                private val configurationPersistence: ProfileRepository,
                                private val workerPerformanceManager: WorkerShiftService,
                                private val licenseService: LicenseSource,
                                private val schedulerProvider: FlowProvider) : CommonIntentApi, Terminable {

    /**
     * Written only by handleConnectionState and read by the device handlers when a request
     * arrives. It is declared before connectionSubscription because Kotlin runs property
     * initializers in order. If the status stream emitted during subscription, a later `= null`
     * initializer would overwrite the value it set.
     */
    private var connectedDevice: DeviceApi? = null
    /**
     * Collects subscriptions started by requests so die() can end any still running. Once it is
     * disposed, RxJava disposes anything added later right away.
     */
    private val disposables = CompositeDisposable()


    /**
     * Subscribed in the constructor and kept apart from disposables so it lives until die(). It
     * has no onError handler.
     */
    private val connectionSubscription: Disposable = deviceService.observeConnectionStatus()
            .subscribe { btStatus -> handleConnectionState(btStatus) }


    /**
     * Sends the status name, plus an error text that is set only for ScanStatus.ErrorStatus. For
     * any other status, or an error with no cause, the text extra is null.
     */
    private fun broadcastScannerConfigChange(result: ScannerConfigResult) {
        val status = result.status.getStatusName()
        // The inner `status` shadows the String above and is the raw status, so the smart cast to
        // ErrorStatus can reach cause.
        val errorText = when (val status = result.status) {
            is ScanStatus.ErrorStatus -> status.cause?.message
            else -> null
        }

        val intent = Intent()

        with(intent) {
            action = "com.valtalor.api.SCANNER_CONFIG_CHANGE"
            putExtra("com.valtalor.api.extra.SCANNER_CONFIG_CHANGE_STATUS", status)
            putExtra("com.valtalor.api.extra.SCANNER_CONFIG_CHANGE_ERROR_TEXT", errorText)
        }

        broadcaster.broadcast(intent)
    }

    /**
     * Carries only the action, with no extras; unblockSubscription calls it once for each item on
     * the trigger stream.
     */
    private fun broadcastTriggerUnblocked() {
        val intent = Intent()
        intent.action = "com.valtalor.api.TRIGGER_UNBLOCKED"
        broadcaster.broadcast(intent)
    }

    /**
     * Lists every profile id in array order and adds the first profile marked active. For example,
     * profiles A (inactive) and B (active) give ids ["A","B"] and active id "B". If no profile is
     * active, nothing is broadcast at all, not even the id list.
     */
    private fun broadcastConfigProfiles(profiles: Array<Profile>) {
        val intent = Intent()
        intent.action = "com.valtalor.api.CONFIG_PROFILES"
        intent.putExtra("com.valtalor.api.extra.CONFIG_PROFILE_ID", profiles.map { it.profileId }.toTypedArray())
        val activeProfileId = profiles.find { it.isActive }?.profileId
        if (activeProfileId != null) {
            intent.putExtra("com.valtalor.api.extra.CONFIG_PROFILE_ACTIVE_ID", activeProfileId)
            broadcaster.broadcast(intent)
        } else {
            Logger.debug("Skipping config profiles broadcasting since no active profile was found")
        }
    }

    /**
     * When deviceInfo is null, the five fields read from it are put as null extras; battery level
     * is null when batteryLevel is.
     */
    private fun broadcastDeviceVisibilityInfo(deviceVisibilityInfo: DeviceVisibilityInfo) {
        val intent = Intent()
        intent.action = "com.valtalor.api.RECEIVE_DEVICE_VISIBILITY_INFO"

        with(intent) {
            val deviceInfo = deviceVisibilityInfo.deviceInfo
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_SERIAL_NUMBER", deviceInfo?.serialNumber)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_FIRMWARE_REVISION", deviceInfo?.firmwareRevision)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_MODEL_NUMBER", deviceInfo?.modelNumber)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_BATTERY_LEVEL", deviceVisibilityInfo.batteryLevel?.batteryLevel)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_BCE_REVISION", deviceInfo?.bceRevision)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_MANUFACTURER", deviceInfo?.manufacturer)
            putExtra("com.valtalor.api.extra.EXTRA_DEVICE_VISIBILITY_INFO_DEVICE_BLUETOOTH_MAC_ADDRESS", deviceVisibilityInfo.deviceBluetoothMacAddress)
            putExtra("com.valtalor.api.extra.DEVICE_VISIBILITY_INFO_APP_VERSION", deviceVisibilityInfo.appVersion)
        }
        Logger.tag("PGAPI").info("Sending Device Visibility Info intent: ${intent.describeIntent()}")
        broadcaster.broadcast(intent)
    }

    /**
     * Includes only symbologies whose enable key is present as a boolean extra, since the nullable
     * result drops absent keys. An intent that sets just one symbology's key to false gives a
     * one-entry map with that symbology mapped to false.
     */
    private fun buildConfigurationPatch(intent: Intent) = ConfigurationPatchData(ChangeableSymbology.values().mapNotNull { symbology ->
        intent.getBooleanExtra(symbology.enableSymbologyIntentExtraKey)?.let { symbology to it }
    }.toMap())

    // Trigger ids have the form BUTTON_<buttonId>_<GESTURE>
    private fun parseTrigger(triggerId: String): PgTrigger? {
        // find() searches, so the pattern may match inside a longer string. The first group is the
        // digits and the second is the rest of the string.
        val match = Regex("BUTTON_([0-9]*)_(.*)").find(triggerId)
        if (match == null) {
            Logger.tag("PGAPI").warn("Invalid trigger $triggerId")
            return null
        }
        val buttonId = match.groupValues[1].toInt()
        val gestureString = match.groupValues[2]
        // Only these four names are accepted. Any other suffix, such as "BUTTON_1_HOLD", is logged
        // and gives null, which the mapNotNull callers drop.
        val gesture = when (gestureString) {
            "SINGLE_CLICK" -> PgGesture.SINGLE_CLICK
            "DOUBLE_CLICK" -> PgGesture.DOUBLE_CLICK
            "TRIPLE_CLICK" -> PgGesture.TRIPLE_CLICK
            "LONG_PRESS" -> PgGesture.LONG_PRESS
            else -> {
                Logger.tag("PGAPI").warn("Invalid gesture $gestureString")
                return null
            }
        }

        return PgTrigger(buttonId, gesture)
    }

    /**
     * Statuses other than Connected and Disconnected leave the current device in place.
     */
    private fun handleConnectionState(btStatus: BluetoothConnectionStatus) {
        if (btStatus is BluetoothConnectionStatus.Connected) {
            connectedDevice = btStatus.device
        }
        if (btStatus is BluetoothConnectionStatus.Disconnected) {
            connectedDevice = null
        }
    }


    /**
     * Takes ids from the FEEDBACK_SEQUENCES_IN_ORDER int array, or falls back to the single
     * FEEDBACK_SEQUENCE_ID when the array is missing or empty. With a bundle present but neither
     * extra set, the fallback gives -1, which fails validation and aborts.
     */
    private fun playFeedbackSequence(intentExtras: Bundle?) {
        val sequenceIds = intentExtras?.getIntArray("com.valtalor.api.extra.FEEDBACK_SEQUENCES_IN_ORDER")

        val sequenceIdsToValidate = if (sequenceIds == null || sequenceIds.isEmpty()) {
            Logger.tag("PGAPI").info("No sequence Ids provided for extra: com.valtalor.api.extra.FEEDBACK_SEQUENCES_IN_ORDER")
            if (intentExtras != null) {
                val sequenceId = intentExtras.getInt("com.valtalor.api.extra.FEEDBACK_SEQUENCE_ID", -1)
                Logger.tag("PGAPI").info("Single sequenceId found: $sequenceId")
                arrayOf(sequenceId)
            } else {
                Logger.tag("PGAPI").warn("No sequenceId provided for extra: com.valtalor.api.extra.FEEDBACK_SEQUENCE_ID")
                Logger.debug("No feedback sequences provided. Exiting playFeedbackSequence")
                return
            }
        } else {
            Logger.tag("PGAPI").info("Multiple sequence Ids found:${sequenceIds.contentToString()}")
            sequenceIds.toTypedArray()
        }

        // all() stops at the first id below zero, so only that id is logged. For [3, -2, -7], only
        // -2 is reported and nothing is played.
        val validSequenceIds = sequenceIdsToValidate.all { sequenceId ->
            if (sequenceId > -1) {
                true
            } else {
                Logger.tag("PGAPI").warn("Invalid sequenceId: $sequenceId")
                false
            }
        }

        if (!validSequenceIds) {
            Logger.tag("PGAPI").warn("Not all sequences were valid. Aborting...")
            return
        }

        // The same flag goes to every sequence in the batch.
        val replaceQueue = intentExtras?.getBoolean("com.valtalor.api.extra.REPLACE_QUEUE") ?: false

        // A null device skips building the chain, which leaves feedbackDisposable null and takes
        // the warning branch below.
        val feedbackDisposable = connectedDevice?.let { device ->
            val playFeedbackCompletableList = sequenceIdsToValidate.map {
                device.playFeedbackSequence(PgCommand(it, PgCommandParams(replaceQueue)), true)
                        .doOnComplete {
                            logFeedbackPlayed(it)
                        }
            }

            // concat subscribes to each Completable only after the previous one completes, so [3,
            // 5] plays 3 and then 5. An error from 3 reaches onError and 5 is never sent.
            Completable.concat(playFeedbackCompletableList)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                            onError = { throwable ->
                                Logger.tag("PGAPI").error("Error during Sending of Feedback to Scanner: $throwable")
                            },
                            onComplete = {
                                Logger.tag("PGAPI").info("All sequences played.")
                            }
                    )
        }

        // These "triggered" lines are written when the chain is subscribed, before any sequence
        // has finished; logFeedbackPlayed reports the actual completions.
        if (feedbackDisposable != null) {
            for (sequenceId in sequenceIdsToValidate) {
                Logger.tag("PGAPI").info("FeedbackSequence with sequenceId: $sequenceId triggered.")
            }
            disposables.add(feedbackDisposable)
        } else {
            Logger.tag("PGAPI").warn("No ScannerDevice connected.")
        }
    }

    private fun logFeedbackPlayed(sequenceId: Int) {
        Logger.tag("PGAPI").info("FeedbackSequence with sequenceId: $sequenceId successfully played.")
    }

    /**
     * Each Connected status adds that device's triggerEvents to the merged output of flatMap.
     * Every PgTrigger is broadcast as a DISPLAY_BUTTON intent. It is initialized in the
     * constructor even though it is declared among the methods.
     */
    private val buttonSubscription: Disposable = deviceService.observeConnectionStatus()
            .filter { it is BluetoothConnectionStatus.Connected }
            .flatMap { btStatus ->
                (btStatus as BluetoothConnectionStatus.Connected).device
                        .triggerEvents
                        .logErrorsAndContinue()
            }
            .subscribeBy(
                    onError = { e ->
                        Logger.tag("PGAPI").exception(e, "Error on ButtonPress!")
                        Logger.tag("PGAPI").error("Error on ButtonPress!")
                    },
                    onNext = ::broadcastButtonPress
            )

    /**
     * Every state from the configuration manager becomes one SCANNER_CONFIG_CHANGE broadcast.
     */
    private val configSubscription: Disposable = configurationManager.observeStates()
            .subscribeBy(
                    onError = { e ->
                        Logger.tag("PGAPI").exception(e, "Error on scanner configuration change!")
                        Logger.tag("PGAPI").error("Error on scanner configuration change!")
                    },
                    onNext = ::broadcastScannerConfigChange
            )

    /**
     * Sends the button id as a decimal string and the gesture as its enum name. PgTrigger(2,
     * LONG_PRESS) gives "2" and "LONG_PRESS".
     */
    private fun broadcastButtonPress(trigger: PgTrigger) {
        val intent = Intent()
        with(intent) {
            action = "com.valtalor.api.DISPLAY_BUTTON"
            putExtra("com.valtalor.api.extra.DISPLAY_BUTTON", trigger.buttonId.toString())
            putExtra("com.valtalor.api.extra.BUTTON_GESTURE", trigger.gesture.name)
        }
        broadcaster.broadcast(intent)
    }

    override fun setSymbologies(intent: Intent) {
        Logger.tag("PGAPI").info("Handling set symbologies intent")
        val intentExtras = intent.extras
        // This key is itself an extra, so an intent holding only REPLACE_QUEUE passes the
        // hasNoExtras check below and sends an empty patch.
        val replaceQueue = intentExtras?.getBoolean("com.valtalor.api.extra.REPLACE_QUEUE") ?: false

        connectedDevice?.let { device ->
            if (intent.action == "com.valtalor.api.SET_SYMBOLOGIES" && !intent.hasNoExtras()) {
                val data = buildConfigurationPatch(intent)
                val patchingDisposable = device
                        .sendMarkConfiguration(PgCommand(data.convertToMarkConfiguration(), PgCommandParams(replaceQueue)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeBy(
                                onError = { throwable ->
                                    Logger.tag("PGAPI").exception(throwable, "Configuration patching failed for: $data")
                                    Logger.tag("PGAPI").info("Configuration patching failed for: $data with error: ${throwable.message}")
                                },
                                onComplete = {
                                    Logger.tag("PGAPI").info("Configuration patching executed for: $data")
                                }
                        )
                disposables.add(patchingDisposable)
            } else {
                Logger.info("Configuration patching failed. Invalid intent request.")
            }
        } ?: Logger.info("Configuration patching failed. No device connected.")
    }

    /**
     * firstOrError takes the current profile list once and ends the subscription. If the source
     * completes without emitting, onError runs and nothing is broadcast.
     */
    override fun getConfigProfiles(intent: Intent) {
        val getConfigProfilesDisposable = configurationPersistence
                .getAllProfiles()
                .firstOrError()
                .subscribeBy(
                        onError = { throwable ->
                            Logger.tag("PGAPI").error("Getting configuration profiles failed. Error: ${throwable.message}")
                            Logger.exception(throwable, "Getting configuration profiles failed.")
                        },
                        onSuccess = { broadcastConfigProfiles(it) }
                )
        disposables.add(getConfigProfilesDisposable)
    }

    override fun changeConfigProfile(intent: Intent) {
        // A missing id becomes "", which the isNotEmpty check then rejects, so no command is sent.
        val profileId = intent.getStringExtra("com.valtalor.api.extra.CONFIG_PROFILE_ID") ?: ""
        val replaceQueue = intent.getBooleanExtra("com.valtalor.api.extra.REPLACE_QUEUE", false)

        Logger.tag("PGAPI").info("Received change configuration profile request: profileId = $profileId")
        if (profileId.isNotEmpty()) {
            // The command goes through the configuration manager, not connectedDevice, so no
            // connected-device check happens here.
            val changeConfigProfileDisposable = configurationManager
                    .sendCommand(PgCommand(profileId, PgCommandParams(replaceQueue)))
                    .subscribeBy(
                            onError = { throwable ->
                                Logger.tag("PGAPI").error("Changing configuration profile to $profileId failed. error: ${throwable.message}")
                                Logger.exception(throwable, "Changing configuration profile to $profileId failed.")
                            },
                            onComplete = {
                                Logger.tag("PGAPI").info("Configuration Profile is changed successfully.")
                            }
                    )
            disposables.add(changeConfigProfileDisposable)
        } else {
            Logger.tag("PGAPI").error("Failed to change config profile, because of invalid profile id")
        }
    }

    /**
     * When the extra is missing, the error is logged and the default of true is then used.
     */
    override fun setWorkerPerformanceTrackingServiceEnabled(intent: Intent) {
        if (!intent.hasExtra("com.valtalor.api.extra.WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED")) {
            Logger.tag("PGAPI").error("No extra to enable/disable worker performance tracking service provided, will enable per default.")
        }
        val shouldEnableWorkerPerformanceTracking = intent.getBooleanExtra("com.valtalor.api.extra.WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED", true)
        if (shouldEnableWorkerPerformanceTracking) {
            Logger.tag("PGAPI").info("Enabling worker performance tracking service!")
            workerPerformanceManager.stopShift()
        } else {
            Logger.tag("PGAPI").info("Disabling worker performance tracking service!")
            workerPerformanceManager.pauseShift()
        }
    }

    override fun configureWorkerGoals(intent: Intent) {
        // The defaults apply to each missing extra on its own, so an intent with only
        // WORKER_GOAL_TOTAL_SCANS = 400 gives 400 scans, 10000 steps and 1.5.
        val totalSteps = intent.getIntExtra("com.valtalor.api.extra.WORKER_GOAL_TOTAL_STEPS", 10000)
        val totalScans = intent.getIntExtra("com.valtalor.api.extra.WORKER_GOAL_TOTAL_SCANS", 650)
        val averageScanSpeed = intent.getFloatExtra("com.valtalor.api.extra.WORKER_GOAL_AVERAGE_SCAN_SPEED", 1.5f)
        // Scans come before steps in this constructor, the reverse of the order in which they are
        // read above.
        val workerGoals = WorkerPerformanceGoals(totalScans, totalSteps, averageScanSpeed)
        Logger.tag("PGAPI").info("Setting the worker's goals to: $workerGoals")
        workerPerformanceManager.setGoals(workerGoals)
    }

    /**
     * Uses the injected schedulerProvider, whereas the other device handlers use the static
     * Schedulers.
     */
    override fun obtainDeviceVisibilityInfo(intent: Intent) {
        // The device info is read only after the license package check has passed.
        connectedDevice?.let { device ->
            val deviceInfoSubscription = licenseService
                    .getLicensePackage(LicensePackage.DEVICE_VISIBILITY)
                    .andThen(DeviceVisibilityInfo.fromDevice(device))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                    .subscribeBy(
                            onError = { throwable ->
                                if (throwable is NoLicenseException) {
                                    Logger.tag("PGAPI").error("ERROR: No valid License found!")
                                } else {
                                    Logger.tag("PGAPI").error("Error while obtaining Device Visibility info: ${throwable.message}")
                                    Logger.exception(throwable, "Error while obtaining Device Visibility info")
                                }
                            },
                            onNext = { deviceVisibilityInfo ->
                                broadcastDeviceVisibilityInfo(deviceVisibilityInfo)
                            })

            disposables.add(deviceInfoSubscription)
        } ?: run {
            Logger.tag("PGAPI").warn("No MARK connected")
        }
    }

    /**
     * With no TRIGGERS_BLOCK extra, the handler blocks button 1 single click; with no
     * TRIGGERS_UNBLOCK_BY extra, it unblocks on button 1 double click.
     */
    override fun blockTrigger(intent: Intent) {
        Logger.tag("PGAPI").info("Handling block trigger intent")

        connectedDevice?.let { device ->
            val buttons = intent.getStringArrayExtra("com.valtalor.api.extra.TRIGGERS_BLOCK")?.mapNotNull { parseTrigger(it) }
                    ?: listOf(PgTrigger(1, PgGesture.SINGLE_CLICK))
            // An array that is present but holds no parseable ids becomes an empty list, which
            // sets blockAll. ["BUTTON_2_LONG_PRESS","FOO"] gives [PgTrigger(2, LONG_PRESS)] and
            // blockAll false, while ["FOO"] gives blockAll true.
            val blockAll = buttons.isEmpty()
            val unblockTriggers = intent.getStringArrayExtra("com.valtalor.api.extra.TRIGGERS_UNBLOCK_BY")?.mapNotNull { parseTrigger(it) }
                    ?: listOf(PgTrigger(1, PgGesture.DOUBLE_CLICK))
            // Missing duration is passed as 0.
            val duration = intent.getIntExtra("com.valtalor.api.extra.DURATION", 0)
            val params = BlockTriggersParams(buttons, blockAll, unblockTriggers, duration)

            val replaceQueue = intent.getBooleanExtra("com.valtalor.api.extra.REPLACE_QUEUE", false)
            val blockDisposable = device
                    .blockTriggers(PgCommand(params, PgCommandParams(replaceQueue)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeBy(
                            onError = { throwable ->
                                Logger.tag("PGAPI").error("Blocking triggers failed. Error: ${throwable.message}")
                                Logger.exception(throwable, "Blocking triggers failed.")
                            },
                            onComplete = {
                                Logger.tag("PGAPI").info("Triggers blocked.")
                            }
                    )
            disposables.add(blockDisposable)
        } ?: run {
            Logger.tag("PGAPI").warn("No MARK connected")
        }
    }

    /**
     * Unblocking is sent as a blockTriggers command with empty lists, blockAll false and duration
     * 0; no extras other than REPLACE_QUEUE are read.
     */
    override fun unblockTrigger(intent: Intent) {
        Logger.tag("PGAPI").info("Handling unblock trigger intent")

        connectedDevice?.let { device ->
            val params = BlockTriggersParams(listOf(), false, listOf(), 0)

            val replaceQueue = intent.getBooleanExtra("com.valtalor.api.extra.REPLACE_QUEUE", false)
            val unblockDisposable = device
                    .blockTriggers(PgCommand(params, PgCommandParams(replaceQueue)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeBy(
                            onError = { throwable ->
                                Logger.tag("PGAPI").error("Unblocking triggers failed. Error: ${throwable.message}")
                                Logger.exception(throwable, "Unblocking triggers failed.")
                            },
                            onComplete = {
                                Logger.tag("PGAPI").info("Triggers unblocked.")
                            }
                    )
            disposables.add(unblockDisposable)
        } ?: run {
            Logger.tag("PGAPI").warn("No MARK connected")
        }
    }

    /**
     * Built like buttonSubscription but over triggerStream; the item value is ignored and only the
     * unblock event is broadcast.
     */
    private val unblockSubscription: Disposable = deviceService.observeConnectionStatus()
            .filter { it is BluetoothConnectionStatus.Connected }
            .flatMap { btStatus ->
                (btStatus as BluetoothConnectionStatus.Connected).device
                        .triggerStream
                        .logErrorsAndContinue()
            }
            .subscribeBy(
                    onError = { e ->
                        Logger.tag("PGAPI").exception(e, "Error on TriggersUnblocked!")
                        Logger.tag("PGAPI").error("Error on TriggersUnblocked!")
                    },
                    onNext = { broadcastTriggerUnblocked() }
            )

    /**
     * When the extra is missing, the error is logged and the default of true is then used.
     */
    override fun setWorkerGoalsEnabled(intent: Intent) {
        if (!intent.hasExtra("com.valtalor.api.extra.WORKER_GOALS_ENABLED")) {
            Logger.tag("PGAPI").error("No extra to enable/disable goals provided, will enable per default.")
        }
        val shouldEnableWorkerGoals = intent.getBooleanExtra("com.valtalor.api.extra.WORKER_GOALS_ENABLED", true)

        if (shouldEnableWorkerGoals) {
            Logger.tag("PGAPI").info("Enabling worker goals!")
            workerPerformanceManager.resumeShift()
        } else {
            Logger.tag("PGAPI").info("Disabling worker goals!")
            workerPerformanceManager.startShift()
        }
    }

    /**
     * Returns true if this intent has no extras.
     */
    private fun Intent.hasNoExtras(): Boolean {
        // A null bundle counts as no extras, the same as an empty one.
        return this.extras?.isEmpty ?: true
    }

    /**
     * Ends the four constructor subscriptions and then every request subscription still in the
     * composite; after this no further broadcasts are sent from device events.
     */
    override fun die() {
        connectionSubscription.dispose()
        buttonSubscription.dispose()
        configSubscription.dispose()
        unblockSubscription.dispose()
        disposables.dispose()
    }

    companion object {}

    /**
     * Null extras reach the else branch in playFeedbackSequence, which logs and returns without
     * playing anything.
     */
    override fun playFeedback(intent: Intent) {
        playFeedbackSequence(intent.extras)
    }
}
