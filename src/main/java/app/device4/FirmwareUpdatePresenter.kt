/*
 * Drives firmware-over-the-air updates for the connected device through two reactive pipelines
 * started in init. The automatic one reacts to update info built from the config list and device
 * state; the manual one reacts to saveProfile. Each pipeline turns an FwUpdateInfo into a
 * FirmwareUpdateInfoWrapper, sometimes redirected to a bundled intermediate image. flashFirmware
 * then loads, parses and hands the image to the preparer, pushing every UpdateState into
 * firmwareUpdateRelay, which observeProfiles exposes. A CONFIRM to RESET transition starts timed
 * UpdateApplied and Rebooted emissions, and verifyUpdate checks the reconnected firmware revision.
 * The init subscriptions, reset timers and verification subscriptions all go into one Disposer, so
 * die stops them together.
 */
package app.device4

import app.bluetooth.Wrapper
import app.bluetooth.isNonIotWithVersion
import app.bluetooth.isSpfw1
import app.bluetooth.isSpfw2
import app.profiles.FirmwareUpdateSource
import app.profiles.ProfileSync
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException
import de.valtalor.core.utils.velmerix.FirmwareStagingError
import de.valtalor.core.utils.velmerix.FirmwareUpdateVerificationFailedException
import firmware.FirmwareCompatibilityChecker2
import firmware.FirmwareUpdateFactory
import firmware.FirmwareUpdatePreparer
import firmware.FirmwareUpdateStatus
import firmware.UpdateState
import firmwareupdate.FirmwareUpdateInfoWrapper
import firmwareupdate.FwUpdateInfo
import firmwareupdate.ResourceLocation
import timber.log.Timber
import disposal.Disposer
import disposal.addTo
import disposal.disposeBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import io.runtime.velmerix.dfu.FirmwareUpgradeManager
import java.util.concurrent.TimeUnit

/**
 * Processes Firmware Updates (FOTA)
 */
