/*
 * Turns incoming stream API commands into actions on the connected scanner, the license service,
 * the custom tag store or a photo screen, and returns an optional reply. handleMessage dispatches
 * on the message type. Device-bound commands go through handleForDevice: it reads the first
 * device-state emission, checks that the device's serial matches the command, and only then runs
 * the matching sender. Every failure is rewritten into a StreamsApiException subtype that carries
 * the command's eventId. Connect subscriptions started by subscribeToDevice are kept in
 * disposables until die clears them.
 */
package app.streams

import android.content.Context
import app.cloud.CloudTagStore.TagChange
import app.cloud.CustomTagStore
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.license.LicenseSource
import disposal.Disposer
import disposal.addTo
import app.system.SystemWrapper
import de.valtalor.connect.app.photo.PhotoReportActivity
import app.device2.DeviceException
import app.device2.DeviceApi as IPgDevice
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.display.RefreshType
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateField
import de.valtalor.core.model.display.ScreenTemplateStructure
import de.valtalor.core.sdk.NoLicenseException
import de.valtalor.core.websockets.model.DisplayRefreshType
import de.valtalor.core.websockets.model.DisplayTemplateId
import de.valtalor.core.websockets.model.FeedbackActionId
import de.valtalor.core.websockets.model.StreamsApiException
import de.valtalor.core.websockets.model.StreamsApiMessage
import de.valtalor.core.websockets.model.TriggerGesture
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import rules.isUsableValue

/**
 * Holds no per-command state apart from disposables, so each handleMessage call builds its own
 * independent Rx chain.
 */
