/*
 * Translates protobuf request messages from the SDK into commands on a ScannerDevice and wraps
 * each outcome in a protobuf reply that carries a ResultCode. execute reads which bundle the
 * request holds and passes it to a private handler, along with the header's replaceQueue flag when
 * the command takes one. It then returns the built reply. Most handlers build a PgCommand, wait
 * synchronously on the device call, and turn a failure into a status code rather than throwing.
 * The Completable.blockingGet extension returns a command's failure as a value, while failures
 * thrown by other awaited calls are caught and usually unwrapped to their cause.
 */
package app.device.api

import app.bluetooth.toErrorCode
import app.device.BlockingRules
import app.device.ConfigEnvelope
import app.device.ConfigProfilesResponse
import app.device.ConfigResponse
import app.device.ConnectionStatus2
import app.device.DeviceDescriptor
import app.device.DeviceInformation
import app.device.DeviceModel
import app.device.DeviceTypeMessage
import app.device.DeviceTypeRequest
import app.device.DisconnectRequest
import app.device.EmptyQuery
import app.device.EmptyRequest
import app.device.ErrorStatus
import app.device.ImageResponse
import app.device.PredefinedFeedback
import app.device.ProfileActive
import app.device.ProfileRef
import app.device.ProfileStatus
import app.device.ReplaceQueue
import app.device.ResultCode
import app.device.ScanStats
import app.device.ScannerMessage
import app.device.ScannerMessage2
import app.device.StatusAck
import app.device.StatusResponse
import app.device.StatusResult2
import app.device.TimeoutConfig
import app.device.ButtonGesture as Trigger
import app.device.WidgetTemplate
import app.device2.MarkConfigMapper
import app.device4.ProfileException
import app.transport.RequestHandler
import de.valtalor.melbevex.v1.sdk.aidl.exceptions.BadTypeException
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.display.RefreshType
import de.valtalor.core.model.display.ScreenTemplateDataHandler
import de.valtalor.core.model.display.ScreenTemplateField
import de.valtalor.core.sdk.intent.SetScreenArgumentException
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable

/**
 * Handles incoming and outgoing AIDL type requests between the sdk and the handheld scanners
 */