internal class FirmwareUpdatePresenter(
    private val deviceService: DeviceConnection,
    private val firmwareUpdateImageHelper: FirmwareUpdateFactory,
    private val firmwareUpdateVersionHelper: FirmwareCompatibilityChecker2,
    private val firmwareUpdateUtil: FirmwareUpdatePreparer,
    private val schedulerProvider: FlowProvider,
    private val firmwareUpdateHistoryProvider: ProfileSync,
    firmwareConfigProvider: FirmwareUpdateSource,
) : ProfileStore {

    companion object {
        /**
         * Limit on attempts recorded by the history provider for one product, revision and variant
         * triple. storeUpdateMetadata allows an auto update only while the count is below it, so
         * counts 0, 1 and 2 pass and 3 fails.
         */
        private const val MAX_ATTEMPTS = 3

    }

    /**
     * Shared owner of the init pipelines, the scheduled reset tasks and the verification
     * subscriptions; die disposes it.
     */
    private val disposer = Disposer.create()

    // Relay receiving the firmware update state updates
    private val firmwareUpdateRelay: Relay<UpdateState> =
        BehaviorRelay.createDefault<UpdateState>(UpdateState.NotStarted()).apply {
            // Registered with the shared disposer through disposeBy. As a BehaviorRelay it hands
            // the latest state, starting from NotStarted, to each new subscriber of
            // observeProfiles.
            disposeBy(disposer)
        }

    /**
     * Relay providing the current DeviceInfo of the connected device
     */
    private val deviceInfoRelay : Observable<Wrapper<DeviceInfo?>> =
        deviceService.observeDeviceState().flatMapSingle { deviceWrapper ->
            deviceWrapper.value
                ?.deviceInfo
                ?.map { deviceInfo -> Wrapper<DeviceInfo?>(deviceInfo) }
                ?: Single.just(Wrapper<DeviceInfo?>(null))
        }

    /**
     * Input of the manual pipeline, fed only by saveProfile. Being a PublishSubject, it delivers
     * only requests made after the init subscription and replays nothing.
     */
    private val updateInfoRelay: PublishSubject<Wrapper<FwUpdateInfo?>> = PublishSubject.create()
    /**
     * Recomputes update info whenever the config list or the device state emits. For a connected
     * device it reads DeviceInfo once per change and passes the firmware revision, display flag,
     * configs and serial number to getFirmwareUpdateInfo. share plus cache keep a single upstream
     * subscription and replay earlier results to later subscribers.
     */
    private val updateInfoObservable = Observable.combineLatest(
        firmwareConfigProvider.firmwareUpdateConfigs,
        deviceService.observeDeviceState()
    ) { firmwareUpdateConfigList, deviceWrapper ->
        Pair(
            firmwareUpdateConfigList,
            deviceWrapper.value
        )
    }
        .flatMap { (firmwareUpdateConfigList, deviceExtension) ->
            if (deviceExtension != null) {
                // deviceInfo is a Single here, so each device-state emission yields exactly one
                // update-info value for that device.
                deviceExtension.deviceInfo
                    .map {
                        Timber.tag("PGFWU").i("Obtaining update info for device with fw: ${it.firmwareRevision}")
                        Wrapper(
                            firmwareUpdateImageHelper.getFirmwareUpdateInfo(
                                it.firmwareRevision,
                                deviceExtension.hasDisplay(),
                                firmwareUpdateConfigList,
                                it.serialNumber
                            )
                        )
                    }
                    .toObservable()

            } else {
                // Rx streams cannot carry null, so the absence of a device is sent as a wrapper
                // holding null; getAutoUpdateInfo then rejects it.
                Observable.just(Wrapper<FwUpdateInfo>(null))
            }

        }
        .share()
        .cache()

    /**
     * Both pipelines live as long as the presenter. distinctUntilChanged drops consecutive
     * wrappers that Wrapper's equals considers equal, so repeated info does not restart a check.
     * switchMapMaybe and switchMap cancel the check or flash in progress when newer info arrives.
     */
    init {
        // Automatic triggering of a firmware update
        // It reacts on any incoming change of the update info, as the config, the connected device
        // or its DeviceInfo could change
        observeProfilesWithState()
            .distinctUntilChanged()
            .subscribeOn(schedulerProvider.flowC)
            .switchMapMaybe { updateInfoWrapper ->
                getAutoUpdateInfo(updateInfoWrapper.value)
                .toMaybe()
                .onErrorResumeNext { error: Throwable ->
                    Timber.tag("PGFWU").i("Auto update conditions not met: ${error.message}")
                    // Turning the rejection into an empty Maybe keeps the outer stream alive for
                    // the next update info. Auto rejections are only logged and never posted to
                    // the state relay.
                    Maybe.empty()
                }
            }
            .switchMap {
                Timber.tag("PGFWU").i("Auto update conditions met")
                // switchMap disposes a running auto flash as soon as another wrapper passes the
                // checks, which also stops that flash's state emissions.
                performAutoUpdate(it)
            }
            .subscribe(
                { event -> Timber.tag("PGFWU").i("Auto update event: $event") },
                { error ->
                    Timber.tag("PGFWU").e("Error during auto update (should never happen): ${error.message}")
                    Timber.tag("PGFWU").e(error, "Error during auto update (should never happen)!")
                },
                { Timber.tag("PGFWU").e("Auto update observer should never complete!") }
            )
            .addTo(disposer)

        // manual triggering of the firmware update
        // In case of any issue it shall supply also the reason in the Failed state
        updateInfoRelay
            .subscribeOn(schedulerProvider.flowC)
            .switchMapMaybe { updateInfoWrapper ->
                getManualUpdateInfo(updateInfoWrapper.value)
                .toMaybe()
                .onErrorResumeNext { error: Throwable ->
                    firmwareUpdateRelay.accept(UpdateState.Failed(error = error, startedUpdateInfo = updateInfoWrapper.value))
                    // By now a Failed state carrying the rejection reason and the requested info
                    // has been pushed to the relay. Observers therefore learn why a manual request
                    // was refused, unlike auto rejections.
                    Timber.tag("PGFWU").i("Manual update conditions not met: ${error.message}")
                    Maybe.empty()
                }
            }
            .switchMap {
                Timber.tag("PGFWU").i("Manual update conditions met")
                // A later manual request that passes its checks switches away from a manual flash
                // still running.
                performManualUpdate(it)
            }
            .subscribe(
                { event -> Timber.tag("PGFWU").i("Manual update event: $event") },
                { error ->
                    Timber.tag("PGFWU").e("Error during manual update (should never happen): ${error.message}")
                    Timber.tag("PGFWU").e(error, "Error during manual update (should never happen)!")
                },
                { Timber.tag("PGFWU").e("Manual update observer should never complete!") }
            )
            .addTo(disposer)

    }

    /**
     * Returns a [Single] that resolves to [FirmwareUpdateInfoWrapper] for auto update or errors if auto update should not be performed
     */
    private fun getAutoUpdateInfo(updateInfo: FwUpdateInfo?): Single<FirmwareUpdateInfoWrapper> {
        // Picks the auto path by deployment option. NO_DEPLOY proceeds only for certain current
        // firmware, through a bundled image. NEXT_RESET and INSTANT go through the zero-touch
        // checks. Any other option is rejected. Every error from this Single makes the auto
        // pipeline skip this info.
        Timber.tag("PGFWU").i("Checking auto update info: $updateInfo")
        return if (updateInfo != null) {
            when (updateInfo.deploymentOption) {
                DeploymentOption.NO_DEPLOY -> buildNoDeployUpdateInfo(updateInfo)
                DeploymentOption.NEXT_RESET, DeploymentOption.INSTANT -> getZeroTouchUpdateInfo(
                    updateInfo
                )

                else -> Single.error(
                    FirmwareUpdateException(
                        "Unsupported deployment option ${updateInfo.deploymentOption}"
                    )
                )
            }
        } else {
            // A null info, as emitted when no device is connected, stops here.
            Single.error(IllegalArgumentException("No update info available for auto update"))
        }
    }

    /**
     * Returns a [Single] that resolves to [FirmwareUpdateInfoWrapper] for manual update or errors if manual update should not be performed
     */
    private fun getManualUpdateInfo(updateInfo: FwUpdateInfo?): Single<FirmwareUpdateInfoWrapper> {
        // Manual updates skip the zero-touch version-match and attempt-count checks. Only a
        // MULTI_STEP result changes the plan. Every other status, including ones
        // isCompatibleVersion would reject, passes the info on unchanged for flashing.
        Timber.tag("PGFWU").i("Checking manual update info: $updateInfo")
        return if (updateInfo != null) {
            when (firmwareUpdateVersionHelper.checkCompatibility(
                updateInfo.currVersion,
                updateInfo.targetVersion
            )) {
                // If no bundled image is compatible with the current version, the
                // NoSuchElementException becomes the reason in the Failed state that the manual
                // pipeline reports.
                FirmwareUpdateStatus.FIRMWARE_UPDATE_MULTI_STEP -> {
                    // The firmware update shall proceed in 2 steps in this case:
                    // 1. Install an intermediate firmware to make the device compatible with the target
                    // 2. Install the target firmware (given by updateInfo.targetVersion)
                    // Find a bundled firmware that will be used for step 1
                    findCompatibleBundledFirmware(updateInfo.currVersion)
                        .map { (nextVersion, sourcePath) ->
                            // Build next target info, use instant deployment
                            FirmwareUpdateInfoWrapper(
                                updateInfo,
                                nextVersion,
                                ResourceLocation.INTERNAL,
                                sourcePath,
                                DeploymentOption.INSTANT
                            )
                        }
                }

                else -> Single.just(FirmwareUpdateInfoWrapper(updateInfo))
            }
        } else {
            // The manual error handler then reports Failed with a null startedUpdateInfo, because
            // the wrapper value is null.
            Single.error(IllegalArgumentException("No update info available for manual update"))
        }
    }

    /**
     * Returns the *FirmwareUpdateInfoWrapper* just inplace without modifying the attributes,
     * if and only if the requested firmware will be compatible with the current device.
     * This will verify if the target version specified in UpdateInfo is matching with the
     * Firmware version included in the source URI and store the metadata of the update.
     */
    private fun getZeroTouchUpdateInfo(updateInfo: FwUpdateInfo): Single<FirmwareUpdateInfoWrapper> {
        // Three gates run in order: version compatibility, then whether the binary's embedded
        // version equals targetVersion, then the attempt count. Only if all pass does
        // toSingleDefault emit the original info, wrapped without changes.
        return if (isCompatibleVersion(updateInfo.currVersion, updateInfo.targetVersion)) {
            checkVersionMatch(updateInfo)
                .flatMapCompletable { isVersionMatching ->
                    if (isVersionMatching)
                        // storeUpdateMetadata only reads the recorded attempt count and completes
                        // or fails. Nothing is written on this path.
                        storeUpdateMetadata(updateInfo)
                    else
                        Completable.error(
                            FirmwareUpdateException("Target version does not match the version in the binary file")
                        )
                }
                .toSingleDefault(FirmwareUpdateInfoWrapper(updateInfo))
        } else {
            Single.error(
                FirmwareUpdateException("Incompatible firmware versions for Zero Touch update")
            )
        }
    }

    /**
     * Verifies if the targetVersion specified in the UpdateInfo object is the same as the firmware version included in the velmeRixBinary file is matching.
     *
     * @return *Boolean* true if the version associated with the firmware binary file is the same as the target version specified in the UpdateInfo field, false otherwise
     */
    private fun checkVersionMatch(updateInfo: FwUpdateInfo): Single<Boolean> {
        // Any error from getFirmwareVersion is mapped to false. The caller then reports a version
        // mismatch instead of the underlying error.
        return firmwareUpdateImageHelper.getFirmwareVersion(
            updateInfo.sourceType,
            updateInfo.sourcePath
        )
            .map { extractedVersion ->
                updateInfo.targetVersion == extractedVersion
            }.onErrorReturnItem(false)
    }

    /**
     * Runs one flash. It loads the bytes from the wrapper's next target location and parses them
     * into DFU images for the serial number. It then streams the preparer's events, each tagged
     * with the original update info. isDeploymentPermitted is passed through to prepareUpdate. Any
     * error, including a missing device, ends the stream with a single Failed state, so the
     * caller's switchMap stream does not error.
     */
    private fun flashFirmware(updateInfoWrapper: FirmwareUpdateInfoWrapper, isDeploymentPermitted: Boolean): Observable<UpdateState> {

        Timber.tag("PGFWU").i("Received updateInfoWrapper for connected device: $updateInfoWrapper")

        // Set from the device's display flag when the chain is built and later passed to
        // scheduleDeviceReset for timing. It stays false when no device is present.
        var isConnected = false
        // deviceService.device is read once here. If it is null, the flow becomes a
        // DeviceNotConnectedException, which onErrorReturn below turns into Failed.
        return (deviceService.device
            ?.let { device ->
                isConnected = device.hasDisplay()

                // The serial number comes from the update info, not from the device object.
                val serialNumber = updateInfoWrapper.firmwareUpdateInfo.serialNumber

                firmwareUpdateImageHelper.loadFirmwareBytes(
                    updateInfoWrapper.nextTargetSourceType,
                    updateInfoWrapper.nextTargetSourcePath
                )
                    .flatMap { firmwareImageBytes ->
                        firmwareUpdateImageHelper.parseDfuImages(
                            firmwareImageBytes,
                            serialNumber
                        )
                    }
                    .flatMapObservable { dfuImages ->
                        firmwareUpdateUtil.prepareUpdate(device, dfuImages, isDeploymentPermitted)
                    }
                    .map { firmwareUpdateEvent ->
                        firmwareUpdateEvent.attachUpdateInfo(updateInfoWrapper.firmwareUpdateInfo)
                        // The event object itself is forwarded after attachUpdateInfo, not any
                        // value that call might return.
                        firmwareUpdateEvent
                    }
            }
            ?: Observable.error(DeviceNotConnectedException())
                )
            .doOnNext { state ->
                firmwareUpdateRelay.accept(state)
                // If toTriple gives null, no history is sent. A Completed state records true. A
                // Failed state records false only when its error is a FirmwareStagingError. Every
                // other state records nothing.
                updateInfoWrapper.toTriple()?.let { (productNumber, revision, variant) ->
                    when (state) {
                        is UpdateState.Completed -> firmwareUpdateHistoryProvider.sendConfig(
                            productNumber,
                            revision,
                            variant,
                            true
                        )

                        is UpdateState.Failed -> {
                            when (state.error) {
                                is FirmwareStagingError -> firmwareUpdateHistoryProvider.sendConfig(
                                    productNumber,
                                    revision,
                                    variant,
                                    false
                                )

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }

                // Reaching RESET straight after CONFIRM starts the reset timers. Each such
                // transition schedules its own pair of timers.
                if (state is UpdateState.StateChanged) {
                    if (state.prevState == FirmwareUpgradeManager.State.CONFIRM &&
                        state.newState == FirmwareUpgradeManager.State.RESET
                    ) {
                        scheduleDeviceReset(updateInfoWrapper, isConnected)
                    }
                }
            }
            .onErrorReturn { error ->
                Timber.tag("PGFWU").e("Error during FW update: ${error.message}")
                // onErrorReturn sits below doOnNext, so this Failed state would bypass the relay
                // and history code above. It is therefore pushed to the relay here and also
                // emitted downstream.
                UpdateState.Failed(
                    error = error,
                    startedUpdateInfo = updateInfoWrapper.firmwareUpdateInfo
                )
                    .also { state ->
                        firmwareUpdateRelay.accept(state)
                    }
            }
    }

    /**
     * Finds a compatible firmware to the given one among a list of built in firmware images.
     */
    private fun findCompatibleBundledFirmware(currVersion: String?): Single<Pair<String, String>> {
        // Walks the built-in list in its given order and returns the first pair that
        // isCompatibleVersion accepts against currVersion: an update or a downgrade. The first
        // element is the version and the second the source path. An empty or fully incompatible
        // list gives NoSuchElementException.
        Timber.tag("PGFWU").i("Searching for compatible bundled firmware")

        return FirmwareUpdateFactory
            .getBuiltInFirmwareNames()
            .firstOrNull { (candidateVersion, _) ->
                isCompatibleVersion(currVersion, candidateVersion)
            }
            ?.let { firstCompatibleVersion ->
                Single.just(firstCompatibleVersion)
            }
            ?: Single.error(
                NoSuchElementException(
                "No compatible bundled firmware found"
                )
            )
    }

    private fun performAutoUpdate(updateInfoWrapper: FirmwareUpdateInfoWrapper): Observable<UpdateState> {

        Timber.tag("PGFWU").i("Performing auto update")

        // Only INSTANT lets the preparer deploy right away; every other option stages the image
        // without deploying. The when has no else, so a new DeploymentOption value must be handled
        // here before this compiles.
        val isDeploymentPermitted: Boolean = when (updateInfoWrapper.nextTargetDeploymentOption) {
            DeploymentOption.INSTANT -> {
                true
            }

            // Wrappers built by buildNoDeployUpdateInfo carry INSTANT as next target option. A
            // NO_DEPLOY config on that path is therefore still deployed immediately.
            DeploymentOption.UNKNOWN, DeploymentOption.NEXT_RESET, DeploymentOption.USER_GUIDED, DeploymentOption.NO_DEPLOY -> {
                false
            }
        }

        return flashFirmware(updateInfoWrapper, isDeploymentPermitted)

    }

    private fun performManualUpdate(updateInfoWrapper: FirmwareUpdateInfoWrapper): Observable<UpdateState> {
        Timber.tag("PGFWU").i("Performing manual update")

        // Manual updates always permit deployment, whatever option the update info carries.
        return flashFirmware(updateInfoWrapper, true)
    }

    /**
     * The device is expected to reconnect by itself only when the next target version is known and
     * none of isNonIotWithVersion(1), isSpfw1 or isSpfw2 holds. Otherwise the link is dropped at
     * once with the reset reason. Two tasks are then scheduled on flowA. With an estimated
     * transfer of 40 s and a confirm timeout of 20 s, UpdateApplied fires at 40 s, and Rebooted
     * plus verification fire at 60 s.
     */
    private fun scheduleDeviceReset(fwUpdateInfoWrapper: FirmwareUpdateInfoWrapper, isConnected: Boolean) {
        val autoReconnect: Boolean = fwUpdateInfoWrapper.nextTargetVersion?.let { nextTargetVersion ->
            !nextTargetVersion.isNonIotWithVersion(
                1
            ) && !nextTargetVersion.isSpfw1() && !nextTargetVersion.isSpfw2()
        } ?: false

        if (!autoReconnect) {
            deviceService.disconnect(BluetoothConnectionStatus.Disconnected.Reason.RESET_AFTER_FIRMWARE_UPDATE)
        }

        val startResetRunnable = Runnable {
            emitResetRequested(fwUpdateInfoWrapper)
        }

        val finishResetRunnable = Runnable {
            emitResetConfirmed(autoReconnect, fwUpdateInfoWrapper)
        }

        // Both delays are computed once, at scheduling time, from the current version, the next
        // target version and the display flag captured in flashFirmware.
        val estimatedTransferTime = firmwareUpdateImageHelper.estimateTransferTime(
            fwUpdateInfoWrapper.firmwareUpdateInfo.currVersion,
            fwUpdateInfoWrapper.nextTargetVersion,
            isConnected
        )
        val timeoutToConfirm = firmwareUpdateImageHelper.getTimeoutSeconds(
            fwUpdateInfoWrapper.nextTargetVersion,
            isConnected
        )

        // Added to the disposer, so die cancels reset notifications that are still pending.
        schedulerProvider.flowA
            .scheduleDirect(
                startResetRunnable,
                estimatedTransferTime,
                TimeUnit.SECONDS
            )
            .addTo(disposer)
        schedulerProvider.flowA
            .scheduleDirect(
                finishResetRunnable,
                estimatedTransferTime + timeoutToConfirm,
                TimeUnit.SECONDS
            )
            .addTo(disposer)
    }

    /**
     * Emits the event that the update has been applied
     */
    private fun emitResetRequested(fwUpdateInfoWrapper: FirmwareUpdateInfoWrapper) {
        // UpdateApplied carries only the original update info, not the intermediate next target.
        firmwareUpdateRelay.accept(
            UpdateState.UpdateApplied(
                startedUpdateInfo = fwUpdateInfoWrapper.firmwareUpdateInfo
            )
        )
    }

    /**
     * Emits event to verify if the firmware update was successful
     */
    private fun emitResetConfirmed(
        autoReconnecting: Boolean,
        fwUpdateInfoWrapper: FirmwareUpdateInfoWrapper
    ) {
        // Rebooted is published before verification starts. Observers see the reboot even if
        // verification later fails or waits.
        UpdateState.Rebooted(
            autoReconnecting = autoReconnecting,
            startedUpdateInfo = fwUpdateInfoWrapper.firmwareUpdateInfo,
        )
            .also { state ->
                firmwareUpdateRelay.accept(state)
                // Verification compares against nextTargetVersion. In a multi-step or bundled
                // update this is the intermediate version, not the final target.
                verifyUpdate(state, fwUpdateInfoWrapper.nextTargetVersion)
            }
    }

    /**
     * Handles device reconnection and verifies whether the target FW version has been properly updated
     */
    private fun verifyUpdate(rebootedState: UpdateState.Rebooted, targetVersion: String?) {
        // Takes the first non-null DeviceInfo from deviceInfoRelay, which re-reads DeviceInfo on
        // each device-state emission and wraps null when no device is connected. With auto
        // reconnection a 10 s timeout on flowA applies. A matching revision gives Verified; a
        // mismatch or a stream error gives Failed.
        deviceInfoRelay
            // Consider only case, when there is a device connected upon reconnection events
            .filter { deviceExtensionWrapper -> deviceExtensionWrapper.value != null }
            // Wait for the device info emission
            .map { deviceExtensionWrapper -> deviceExtensionWrapper.value!! }
            .firstOrError()
            .let {
                // Set a timeout if reconnection is automatic
                if (rebootedState.autoReconnecting) {
                    // The fallback is the same first-device Single with a doOnSubscribe hook.
                    // Rebooted(autoReconnecting = false) is posted only when 10 s pass without a
                    // connected device. The fallback then keeps waiting with no further limit.
                    it.timeout(10, TimeUnit.SECONDS, schedulerProvider.flowA, it.doOnSubscribe {
                        Timber.tag("PGFWU").i("Auto reconnection failed, device must be paired manually")
                        // The update (i.e. the transfer of the FW image) is successful in this case,
                        // but the device was unable to reconnect, so it is reported as not re-connected.
                        firmwareUpdateRelay.accept(
                            UpdateState.Rebooted(
                                autoReconnecting = false,
                                startedUpdateInfo = rebootedState.startedUpdateInfo
                            )
                        )
                    })
                } else {
                    it
                }
            }
            .map { deviceInfo ->
                Timber.tag("PGFWU").i("Device connected after reboot")
                Pair(rebootedState, deviceInfo)
            }
            .subscribe({ (state, deviceInfo) ->
                val newState: UpdateState =
                    if (deviceInfo?.firmwareRevision == targetVersion) {
                        Timber.tag("PGFWU").i("Update verified")
                        // isFinalFirmwareVersion shows whether this reboot reached the requested
                        // target. Say the current version is X, the bundled intermediate is Y and
                        // the target is Z. A device reporting Y after the first step is Verified
                        // with false, so a second update to Z is still needed.
                        UpdateState
                            .Verified(
                                isFinalFirmwareVersion = deviceInfo?.firmwareRevision == state.startedUpdateInfo?.targetVersion,
                                startedUpdateInfo = state.startedUpdateInfo
                            )
                    } else {
                        Timber.tag("PGFWU").i("Update not verified")
                        UpdateState.Failed(error = FirmwareUpdateVerificationFailedException(), startedUpdateInfo = state.startedUpdateInfo)
                    }

                firmwareUpdateRelay.accept(newState)

            }, { error ->
                Timber.tag("PGFWU").e("Error verifying the update: ${error.message}")
                // The timeout falls back instead of erroring, so errors reaching here come from
                // the device-info stream itself.
                firmwareUpdateRelay.accept(UpdateState.Failed(error = error, startedUpdateInfo = rebootedState.startedUpdateInfo))
            }
            )
            .addTo(disposer)
    }

    /**
     * Stores the metadata related to the firmware update triggered. These will be used to ensure that at most [MAX_ATTEMPTS] are performed with the same firmware update configuration.
     */
    private fun storeUpdateMetadata(updateInfo: FwUpdateInfo): Completable {
        // Without a triple the attempt check is skipped and the update is allowed.
        return updateInfo.toTriple()?.let { triple ->
            firmwareUpdateHistoryProvider
                .getResultCode(triple.first, triple.second, triple.third)
                .flatMapCompletable { attemptNumber: Int ->
                    Timber.tag("PGFWU").i("Firmware update attempts made with current configuration: $attemptNumber")
                    // With 3 attempts allowed, a recorded count of 2 gives 1 > 0 and passes, while
                    // a count of 3 gives 0 and fails with FirmwareUpdateException.
                    if (MAX_ATTEMPTS - attemptNumber > 0) {
                        Completable.complete()
                    } else {
                        Completable.error(
                            FirmwareUpdateException("No firmware update attempts left with current configuration")
                        )
                    }
                }
        } ?: Completable.complete()
    }

    /**
     * Only a plain update or a downgrade counts as compatible. MULTI_STEP and every other status
     * count as incompatible, so zero-touch refuses multi-step cases, while manual mode handles
     * them through a bundled intermediate.
     */
    private fun isCompatibleVersion(
            currentVersionString: String?,
            targetVersion: String?
    ): Boolean =
        when (firmwareUpdateVersionHelper.checkCompatibility(
            currentVersionString,
            targetVersion)) {
            FirmwareUpdateStatus.FIRMWARE_UPDATE, FirmwareUpdateStatus.FIRMWARE_DOWNGRADE -> true
            else -> false
        }

    /**
     * Raised for unmet update conditions. Its message shows in the auto rejection log and in the
     * error carried by a manual Failed state.
     */
    private class FirmwareUpdateException(message: String) : Exception(message)

    /**
     * A NO_DEPLOY config still triggers an auto flash when the current firmware is spfw1 or spfw2:
     * the device moves to the first compatible bundled image and deploys it instantly. The
     * config's own targetVersion and source are not flashed on this path. A null or other current
     * version is rejected.
     */
    private fun buildNoDeployUpdateInfo(updateInfo: FwUpdateInfo): Single<FirmwareUpdateInfoWrapper> =
        updateInfo.currVersion?.let { currentVersionString ->
            if (currentVersionString.isSpfw1() || currentVersionString.isSpfw2()) {
                findCompatibleBundledFirmware(currentVersionString)
                    .map { bundledFirmwareInfo ->
                        FirmwareUpdateInfoWrapper(
                            updateInfo,
                            bundledFirmwareInfo.first,
                            ResourceLocation.INTERNAL,
                            bundledFirmwareInfo.second,
                            DeploymentOption.INSTANT
                        )
                    }
            } else {
                Single.error(FirmwareUpdateException("No auto-update should be performed"))
            }
        } ?: Single.error(FirmwareUpdateException("No auto-update should be performed"))


    /**
     * Builds the update info for the connected device and the firmware image found at [path]
     */
    override fun getProfile(path: String): Single<FwUpdateInfo> {

        // Builds a manual request for the image at path by zipping the first DeviceInfo wrapper
        // with the version read from the URI image. If no device is connected, the wrapper holds
        // null and the current version and serial number stay null. NO_DEPLOY is set here, yet
        // saveProfile with this info still deploys, because the manual path always permits
        // deployment.
        val currentDeviceInfo: Single<Wrapper<DeviceInfo?>> = deviceInfoRelay.firstOrError()
        val targetVersion: Single<String> = firmwareUpdateImageHelper.getFirmwareVersion(ResourceLocation.URI, path)

        return Single.zip(currentDeviceInfo, targetVersion) { deviceInfoWrapper: Wrapper<DeviceInfo?>, targetVersion: String ->
            Pair(deviceInfoWrapper.value, targetVersion)
        }.map { (currentDevice, targetVersion) ->
            FwUpdateInfo(
                currVersion = currentDevice?.firmwareRevision,
                targetVersion = targetVersion,
                serialNumber = currentDevice?.serialNumber,
                sourceType = ResourceLocation.URI,
                sourcePath = path,
                deploymentOption = DeploymentOption.NO_DEPLOY,
            )
        }

    }

    /**
     * Relays never emit onComplete or onError, so these hooks only log.
     */
    override fun observeProfiles(): Observable<UpdateState> = firmwareUpdateRelay
        .doOnComplete { Timber.tag("PGFWU").e("firmwareUpdateRelay should never complete!") }
        .doOnError { Timber.tag("PGFWU").e("firmwareUpdateRelay should never receive errors!") }

    override fun saveProfile(profile: FwUpdateInfo?) {
        Timber.tag("PGFWU").i("Triggering firmware update")
        // Each call is a new manual request. switchMapMaybe and switchMap in init let a later
        // request replace one still being checked, and a later request that passes its checks
        // replace a flash still running. Passing null produces a Failed state.
        updateInfoRelay.onNext(Wrapper(profile))
    }

    /**
     * Emits the firmware update info for the currently connected device
     */
    override fun observeProfilesWithState(): Observable<Wrapper<FwUpdateInfo>> = updateInfoObservable

    /**
     * Stops auto and manual updates, verification and pending resets.
     */
    override fun die() {
        // Nothing subscribes the init pipelines again afterwards. A later saveProfile reaches a
        // PublishSubject without subscribers and has no effect.
        disposer.dispose()
    }

}