class StreamsApiHandler(
    private val deviceService: DeviceConnection,
    private val licenseService: LicenseSource,
    private val systemWrapper: SystemWrapper,
    private val installationIdProvider: DeviceIdSource,
    private val context: Context,
    private val customEventDataProvider: CustomTagStore
) : StreamsApiMessagesHandler {

    /**
     * A Completable's toMaybe completes empty, so action-only commands give no reply, while
     * gateway state and set-tag commands emit a message. Errors map by type, checked in order.
     * IllegalStateException becomes DeviceNotFoundException; this includes a serial mismatch and
     * an empty tag-store result. IllegalArgumentException becomes InvalidCommandException; this
     * includes an unsupported message and an already paired device.
     */
    override fun handleMessage(message: StreamsApiMessage): Maybe<StreamsApiMessage> {
        return when (message) {
            is StreamsApiMessage.ScannerConnectivityCommand -> handleScannerConnectivity(message)
                .toMaybe()
            is StreamsApiMessage.WorkerFeedbackCommand -> feedbackCompletable(
                message
            ).toMaybe()
            is StreamsApiMessage.PhotoReportCommand -> handlePhotoReport(message).toMaybe()
            is StreamsApiMessage.GatewayStateCommand -> handleGatewayState(message).toMaybe()
            is StreamsApiMessage.DisplayCommand -> handleScreenCommand(message).toMaybe()
            is StreamsApiMessage.ButtonBlockingCommand -> handleButtonBlocking(message).toMaybe()
            is StreamsApiMessage.SetDataTagCommand -> handleSetDataTag(message).toMaybe()
            else -> Maybe.error(IllegalArgumentException("Message not supported"))
        }.onErrorResumeNext { error: Throwable ->
            Maybe.error(
                when (error) {
                    is IllegalStateException -> StreamsApiException.DeviceNotFoundException(
                        message = error.message ?: "Device not found",
                        eventReferenceId = message.eventId
                    )
                    is DeviceException.TimeoutException2 -> StreamsApiException.TimeoutException(
                        message = error.message ?: "Timeout",
                        eventReferenceId = message.eventId
                    )
                    is NoLicenseException, is IllegalArgumentException -> StreamsApiException.InvalidCommandException(
                        message = error.message ?: "Invalid command",
                        eventReferenceId = message.eventId
                    )
                    else -> StreamsApiException.UnknownException(
                        message = error.message ?: "Unknown error",
                        eventReferenceId = message.eventId
                    )
                }
            )
        }
    }

    /**
     * Clears the connect subscriptions that subscribeToDevice registered, so their pending
     * emitters are no longer driven.
     */
    override fun die() {
        disposables.clear()
    }

    private fun feedbackCompletable(command: StreamsApiMessage.WorkerFeedbackCommand): Completable {
        return handleForDevice(command, command.deviceSerial, ::sendFeedbackCommand)
    }

    private fun sendFeedbackCommand(
        device: IPgDevice,
        command: StreamsApiMessage.WorkerFeedbackCommand
    ): Completable {
        // The when is exhaustive over FeedbackActionId, so adding a constant breaks compilation
        // until it gets a sequence id here; e.g. FEEDBACK_SPECIAL_CYAN plays sequence 5.
        val sequenceId: Int = when (command.feedbackActionId) {
            FeedbackActionId.FEEDBACK_POSITIVE -> 1
            FeedbackActionId.FEEDBACK_NEGATIVE -> 2
            FeedbackActionId.FEEDBACK_SPECIAL_YELLOW -> 3
            FeedbackActionId.FEEDBACK_SPECIAL_PURPLE -> 4
            FeedbackActionId.FEEDBACK_SPECIAL_CYAN -> 5
        }
        return device.playFeedbackSequence(
            PgCommand(sequenceId, PgCommandParams(false)), true
        )
    }

    /**
     * Completable.defer delays the handler call until the serial check completes. Without it, the
     * handler would be invoked while the chain is assembled. For example, startPhotoSession would
     * open the activity even for a wrong serial.
     */
    private fun <T : StreamsApiMessage> handleForDevice(
        message: T,
        serial: String,
        handler: (device: IPgDevice, message: T) -> Completable
    ): Completable {
        return requireConnectedDevice()
            .flatMapCompletable { device ->
                awaitDeviceBySerial(device, serial)
                    .andThen(Completable.defer { handler(device, message) })
            }
    }

    /**
     * Only an exact match completes. A device whose serialNumber is null never matches a non-null
     * desiredSerial and fails with IllegalStateException.
     */
    private fun awaitDeviceBySerial(device: IPgDevice, desiredSerial: String): Completable {
        return device.deviceInfo
            .map { it.serialNumber == desiredSerial }
            .flatMapCompletable {
                if (it) {
                    Completable.complete()
                } else {
                    Completable.error(
                        IllegalStateException("No device with $desiredSerial serial found.")
                    )
                }
            }
    }

    /**
     * Looks only at the current state, not future ones. A state whose value is null means no
     * device and yields an empty Maybe. If the state stream ends without emitting, firstOrError
     * fails instead.
     */
    private fun maybeConnectedDevice(): Maybe<IPgDevice> {
        return deviceService
            .observeDeviceState()
            .firstOrError()
            .flatMapMaybe {
                val device = it.value
                device?.let {
                    Maybe.just(it)
                } ?: Maybe.empty()
            }
    }

    /**
     * An empty Maybe turns into a NoSuchElementException through toSingle. onErrorResumeWith
     * replaces that error, and any other upstream error, with IllegalStateException, so
     * handleMessage reports DeviceNotFoundException.
     */
    private fun requireConnectedDevice(): Single<IPgDevice> {
        return maybeConnectedDevice()
            .toSingle()
            .onErrorResumeWith(
                Single.error(IllegalStateException("No connected device found"))
            )
    }

    private fun disconnectDevice(): Completable {
        // fromRunnable defers the disconnect until subscription, so building this Completable in
        // handleScannerConnectivity does not disconnect by itself.
        return Completable.fromRunnable {
            deviceService.disconnect()
        }
    }

    private fun startPhotoSession(
        device: IPgDevice,
        command: StreamsApiMessage.PhotoReportCommand
    ): Completable {
        // Completes as soon as the activity is started; the Completable does not wait for the
        // photo flow to finish.
        PhotoReportActivity.start(
            context = context,
            title = command.title,
            summary = command.summary,
            description = command.description,
            resolution = command.resolution,
            encodingQuality = command.encodingQuality.toInt(),
            timeout = command.timeout.toInt(),
            eventRefrenceId = command.eventId
        )
        return Completable.complete()
    }

    private fun handlePhotoReport(command: StreamsApiMessage.PhotoReportCommand): Completable {
        return handleForDevice(command, command.deviceSerial, ::startPhotoSession)
    }

    private fun sendBlockingCommand(
        device: IPgDevice,
        command: StreamsApiMessage.ButtonBlockingCommand
    ): Completable {
        // Gestures are only collected when triggerBlockState is true; otherwise the device
        // receives empty lists.
        val blockedTriggers: List<PgTrigger> = if (command.triggerBlockState) {
            command.triggerBlockGestureList.map { PgTrigger(1, it.toPgGesture()) }
        } else {
            emptyList()
        }
        // Blocking with no gestures listed means block everything. For example, triggerBlockState
        // true with an empty gesture list gives blockAll true. With triggerBlockState false,
        // blockAll is false and both lists are empty.
        val blockAll = command.triggerBlockState && blockedTriggers.isEmpty()
        // The unblock list is also gated on triggerBlockState, so unblock gestures are ignored
        // whenever blocking is switched off.
        val unblockedTriggers: List<PgTrigger> = if (command.triggerBlockState) {
            command.triggerUnblockGestureList.map { PgTrigger(1, it.toPgGesture()) }
        } else {
            emptyList()
        }
        val timeValidity = command.timeValidityDuration.toInt()
        val params = BlockTriggersParams(blockedTriggers, blockAll, unblockedTriggers, timeValidity)
        val commandPayload = PgCommand(params, PgCommandParams(false))
        return device.blockTriggers(commandPayload)
    }

    /**
     * Exhaustive one-to-one mapping from the stream API gesture enum to the device gesture enum.
     */
    private fun TriggerGesture.toPgGesture(): PgGesture {
        return when (this) {
            TriggerGesture.TRIGGER_SINGLE_CLICK -> PgGesture.SINGLE_CLICK
            TriggerGesture.TRIGGER_DOUBLE_CLICK -> PgGesture.DOUBLE_CLICK
            TriggerGesture.TRIGGER_TRIPLE_CLICK -> PgGesture.TRIPLE_CLICK
        }
    }

    private fun handleButtonBlocking(command: StreamsApiMessage.ButtonBlockingCommand): Completable {
        return handleForDevice(command, command.deviceSerial, ::sendBlockingCommand)
    }

    private fun sendScreenCommand(
        device: IPgDevice,
        command: StreamsApiMessage.DisplayCommand
    ): Completable {
        // Exhaustive one-to-one mapping of refresh modes; a new DisplayRefreshType constant needs
        // a branch here.
        val refreshType = when (command.displayRefreshType) {
            DisplayRefreshType.DEFAULT -> RefreshType.DEFAULT
            DisplayRefreshType.FULL_REFRESH -> RefreshType.FULL_REFRESH
            DisplayRefreshType.PARTIAL_REFRESH -> RefreshType.PARTIAL_REFRESH
        }
        // Each template id picks exactly one screen structure; e.g. PG2E selects ERROR_2.
        val template = when (command.displayTemplateId) {
            DisplayTemplateId.PG1 -> ScreenTemplateStructure.ONE_FIELD
            DisplayTemplateId.PG1A -> ScreenTemplateStructure.ONE_FIELD_NO_HEADER
            DisplayTemplateId.PG2 -> ScreenTemplateStructure.TWO_LINES
            DisplayTemplateId.PG2A -> ScreenTemplateStructure.TWO_LINES_NO_HEADER
            DisplayTemplateId.PG3 -> ScreenTemplateStructure.THREE_LINES
            DisplayTemplateId.PG1C -> ScreenTemplateStructure.CORRECT_1
            DisplayTemplateId.PG2C -> ScreenTemplateStructure.CORRECT_2
            DisplayTemplateId.PG1E -> ScreenTemplateStructure.ERROR_1
            DisplayTemplateId.PG2E -> ScreenTemplateStructure.ERROR_2
            DisplayTemplateId.PG1I -> ScreenTemplateStructure.INFO_1
            DisplayTemplateId.PG2I -> ScreenTemplateStructure.INFO_2
        }
        val timeValidity = command.timeValidityDuration.toInt()
        // Fields keep their command order. Each displayFieldId is converted to Int for the device
        // payload.
        val fields = command.displayFields.map {
            ScreenTemplateField(
                id = it.displayFieldId.toInt(),
                header = it.displayFieldHeader,
                text = it.displayFieldText,
                headerRight = it.displayFieldHeaderRight
            )
        }
        val data = ScreenTemplateData(
            templateStructure = template,
            fields = fields,
            refreshType = refreshType,
            durationMs = timeValidity
        )
        val commandPayload = PgCommand(data, PgCommandParams(false))
        return device.showScreenTemplate(commandPayload)
    }

    private fun handleScreenCommand(command: StreamsApiMessage.DisplayCommand): Completable {
        return handleForDevice(command, command.deviceSerial, ::sendScreenCommand)
    }

    /**
     * Reads the first device-state emission, the same source that maybeConnectedDevice uses.
     */
    private fun fetchVisibility() =
        deviceService.observeDeviceState().firstOrError()

    /**
     * The license check runs first and the device state is read only after it completes, because
     * of Single.defer. A license error stops the chain before the state is touched. Without a
     * device, a default DeviceVisibilityInfo is reported.
     */
    private fun handleGatewayState(command: StreamsApiMessage.GatewayStateCommand): Single<StreamsApiMessage> {
        val visibility = licenseService.getLicensePackage(LicensePackage.DEVICE_VISIBILITY)
            .andThen(Single.defer { fetchVisibility() })
            .flatMap {
                val device = it.value
                device?.let { DeviceVisibilityInfo.fromDevice(it).firstOrError() }
                    ?: Single.just(DeviceVisibilityInfo())
            }
        // zipWith waits for both the visibility info and the installation id, then pairs them into
        // one GatewayStateEvent.
        return visibility
            .zipWith(installationIdProvider.deviceId)
            .map { (visibilityInfo, id) ->
                StreamsApiMessage.GatewayStateEvent(
                    deviceVisibilityInfo = visibilityInfo,
                    eventReferenceId = command.eventId,
                    gatewaySerial = id
                )
            }
    }

    private fun handleScannerConnectivity(command: StreamsApiMessage.ScannerConnectivityCommand): Completable {
        // Disconnect-all takes precedence over the disconnect list. A null list with no
        // disconnect-all leaves the current connection as is.
        val disconnection = if (command.shouldDisconnectAll()) {
            disconnectDevice()
        } else if (command.disconnect == null) {
            Completable.complete()
        } else {
            disconnectFromList(command.disconnect!!)
        }
        // Only an explicit true connects; null or false skip the connect step. The connect step
        // always runs after the disconnect step, because andThen chains them.
        val connection = if (command.connect == true) {
            Completable.create { emitter ->
                subscribeToDevice(emitter)
            }
        } else {
            Completable.complete()
        }
        return disconnection.andThen(connection)
    }

    // Connecting is only allowed while no device is connected yet.
    private fun subscribeToDevice(emitter: CompletableEmitter) {
        // A present device fails the command. No device calls systemWrapper.dispose() before
        // completing, and errors from the state stream pass through unchanged.
        maybeConnectedDevice()
            .subscribeBy(
                onError = {
                    emitter.onError(it)
                },
                onSuccess = {
                    emitter.onError(
                        IllegalArgumentException("You already have paired device")
                    )
                },
                onComplete = {
                    systemWrapper.dispose()
                    emitter.onComplete()
                }
            )
            .addTo(disposables)
    }

    /**
     * The tag store reports its outcome through a callback that writes customTagStatus. The value
     * is read right after setCustomTag returns, so only a callback invoked before that return is
     * seen. If the status is still null, the result is an IllegalStateException.
     */
    private fun handleSetDataTag(command: StreamsApiMessage.SetDataTagCommand): Single<StreamsApiMessage> {
        var customTagStatus: TagChange? = null
        val tagValue = command.tagValue
        // A null value, or one that fails isUsableValue, deletes the tag. The outcome is then
        // reported as TagCleared without consulting the store's callback.
        if (tagValue != null && tagValue.isUsableValue()) {
            customEventDataProvider.setCustomTag(command.tagName, tagValue) {
                customTagStatus = it
            }
        } else {
            customEventDataProvider.deleteCustomTag(command.tagName)
            customTagStatus = TagChange.TagCleared
        }

        // A rejected tag becomes an ErrorEvent reply rather than a stream error. TagChanged
        // reports the store's renamed key and value, while TagTimestamped echoes the command's
        // name and value plus the timestamp pair.
        return customTagStatus?.let {
            installationIdProvider.deviceId.map { instalationId ->
                when (it) {
                    is TagChange.TagRejected -> StreamsApiMessage.ErrorEvent(
                        exception = StreamsApiException.SetTagNotSupportedException(
                            "Tag is not supported",
                            eventReferenceId = command.eventId
                        ),
                        deviceSerial = null,
                        gatewaySerial = instalationId
                    )
                    is TagChange.TagCleared -> StreamsApiMessage.ClearTagEvent(
                        gatewaySerial = instalationId,
                        tagName = command.tagName
                    )
                    is TagChange.TagChanged -> StreamsApiMessage.SetDataTagEvent(
                        gatewaySerial = instalationId,
                        tagName = it.renamedKey,
                        tagValue = it.value
                    )
                    is TagChange.TagTimestamped -> StreamsApiMessage.SetDataTagEvent(
                        gatewaySerial = instalationId,
                        tagName = command.tagName,
                        tagValue = command.tagValue,
                        timestampKey = it.timestampKey,
                        timestampValue = it.timestampValue
                    )
                }
            }
        } ?: Single.error(IllegalStateException("Tag store gave no result for ${command.tagName}"))
    }

    /**
     * Disconnects only when the connected device's serial is in the list. A null serial becomes an
     * empty string, which matches only if the list contains one. With no device or no match, the
     * Completable completes without acting.
     */
    private fun disconnectFromList(list: List<String>): Completable {
        return maybeConnectedDevice()
            .flatMap { it.deviceInfo.toMaybe() }
            .map { it.serialNumber ?: "" }
            .flatMapCompletable {
                if (list.contains(it)) {
                    disconnectDevice()
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Property initializers run during construction, so disposables exists before any method can
     * be called, even though it is declared last.
     */
    private val disposables = Disposer.create()
}