class SdkRequestHandler(
    private val sdkService: ScannerDevice,
    private val screenTemplateDataHandler: ScreenTemplateDataHandler
) : RequestHandler {

    /**
     * Dispatches on the one bundle case set in the request, and each case fills the matching field
     * of the reply. A request with an unset or unhandled case throws BadTypeException instead of
     * producing a reply. Every handler blocks the calling thread until the device call finishes.
     */
    override fun execute(request: ScannerMessage2): ScannerMessage {
        val response = ScannerMessage.newBuilder()
        when (request.bundleCase) {
            ScannerMessage2.BundleCase.IS_CONNECTED_BUNDLE -> {
                response.setIsConnectedBundle(isConnected(deviceType = request.isConnectedBundle))
            }
            ScannerMessage2.BundleCase.START_PAIRING_BUNDLE -> {
                response.setStartPairingBundle(startPairing(request = request.startPairingBundle))
            }
            ScannerMessage2.BundleCase.DISCONNECT_BUNDLE -> {
                response.setDisconnectBundle(disconnect(request = request.disconnectBundle))
            }
            ScannerMessage2.BundleCase.FEEDBACK_BUNDLE -> {
                response.setFeedbackBundle(playFeedback(feedback = request.feedbackBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.IMAGE_BUNDLE -> {
                response.setImageBundle(takeImage(request = request.imageBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.SCANNER_CONFIG_BUNDLE -> {
                response.setScannerConfigBundle(updateScannerConfig(configEnvelope = request.scannerConfigBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.SET_SCREEN_BUNDLE -> {
                response.setSetScreenBundle(setScreen(template = request.setScreenBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.CHANGE_CONFIG_PROFILE_BUNDLE -> {
                response.setChangeConfigProfileBundle(changeConfigProfile(profileRef = request.changeConfigProfileBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.GET_CONFIG_PROFILES_BUNDLE -> {
                response.setGetConfigProfilesBundle(getConfigProfiles())
            }
            ScannerMessage2.BundleCase.BLOCK_TRIGGERS_BUNDLE -> {
                response.setBlockTriggersBundle(changeBlockedTriggers(rules = request.blockTriggersBundle, replaceQueue = request.header))
            }
            ScannerMessage2.BundleCase.OBTAIN_DEVICE_VISIBILITY_INFO_BUNDLE -> {
                response.setReceiveDeviceVisibilityInfoBundle(obtainDeviceVisibilityInfo())
            }
            ScannerMessage2.BundleCase.CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE -> {
                response.setConfigureWorkerPerformanceGoalsBundle(configureWorkerPerformanceGoals(scanStats = request.configureWorkerPerformanceGoalsBundle))
            }
            else -> throw BadTypeException(request.bundleCase)
        }
        // The log and the return both build from the same builder, so the logged message matches
        // what is returned.
        Timber.d("responding to sdk with: ${response.build()}")
        return response.build()
    }

    /**
     * Calls disconnect on the device service and returns an empty reply; the descriptor is not
     * read.
     */
    private fun startPairing(request: DeviceDescriptor): EmptyRequest {
        sdkService.disconnect()
        return EmptyRequest.getDefaultInstance()
    }

    /**
     * Resets the device service and returns an empty reply; the requested device type is not read.
     */
    private fun disconnect(request: DeviceTypeRequest): DisconnectRequest {
        sdkService.reset()
        return DisconnectRequest.getDefaultInstance()
    }

    private fun takeImage(request: TimeoutConfig, replaceQueue: ReplaceQueue): ImageResponse {
        // LOW maps to 320x240 and HIGH to 1280x960; any other value, including an unrecognized
        // one, gives 640x480.
        val imageResolution = when (request.config.imageResolution) {
            TimeoutConfig.ImageConfig2.ImageResolution2.LOW -> ImageResolution.RESOLUTION_320_240
            TimeoutConfig.ImageConfig2.ImageResolution2.HIGH -> ImageResolution.RESOLUTION_1280_960
            else -> ImageResolution.RESOLUTION_640_480
        }
        // The requested JPEG quality and timeout are passed through unchanged next to the mapped
        // resolution.
        val imageConfig = ImageConfig(
            request.config.jpegQuality,
            imageResolution,
            request.timeout
        )
        // The status and image are filled in by fillImageResponse, which catches exceptions from
        // the device call.
        return ImageResponse.newBuilder()
            .apply { fillImageResponse(this, imageConfig, replaceQueue.replaceQueue) }
            .build()
    }

    private fun updateScannerConfig(configEnvelope: ConfigEnvelope, replaceQueue: ReplaceQueue): ConfigResponse {
        // When the envelope has no config, incomingConfig is null and the command is still sent
        // with it.
        val incomingConfig = configEnvelope.config?.let { MarkConfigMapper.fromProto(it) }
        val command = PgCommand(
            incomingConfig,
            PgCommandParams(replaceQueue.replaceQueue)
        )
        return ConfigResponse.newBuilder().apply {
            // On success the reply carries the config the device returned, mapped back to
            // protobuf, rather than the one that was sent.
            try {
                val result = sdkService.getConfig(command).blockingGet()
                Timber.i("Scanner config updated successfully.")
                setStatusCode(ResultCode.SUCCESS)
                setConfig(MarkConfigMapper.toProto(result))
            } catch (exception: Exception) {
                Timber.e("An exception was thrown while updating scanner config. ${exception.message}")
                // The cause is preferred so that a wrapped failure is mapped by its own type; in
                // this branch the reply has a status code but no config.
                val error = exception.cause ?: exception
                setStatusCode(error.toErrorCode() ?: ResultCode.SUCCESS)
            }
        }.build()
    }

    private fun setScreen(template: WidgetTemplate, replaceQueue: ReplaceQueue): ErrorStatus {
        var error: Throwable? = null
        var errorMessage = ""
        // Failures reach the reply by two paths: an error returned by the command, handled after
        // the call, or an exception thrown while building or sending, handled by the catch.
        try {
            val screen = screenTemplateDataHandler.createSetScreenData(
                template.templateId,
                ArrayList<ScreenTemplateField>().also { fields ->
                    for (i in 0 until template.templateFieldsCount) {
                        // Copies fieldId, header, content and headerRight of each field in index
                        // order; a template with zero fields sends an empty array.
                        fields.add(
                            ScreenTemplateField(
                                template.getTemplateFields(i).fieldId,
                                template.getTemplateFields(i).header,
                                template.getTemplateFields(i).content,
                                template.getTemplateFields(i).headerRight
                            )
                        )
                    }
                }.toTypedArray(),
                if (template.refreshType == null) {
                    Timber.i("Set screen command uses default refresh type.")
                    RefreshType.DEFAULT
                } else {
                    // An UNRECOGNIZED refresh type falls back to DEFAULT through toRefreshType.
                    template.refreshType.toRefreshType()
                },
                template.durationMs
            )

            val pgCommand = PgCommand(screen, PgCommandParams(replaceQueue.replaceQueue))
            // The Completable extension returns the failure instead of throwing, so null here
            // means the screen was set, and the method returns early with SUCCESS.
            error = sdkService.setScreenTemplate(pgCommand).blockingGet()
            if (error == null) {
                Timber.i("screen set successfully.")
                return ErrorStatus.newBuilder().setStatusCode(ResultCode.SUCCESS).build()
            }

            Timber.w("An error occurred during the screen setting. ${error.message}")
            // Unwrapping the cause lets a wrapped DeviceNotConnectedException receive the fixed
            // message below.
            error = error.cause ?: error
            errorMessage = if (error is DeviceNotConnectedException) {
                "ERROR: No display connected! Ignoring setScreen command!"
            } else {
                error.message ?: ""
            }
        } catch (exception: Exception) {
            Timber.w("An error occurred during the screen setting. ${exception.message}")
            error = exception.cause ?: exception
            // Only these two exception types put a message in the reply; any other exception keeps
            // the empty string but still supplies its error code.
            when (error) {
                is SetScreenArgumentException -> {
                    errorMessage = error.message ?: ""
                }
                is IllegalStateException -> {
                    errorMessage = error.message ?: ""
                }
            }
        }
        // When no error was recorded, the status is SUCCESS and the message is empty.
        return ErrorStatus.newBuilder().setStatusCode((error?.toErrorCode()
            ?: ResultCode.SUCCESS)).setErrorMessage(errorMessage).build()
    }

    private fun playFeedback(feedback: PredefinedFeedback, replaceQueue: ReplaceQueue): StatusResponse {
        var error: Throwable? = null
        try {
            // Sends the predefined feedback id as an integer command. A returned error and a
            // thrown exception both end up in error, which decides the status code. Unlike most
            // other handlers, a thrown exception here is kept as is, without unwrapping its cause.
            error = sdkService.sendIntCommand(PgCommand(feedback.predefinedFeedbackId, PgCommandParams(replaceQueue.replaceQueue))).blockingGet()
            if (error == null) {
                Timber.i("Feedback played successfully.")
            } else {
                Timber.w("An error occurred during the triggering of the feedback. ${error.message}")
            }
        } catch (exception: Exception) {
            error = exception
            Timber.e("An exception was thrown while waiting for the feedback response. ${exception.message}")
        }
        return StatusResponse.newBuilder().setStatusCode(error?.toErrorCode() ?: ResultCode.SUCCESS).build()
    }

    private fun changeConfigProfile(profileRef: ProfileRef, replaceQueue: ReplaceQueue): ProfileStatus {
        var error: Throwable? = null
        val profileId = profileRef.profileId
        val replaceQueue = replaceQueue.replaceQueue
        Timber.i("Received command to change configuration profile with profileId = $profileId and replaceQueue = $replaceQueue")
        try {
            // A null or empty profileId is not sent; a ProfileNotFoundException stands in as the
            // error. For example, profileId "" gives the status code of that exception and an
            // empty profileId in the reply.
            error = if (profileId != null && profileId.isNotEmpty()) sdkService.sendText(PgCommand(profileId, PgCommandParams(replaceQueue))).blockingGet() else ProfileException.ProfileNotFoundException()
        } catch (exception: Exception) {
            error = exception
            Timber.e("An exception was thrown while changing configuration profile. ${exception.message}")
            // When the caught exception has a cause, the cause replaces it, so the status reflects
            // the underlying failure.
            exception.cause?.also {
                error = it
            }
        }

        // Logs once with the message and once with the throwable, so the stack trace is recorded
        // as well.
        error?.let {
            Timber.e("Changing configuration profile to $profileId failed. error: ${it.message}")
            Timber.e(it, "Changing configuration profile to $profileId failed.")
        } ?: Timber.i("Configuration Profile is changed successfully.")
        // The reply echoes the requested profileId only on success; any error clears it to an
        // empty string.
        return ProfileStatus.newBuilder()
            .setStatusCode(error?.toErrorCode() ?: ResultCode.SUCCESS)
            .setProfileId(error?.let { "" } ?: profileId)
            .build()
    }

    /**
     * The suppression covers the when-expressions and elvis branches below that yield different
     * types, which the compiler would otherwise flag as implicit casts to Any.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun getConfigProfiles(): ConfigProfilesResponse {
        Timber.i("Received command to get configuration profiles")

        // Starts empty, so a failed fetch replies with no profiles and the error's status code.
        var result: Collection<ProfileActive> = emptyList()
        var error: Throwable? = null

        try {
            val array = sdkService.getProfiles().blockingGet()
            // Each device profile becomes one ProfileActive holding its id and active flag, in the
            // order the device returned them.
            result = array.map {
                ProfileActive.newBuilder().setId(it.profileId).setIsActive(it.isActive).build()
            }
        } catch (exception: Exception) {
            error = exception
            Timber.e("An exception was thrown while getting configuration profiles. ${exception.message}")
            exception.cause?.also {
                error = it
            }
        }

        error?.let {
            Timber.e("Getting configuration profiles failed. Error: ${it.message}")
            Timber.e(it, "Getting configuration profiles failed.")
        } ?: Timber.i("Configuration profiles fetched successfully.")

        return ConfigProfilesResponse.newBuilder()
            .setStatusCode((error?.toErrorCode() ?: ResultCode.SUCCESS))
            .addAllConfigProfiles(result)
            .build()
    }

    private fun changeBlockedTriggers(rules: BlockingRules, replaceQueue: ReplaceQueue): StatusAck {
        // A null list is treated as empty, and each trigger is converted with toPgTrigger.
        val blockedList = rules.blockedList?.map { it.toPgTrigger() } ?: emptyList()
        val blockAll = rules.blockAll
        val unblockedByList = rules.unblockedByList?.map { it.toPgTrigger() } ?: emptyList()
        val timeout = rules.blockingTimeoutMs
        val replaceQueue = replaceQueue.replaceQueue
        Timber.i("Received command to change blocked triggers on MARK: %s, %s, %s, %s", "blockedList = $blockedList", "unblockedByList = $unblockedByList", "timeout = $timeout", "replaceQueue = $replaceQueue")
        // There is no try/catch here. A command failure comes back as a value from the Completable
        // extension, but an exception thrown while building or starting the command propagates to
        // execute's caller.
        val error = sdkService.setBlockTriggers(PgCommand(BlockTriggersParams(blockedList, blockAll, unblockedByList, timeout), PgCommandParams(replaceQueue))).blockingGet()
        error?.let {
            Timber.e("Failed to change blocked triggers. error: ${it.message}")
            Timber.e(it, "Failed to change blocked triggers.")
        } ?: Timber.i("Successfully changed blocked triggers on MARK.")
        return StatusAck.newBuilder().setStatusCode(error?.toErrorCode() ?: ResultCode.SUCCESS).build()
    }

    private fun isConnected(deviceType: DeviceTypeMessage): ConnectionStatus2 {
        // MARK2 is answered by isReady and every other device type by isBusy; the reply echoes the
        // requested device type.
        val connectionStatus = when (deviceType.deviceType) {
            DeviceModel.MARK2 -> {
                sdkService.isReady()
            }
            else -> {
                sdkService.isBusy()
            }
        }
        return ConnectionStatus2.newBuilder().setConnected(connectionStatus).setDeviceType(deviceType.deviceType).build()
    }

    private fun obtainDeviceVisibilityInfo(): DeviceInformation {
        var info: DeviceVisibilityInfo? = null
        var error: Throwable? = null
        try {
            info = sdkService.getVisibilityInfo().blockingGet()
        } catch (exception: Exception) {
            // A failure leaves info null, so the reply carries only the status code and none of
            // the device fields.
            error = exception.cause ?: exception
        }
        return DeviceInformation.newBuilder()
            .setStatusCode(error?.toErrorCode() ?: ResultCode.SUCCESS)
            .apply {
                info?.let { visibilityInfo ->
                    setSerialNumber(visibilityInfo.deviceInfo?.serialNumber ?: "")
                    setFirmwareRevision(visibilityInfo.deviceInfo?.firmwareRevision ?: "")
                    // The battery level is set only when the device reported one; otherwise the
                    // field keeps its protobuf default.
                    visibilityInfo.batteryLevel?.also {
                        setBatteryLevel(it.batteryLevel)
                    }
                    setModelNumber(visibilityInfo.deviceInfo?.modelNumber ?: "")
                    setBceRevision(visibilityInfo.deviceInfo?.bceRevision ?: "")
                    setManufacturer(visibilityInfo.deviceInfo?.manufacturer ?: "")
                    setAppVersion(visibilityInfo.appVersion)
                }
            }.build()
    }

    /**
     * Passes total steps, total scans and the average scan time converted to Float to
     * setBrightness; a null returned error gives SUCCESS.
     */
    private fun configureWorkerPerformanceGoals(scanStats: ScanStats): StatusResult2 {
        return StatusResult2.newBuilder()
            .setStatusCode(
                sdkService.setBrightness(scanStats.totalSteps, scanStats.totalScans, scanStats.averageScanTime.toFloat()).blockingGet()?.toErrorCode()
                    ?: ResultCode.SUCCESS
            )
            .build()
    }

    /**
     * Writes into the caller's builder. The image is set only when the fetch succeeds, and the
     * status code is set whenever the method reaches its end.
     */
    private fun fillImageResponse(
        responseBuilder: ImageResponse.Builder,
        imageConfig: ImageConfig,
        replaceQueue: Boolean
    ) {
        var error: Throwable? = null
        try {
            val receivedImage = sdkService.fetchImage(
                PgCommand(
                    imageConfig,
                    PgCommandParams(replaceQueue)
                )
            ).blockingGet()
            // The image holds the received bytes together with their width and height.
            with(ImageResponse.Image.newBuilder()) {
                setImageData(receivedImage.bytes)
                setWidth(receivedImage.width)
                setHeight(receivedImage.height)
                responseBuilder.setImage(build())
            }
        } catch (exception: Exception) {
            // The cause is preferred so the status code reflects the underlying failure; no image
            // is set in this case.
            error = exception.cause ?: exception
        }
        responseBuilder.setStatusCode(error?.toErrorCode() ?: ResultCode.SUCCESS)
    }

    /**
     * Waits for the command and returns its error, or null when it completed.
     */
    private fun Completable.blockingGet(): Throwable? = materialize<Any>().blockingGet().error

    /**
     * Maps each gesture to the value of the same name, except UNRECOGNIZED, which protobuf uses
     * for values outside the known set and which becomes GESTURE_INVALID.
     */
    private fun Trigger.Gesture.toPgGesture() = when (this) {
        Trigger.Gesture.GESTURE_INVALID -> PgGesture.GESTURE_INVALID
        Trigger.Gesture.LONG_PRESS -> PgGesture.LONG_PRESS
        Trigger.Gesture.SINGLE_CLICK -> PgGesture.SINGLE_CLICK
        Trigger.Gesture.DOUBLE_CLICK -> PgGesture.DOUBLE_CLICK
        Trigger.Gesture.TRIPLE_CLICK -> PgGesture.TRIPLE_CLICK
        Trigger.Gesture.UNRECOGNIZED -> PgGesture.GESTURE_INVALID
    }

    /**
     * Keeps the button id and converts only the gesture.
     */
    private fun Trigger.toPgTrigger() = PgTrigger(
        buttonId, gesture.toPgGesture()
    )

    /**
     * UNRECOGNIZED falls back to DEFAULT, the same value setScreen uses when the refresh type is
     * null.
     */
    private fun WidgetTemplate.RefreshType2.toRefreshType() = when (this) {
        WidgetTemplate.RefreshType2.DEFAULT -> RefreshType.DEFAULT
        WidgetTemplate.RefreshType2.FULL_REFRESH -> RefreshType.FULL_REFRESH
        WidgetTemplate.RefreshType2.PARTIAL_REFRESH -> RefreshType.PARTIAL_REFRESH
        WidgetTemplate.RefreshType2.UNRECOGNIZED -> RefreshType.DEFAULT
    }
}
