/*
 * Turns firmware update data from the logging service connection into LiveData and Rx streams for
 * an update screen. The service's log stream supplies a firmware manager and a Bluetooth
 * connection status. Manager events go out unchanged as firmwareUpdateEvents. Stored update info
 * goes through toUiState and is posted as fwUpdateState. startFirmwareUpdate replaces that state
 * with one built from a chosen file. The companion turns one event into a progress percentage
 * spread over the steps of the update.
 */
package app.pairing2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.valtalor.connect.PgApplication
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus

import firmware.FirmwareCompatibilityChecker
import firmware.FirmwareCompatibilityChecker2
import firmware.UpdateState as FirmwareUpdateEvent
import firmware.FirmwareUpdateStatus

import io.runtime.velmerix.dfu.FirmwareUpgradeManager

import firmwareupdate.FwUpdateInfo
import firmwareupdate.ResourceLocation

import logging.Logger

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import app.bluetooth.isNonIotWithVersion
import app.bluetooth.isSpfw1
import app.bluetooth.isSpfw2

import app.device4.LogDataSource

import app.pairing2.UpdateState.Warning.WarningReason

import javax.inject.Inject

import io.reactivex.rxjava3.kotlin.subscribeBy

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * This viewmodel observes the firmware update events and the firmware update info.
 *
 *
 * Here the corresponding UIState for the firmware update screen is created and
 * exposed to the UI.
 */
class FirmwareUpdateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by the first init block; the property initializers below read it, so that block must
     * stay above them.
     */
    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var firmwareUpdateVersionHelper: FirmwareCompatibilityChecker2

    private val disposer = CompositeDisposable()

    private val firmwareUpdateEventsSubject = MutableLiveData<FirmwareUpdateEvent>()
    private val fwUpdateStateSubject = MutableLiveData<UpdateState>()
    /**
     * Fed only by updateIsMultiStep, and it carries that method's multi-step result. As a
     * PublishSubject it keeps no value, so a subscriber that joins late gets nothing until the
     * next call.
     */
    private val isDeviceConnectedSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Only retryFirmwareUpdate emits here, and nothing in this class subscribes; listeners reach
     * it through retrySignal.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    val fwUpdateState: LiveData<UpdateState>
        get() = fwUpdateStateSubject

    val firmwareUpdateEvents: LiveData<FirmwareUpdateEvent>
        get() = firmwareUpdateEventsSubject

    val retrySignal: Observable<Unit>
        get() = retrySubject

    val isDeviceConnected: Observable<Boolean>
        get() = isDeviceConnectedSubject

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so injection has to
     * happen here, before the lateinit serviceConnector is read below. Moving this block down
     * would throw UninitializedPropertyAccessException.
     */
    init {
        (application as PgApplication).appComponent.inject(this)
    }

    /**
     * Each new log item yields its manager. The switchMap calls below drop the streams of the
     * previous manager.
     */
    private val firmwareUpdateManagerObservable =
        serviceConnector.observeLogs().map { it.clockSource }

    /**
     * Follows the connection status of the latest network store and maps it to true only for
     * Connected. The identity key selector drops repeated equal values, so true, true, false emits
     * true, false.
     */
    private val isDeviceConnectedObservable =
        serviceConnector.observeLogs().map { it.networkStore }.switchMap { it.observeConnectionStatus() }
                .map { connectionStatus -> connectionStatus is BluetoothConnectionStatus.Connected }
                .distinctUntilChanged { bool -> bool }

    /**
     * Runs after both observables exist. Each subscription stays active until onCleared disposes
     * it.
     */
    init {
        subscribeFirmwareUpdateEvents()
        subscribeFwUpdateState()
    }

    /**
     * Reduces the firmware update info into a uistate
     *
     * @param deviceInfo        - The firmware update info
     * @param isDeviceConnected - Whether the scanner is connected
     * @param beginningOfFlow   - Whether the update flow is just being started
     * @return      - The uistate
     */
    private fun toUiState(deviceInfo: FwUpdateInfo?, isDeviceConnected: Boolean, beginningOfFlow: Boolean): UpdateState {
        // No stored info means nothing is selected, so the screen is idle but still shows the
        // connection.
        return if (deviceInfo == null) {
            UpdateState.Idle(isDeviceConnected)
        } else {
            return when (deviceInfo.sourceType) {
                // FILE and URL sources go straight to Ready without a version compatibility check.
                ResourceLocation.FILE, ResourceLocation.URL -> {
                    UpdateState.Ready(deviceInfo, isDeviceConnected = isDeviceConnected, alreadyInstalled = false)
                }
                ResourceLocation.INTERNAL, ResourceLocation.URI -> {
                    // The disconnected warning appears only at the start of the flow.
                    // subscribeFwUpdateState passes false for beginningOfFlow, so its states never
                    // take this branch.
                    if (!isDeviceConnected && beginningOfFlow) {
                        UpdateState.Warning(deviceInfo, isDeviceConnected = isDeviceConnected, reason = WarningReason.FILE_SELECTED_SCANNER_NOT_CONNECTED)
                    } else {
                        val evaluateResult = firmwareUpdateVersionHelper.checkCompatibility(deviceInfo.currVersion, deviceInfo.targetVersion)
                        toUiStateForType(evaluateResult, deviceInfo, isDeviceConnected)
                    }
                }
            }
        }

    }

    /**
     * Maps each compatibility result to a screen state. MULTI_STEP, plain update and UNKNOWN all
     * become a Ready that is not installed. The Error states carry no connection flag.
     */
    private fun toUiStateForType(updateStatus: FirmwareUpdateStatus, deviceInfo: FwUpdateInfo, isDeviceConnected: Boolean): UpdateState {
        return when (updateStatus) {
            FirmwareUpdateStatus.FIRMWARE_UPDATE_MULTI_STEP,
            FirmwareUpdateStatus.FIRMWARE_UPDATE -> UpdateState.Ready(
                    deviceInfo, isDeviceConnected = isDeviceConnected, alreadyInstalled = false)
            FirmwareUpdateStatus.FIRMWARE_ALREADY_INSTALLED -> UpdateState.Ready(
                    deviceInfo, isDeviceConnected = isDeviceConnected, alreadyInstalled = true)
            FirmwareUpdateStatus.FIRMWARE_DOWNGRADE -> UpdateState.Warning(
                    deviceInfo, isDeviceConnected = isDeviceConnected, reason = WarningReason.FIRMWARE_DOWNGRADE)
            FirmwareUpdateStatus.INCOMPATIBLE_DEVICE_FIRMWARE -> UpdateState.Error(
                    deviceInfo, reason = UpdateState.Error.ErrorReason.INCOMPATIBLE_DEVICE_FIRMWARE)
            FirmwareUpdateStatus.INCOMPATIBLE_SIGNAGE -> UpdateState.Warning(
                    deviceInfo, isDeviceConnected = isDeviceConnected, reason = WarningReason.INCOMPATIBLE_SIGNAGE)
            FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_UPDATE -> UpdateState.Error(
                    deviceInfo, reason = UpdateState.Error.ErrorReason.INCOMPATIBLE_FIRMWARE_UPDATE)
            FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_DOWNGRADE -> UpdateState.Error(
                    deviceInfo, reason = UpdateState.Error.ErrorReason.INCOMPATIBLE_FIRMWARE_DOWNGRADE)
            FirmwareUpdateStatus.UNKNOWN -> UpdateState.Ready(
                    deviceInfo, isDeviceConnected = isDeviceConnected, alreadyInstalled = false
            )
        }
    }


    /**
     * Passes every manager event through unchanged. postValue lets emissions arrive on any thread,
     * but LiveData keeps only the latest pending value if several come before the main thread
     * runs.
     */
    private fun subscribeFirmwareUpdateEvents() {
        firmwareUpdateManagerObservable.switchMap { it.observeProfiles() }
                .subscribeBy(
                        onError = {
                            Logger.error(it, "Error receiving FirmwareUpdateEvents!")
                            Logger.error("Error receiving FirmwareUpdateEvents!")
                        },
                        onComplete = { Logger.info("Subscription to FirmwareUpdateEvents completed!") },
                        onNext = {
                            Logger.info("Got a new FirmwareUpdateEvent: $it")
                            firmwareUpdateEventsSubject.postValue(it)
                        }
                )
                .addTo(disposer)
    }

    private fun subscribeFwUpdateState() {
        // The connected flag here is only whether stored info exists, not the Bluetooth status.
        // For example, non-null info gives connected = true, and INTERNAL or URI info then goes
        // straight to the compatibility check.
        firmwareUpdateManagerObservable.switchMap { it.observeProfilesWithState() }
                .map { toUiState(it.value, it.value != null, false) }
                .subscribeBy(
                        onError = {
                            Logger.error(it, "Error receiving FwUpdateState!")
                            Logger.error("Error receiving FwUpdateState!")
                        },
                        onComplete = { Logger.info("Subscription to FwUpdateState completed!") },
                        onNext = {
                            Logger.info("Got a new FwUpdateState: $it")
                            fwUpdateStateSubject.postValue(it)
                        }
                )
                .addTo(disposer)
    }

    /**
     * Takes the first connection value and the first profile loaded for uri. If either stream ends
     * empty or fails, onError runs and no state is posted.
     */
    fun startFirmwareUpdate(uri: String) {
        val firmwareUpdateVMObservable = Single.zip(
                isDeviceConnectedObservable.firstOrError(),
                firmwareUpdateManagerObservable.flatMapSingle { it.getProfile(uri) }.firstOrError()
        ) { isConnected, deviceInfo ->
            toUiState(deviceInfo, isConnected, true)
        }
        // A success overwrites whatever subscribeFwUpdateState last posted, until that stream
        // emits again.
        firmwareUpdateVMObservable
                .subscribeBy(
                        onError = {
                            Logger.error("failed to get isConnected and firmwareUpdateInfo. ${it.message}")
                        },
                        onSuccess = {
                            Logger.info("Got a new FwUpdateState: $it")
                            fwUpdateStateSubject.postValue(it)
                        }
                )
                .addTo(disposer)
    }

    /**
     * Saves the update info of the currently held state. That info is null when nothing has been
     * posted yet or the state has none.
     */
    fun sendCurrentUpdateInfo() {
        firmwareUpdateManagerObservable.firstOrError()
                .subscribeBy(
                        onError = {
                            Logger.error("startFirmwareUpdate error: ${it.message}")
                        },
                        onSuccess = {
                            val updateStatus = fwUpdateState.value
                            it.saveProfile(updateStatus?.updateInfoOrNull)
                        }
                )
                .addTo(disposer)
    }

    /**
     * Uses the versions of the held state, so null versions are passed through to the checker when
     * no info is present.
     */
    fun updateIsMultiStep() {
        val updateStatus = firmwareUpdateVersionHelper.checkCompatibility(
                fwUpdateState.value?.updateInfoOrNull?.currVersion,
                fwUpdateState.value?.updateInfoOrNull?.targetVersion
        )
        isDeviceConnectedSubject.onNext(updateStatus == FirmwareUpdateStatus.FIRMWARE_UPDATE_MULTI_STEP)
    }

    /**
     * Disposing stops every subscription added above, so no postValue happens after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        disposer.dispose()
        super.onCleared()
    }

    fun retryFirmwareUpdate() {
        retrySubject.onNext(Unit)
    }

    companion object {

        /**
         * The raw percentage uses 0–80 for the upload, then 80, 95, 99 and 100 for the later
         * stages. It returns null for Canceled, Failed and other StateChanged states.
         */
        fun getProgressPercent(firmwareUpdateEvent: FirmwareUpdateEvent): Int? {
            val versionNumberScannerCurrently = firmwareUpdateEvent.startedUpdateInfo?.currVersion
            val versionNumberScannerToBe = firmwareUpdateEvent.startedUpdateInfo?.targetVersion

            // A fresh checker is created because the companion cannot reach the injected instance.
            val updateNeededStatus = FirmwareCompatibilityChecker()
                .checkCompatibility(versionNumberScannerCurrently, versionNumberScannerToBe)

            val isMultiStepUpdate = updateNeededStatus == FirmwareUpdateStatus.FIRMWARE_UPDATE_MULTI_STEP
            val numberOfSteps = when {
                // The first matching branch wins: a multi-step update from a non-IoT version 1
                // counts as 3 steps, one from Spfw1 as 2, and anything else as 1.
                isMultiStepUpdate && versionNumberScannerCurrently != null && versionNumberScannerCurrently.isNonIotWithVersion(1) -> 3
                isMultiStepUpdate && versionNumberScannerCurrently != null && versionNumberScannerCurrently.isSpfw1() -> 2
                else -> 1
            }
            // Because && binds tighter than ||, no-deploy spreading applies when the update is
            // multi-step, or when the current version is non-null and Spfw2.
            val isNoDeployMode = if (isMultiStepUpdate ||
                versionNumberScannerCurrently != null && versionNumberScannerCurrently.isSpfw2()) {
                firmwareUpdateEvent.startedUpdateInfo?.deploymentOption == DeploymentOption.NO_DEPLOY
            } else {
                false
            }

            // For progress, bytesSent 512 of imageSize 1024 gives 0.5 × 80 = 40. With imageSize 0,
            // the result is 0 for 0 bytes, because NaN converts to 0, and Int.MAX_VALUE for more,
            // because Infinity is clamped.
            var rawProgressPercent: Int? = when (firmwareUpdateEvent) {
                is FirmwareUpdateEvent.Canceled, is FirmwareUpdateEvent.Failed -> null
                is FirmwareUpdateEvent.NotStarted, is FirmwareUpdateEvent.Preparing, is FirmwareUpdateEvent.Started -> 0
                is FirmwareUpdateEvent.ProgressChanged -> (firmwareUpdateEvent.bytesSent.toDouble() / firmwareUpdateEvent.imageSize * 80).toInt()
                is FirmwareUpdateEvent.StateChanged ->
                    if (firmwareUpdateEvent.newState ==
                            FirmwareUpgradeManager.State.CONFIRM ||
                        firmwareUpdateEvent.newState ==
                            FirmwareUpgradeManager.State.RESET) 80 else null
                is FirmwareUpdateEvent.Completed -> if (!firmwareUpdateEvent.isDeviceResetting) 100 else 80
                is FirmwareUpdateEvent.UpdateApplied -> 95
                is FirmwareUpdateEvent.Rebooted -> 99
                is FirmwareUpdateEvent.Verified -> 100
            }
            if (rawProgressPercent != null) {
                // Each earlier step counts as a finished 100 and the total is divided by 3. For
                // example, 40 becomes (40 + 0) / 3 = 13 with 3 steps, (40 + 100) / 3 = 46 with 2,
                // and (40 + 200) / 3 = 80 with 1.
                if (isNoDeployMode) {
                    // Spread the progress over all update steps
                    rawProgressPercent = ((rawProgressPercent + 100 * (3 - numberOfSteps)) / 3.0)
                        .toInt()
                }
            }
            // A null raw value is returned as it is, with no spreading.
            return rawProgressPercent
        }
    }

}
