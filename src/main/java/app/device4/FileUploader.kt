/*
 * Keeps font and key layout files on a connected scanner in step with the copies listed in the
 * local checksum.json. A qualifying connection starts a session that fills uploadQueue from the
 * local checksum. The remote checksum, reported through fsManagerHelper download events, then
 * removes entries the scanner already lists. Files are sent one at a time: each upload Complete
 * event drops the queue head and sends the next, and the local checksum.json goes last.
 * Disconnection or an ongoing firmware update stops fsManagerHelper and clears the queue, while
 * uploadInProgress keeps a second session from starting during a running one.
 */
package app.device4

import app.bluetooth.FileDownloadStatus
import app.bluetooth.FileUploadStatus
import app.bluetooth.ServiceController
import app.device2.DeviceApi
import capability.Capability
import com.google.gson.Gson
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import disposal.Disposer
import disposal.disposeBy
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import firmware.UpdateState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.runtime.velmerix.exception.VelmeRixException
import logging.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FileUploader(
    private val deviceService: DeviceConnection,
    private val fsManagerHelper: ServiceController,
    private val fileImporter: FileStore,
    private val firmwareUpdateManager: ProfileStore,
) : ManagedComponent {
    /**
     * Set from each newly connected device inside the switchMap and read when the queue is filled,
     * so fonts are queued only for devices that report a display.
     */
    private var hasDisplay = false
    /**
     * Reset at each session start and incremented on every Complete event, the one for
     * checksum.json included; it is only logged.
     */
    private var uploadedFileCount = 0
    /**
     * Set when checksum.json is sent and reset only by the next session, so the Complete event for
     * checksum.json finds the queue empty and sends nothing more.
     */
    private var checksumUploading = false
    /**
     * The head is the file currently being sent and is removed only on a Complete event, so a
     * retry after a failure resends the same file.
     */
    val uploadQueue = mutableListOf<AssetModel>()
    /**
     * Set at session start and cleared on clearUploadState or once checksum.json is handed to
     * sendData; the init filter rejects emissions while it is set, and checksum results are not
     * acted on while it is clear.
     */
    private val uploadInProgress = AtomicBoolean(false)
    /**
     * Latest firmware state, read by needsChecksumUpload; it starts as NotStarted, so the checksum
     * may be sent before any firmware event arrives.
     */
    private var firmwareUpdateEvent: UpdateState = UpdateState.NotStarted()
    private val serialPrefixes = setOf("MDMR", "MDSR", "MBMR", "MBSR", "M2MR", "M2SR")
    private val disposer = Disposer.create()

    companion object {}

    init {
        // Each new Connected device replaces the previous device's combined stream, so only the
        // latest device can start a session.
        val observable = observeBluetoothDevice().switchMap { device ->
            hasDisplay = device.hasDisplay()
            // combineLatest emits once every source has emitted and again on any change;
            // startWithItem gives the profile stream a first value so a session is not held back
            // until a firmware event arrives.
            Observable.combineLatest(
                device.getDeviceInfo().toObservable(),
                device.getPairedDevices().toObservable(),
                firmwareUpdateManager.observeProfiles()
                    .startWithItem(UpdateState.NotStarted())
            ) { deviceInfo, deviceStatus, updateEvent -> Triple(deviceInfo, deviceStatus, updateEvent) }
        }.filter { deviceStatusAndFirmForUpdateStatusTriple ->
            val (deviceInfo, paired, updateEvent) = deviceStatusAndFirmForUpdateStatusTriple
            val serialNumber = deviceInfo.serialNumber
            val firmwareVersion = deviceInfo.firmwareRevision

            // Example: serial "MDSR1234" with a firmware revision, DeviceAsset paired, no ongoing
            // update and no session running passes; serial "XYZ1" fails the prefix check.
            paired.contains(Capability.DeviceAsset) &&
                    !updateEvent.isOngoing() &&
                    serialNumber != null &&
                    firmwareVersion != null &&
                    serialPrefixes.any { serialNumber.startsWith(it) } &&
                    !uploadInProgress.get()
        }
        // Any emission that passes the filter starts a fresh session, including later ones once
        // uploadInProgress is false again.
        observable.subscribeBy(
            onError = {
                Logger.error(
                    it,
                    "Error thrown while observing connection for FileUploader."
                )
                Logger.warn("Error thrown while observing connection for FileUploader connection. Error: ${it.message}")
            },
            onComplete = {
                Logger.warn("onComplete called while observing connection for FileUploader.")
            },
            onNext = {
                startUploadSession()
            },
        ).disposeBy(disposer)

        // These subscriptions all go to disposer, so die() ends them together with the connection
        // subscription.
        observeFileUploadStatus()
        observeFileDownloadStatus()
        observeFirmwareUpdateStatus()
        subscribeForDeviceDisconnection()
    }

    private fun observeFirmwareUpdateStatus() {
        firmwareUpdateManager.observeProfiles().subscribeBy(
            onError = {
                Logger.warn(
                    "Error thrown while observing firmware update status. Error: ${it.message}"
                )
            },
            onNext = {
                firmwareUpdateEvent = it
                if (it.isOngoing()) {
                    Logger.warn("Stopping all ongoing uploads due to firmware update.")
                    // Runs whether or not a session is active, so fsManagerHelper.stop() is also
                    // called when nothing is being sent.
                    clearUploadState()
                }
            },
        ).disposeBy(disposer)
    }

    private fun observeFileDownloadStatus() {
        RxJavaBridge.toV3Observable(fsManagerHelper.observeEvents()).subscribeBy(
            onError = { Logger.error("Error was thrown for file download. Error: ${it.message}") },
            onComplete = {
                Logger.warn("onComplete called while observing file download status.")
            },
            onNext = {
                when (it) {
                    FileDownloadStatus.Idle -> { /* no-op */ }
                    is FileDownloadStatus.Completed -> onChecksumDownloaded(it.data)
                    is FileDownloadStatus.InProgress -> logDownloadProgress(it.current, it.total)
                    is FileDownloadStatus.Error -> onChecksumDownloadFailed(it.error)
                }
            },
        ).disposeBy(disposer)
    }

    private fun observeFileUploadStatus() {
        RxJavaBridge.toV3Observable(fsManagerHelper.observeStates()).subscribeBy(
            onError = {
                Logger.error("Error was thrown for file upload. Error: ${it.message}")
            },
            onNext = {
                when (it) {
                    FileUploadStatus.Cancel -> { /* no-op */ }
                    // Every file, checksum.json included, is handled the same way on Complete.
                    FileUploadStatus.Complete -> onFileUploadSuccess()
                    is FileUploadStatus.InProgress -> logUploadProgress(it.current, it.total)
                    is FileUploadStatus.Error -> onFileUploadFailed(it.error)
                }
            },
        ).disposeBy(disposer)
    }

    private fun parseChecksum(checksumContent: String) = Gson().fromJson(
        checksumContent,
        ChecksumModel::class.java
    )

    private fun observeBluetoothDevice(): Observable<DeviceApi> {
        // Non-Connected statuses emit nothing here; disconnection is handled separately through
        // observeDeviceState.
        return deviceService.observeConnectionStatus()
            .filter { it is BluetoothConnectionStatus.Connected }
            .map { (it as BluetoothConnectionStatus.Connected).device }
    }

    private fun subscribeForDeviceDisconnection() {
        // The map is used only for its side effect; the empty onNext subscription below is what
        // makes it run.
        val nullDevices = deviceService.observeDeviceState().map {
            val device = it.value
            if (device == null) {
                Logger.warn("Device is disconnected. Cancelling all ongoing file transfers.")
                clearUploadState()
            }
            it
        }

        nullDevices.subscribeBy(
            onError = {
                Logger.warn(
                    "Error thrown while observing for connected device changed. Error: ${it.message}"
                )
            },
            onNext = {},
        ).disposeBy(disposer)
    }

    /**
     * The local checksum is read and the queue filled before setTarget, so any remote checksum
     * result is compared against a filled queue.
     */
    private fun startUploadSession() {
        checksumUploading = false
        uploadInProgress.set(true)
        val expectedChecksum = readLocalChecksum()
        populateUploadQueue(expectedChecksum)
        deleteChecksumFile()
    }

    private fun populateUploadQueue(expectedChecksum: ChecksumModel) {
        uploadQueue.clear()
        // Fonts are queued only when hasDisplay is true, which is set from
        // device.hasDisplay() on each connection. Key layouts are always queued.
        if (hasDisplay) {
            // Example: local fonts [A, B] and keyLayouts [K] give [A, B, K] with a display and [K]
            // without one.
            uploadQueue.addAll(expectedChecksum.fonts) // Upload font files
        }
        uploadQueue.addAll(expectedChecksum.keyLayouts)
    }

    private fun readLocalChecksum(): ChecksumModel {
        val checksumFile = fileImporter.readBytes("checksum.json")
        return parseChecksum(checksumFile.toString(Charsets.UTF_8))
    }

    private fun deleteChecksumFile() {
        uploadedFileCount = 0
        // The template gives "/lfs/checksum.json".
        val path = "/lfs/${"checksum.json"}"
        fsManagerHelper.setTarget(path)
    }

    private fun clearUploadState() {
        fsManagerHelper.stop()
        uploadQueue.clear()
        uploadInProgress.set(false)
    }

    private fun onChecksumDownloaded(checksumFile: ByteArray) {
        Logger.info("Checksum file downloaded from scanner")
        val remoteChecksum = parseChecksum(checksumFile.toString(Charsets.UTF_8))
        compareChecksum(remoteChecksum)
    }

    /**
     * Each remote entry removes at most one equal entry from the queue; from [A, B, K], a remote
     * list of A and K leaves [B].
     */
    private fun compareChecksum(remoteChecksum: ChecksumModel) {
        Logger.info("Comparing checksum file from the scanner.")
        for (fontFile in remoteChecksum.fonts) {
            val idx = uploadQueue.indexOfFirst { it == fontFile }
            if (idx >= 0) {
                uploadQueue.removeAt(idx)
            }
        }
        for (keyLayoutFile in remoteChecksum.keyLayouts) {
            val idx = uploadQueue.indexOfFirst { it == keyLayoutFile }
            if (idx >= 0) {
                uploadQueue.removeAt(idx)
            }
        }
        Logger.info("Finished with file compare")
        if (uploadInProgress.get()) {
            if (uploadQueue.isNotEmpty()) {
                uploadNextFile()
            } else {
                Logger.warn("All files are already uploaded.")
            }
        } else {
            Logger.warn("Upload is not in progress. Skipping upload.")
        }
    }

    private fun onChecksumDownloadFailed(error: VelmeRixException) {
        Logger.info("Error: ${error.message}")
        Logger.info("Checksum file missing or corrupt. Start uploading files.")
        if (uploadInProgress.get()) {
            // With no remote checksum to compare, the whole local queue is sent.
            uploadNextFile()
        }
    }

    private fun needsChecksumUpload(): Boolean {
        // Blocks a second send of checksum.json and any send while a firmware update is ongoing.
        return !checksumUploading && !firmwareUpdateEvent.isOngoing()
    }

    override fun die() {
        disposer.dispose()
    }

    private fun uploadNextFile() {
        if (uploadQueue.isNotEmpty()) {
            val fileModel = uploadQueue.first()
            // Example: "us_keylayout.bin" is read from "keylayouts/us_keylayout.bin"; any name
            // without "keylayout" is read from "fonts".
            val directory = if (fileModel.name.contains("keylayout")) {
                "keylayouts"
            } else {
                "fonts"
            }
            val file = fileImporter.readBytes("$directory/${fileModel.name}")
            writeFileToScanner(fileModel.name, file)
        } else if (needsChecksumUpload()) {
            Logger.info("All files are uploaded. Uploading checksum file.")
            uploadChecksumFile()
        }
    }

    private fun uploadChecksumFile() {
        val checksumFile = fileImporter.readBytes("checksum.json")
        checksumUploading = true
        writeFileToScanner("checksum.json", checksumFile)
        // Cleared right after sendData, not on the Complete event, so the init filter can accept a
        // new session while checksum.json is still being sent.
        uploadInProgress.set(false)
    }

    private fun writeFileToScanner(name: String, content: ByteArray) {
        val remotePath = "/lfs/$name"
        fsManagerHelper.sendData(remotePath, content)
    }

    private fun onFileUploadSuccess() {
        uploadedFileCount += 1
        Logger.info("Number of files uploaded: $uploadedFileCount")
        if (uploadQueue.isNotEmpty()) {
            // The guard covers the Complete event for checksum.json, which arrives after the queue
            // is already empty.
            uploadQueue.removeAt(0)
        }
        uploadNextFile()
    }

    private fun onFileUploadFailed(error: VelmeRixException) {
        Logger.error("File upload failed: Error ${error.message}")
        // Retry the next upload once a device is connected again
        deviceService.observeDeviceState().firstElement().filter { it.value != null }
            .delay(2, TimeUnit.SECONDS)
            .subscribeBy(
                onError = {
                    Logger.warn(
                        "Error thrown while observing for connected device changed. Error: ${it.message}"
                    )
                },
                onSuccess = {
                    uploadNextFile()
                },
            ).disposeBy(disposer)
    }

    private fun logDownloadProgress(currentOffset: Int, totalLength: Int) {
        Logger.info("Download progress: $currentOffset out of: $totalLength")
    }

    private fun logUploadProgress(currentOffset: Int, totalLength: Int) {
        Logger.info("File upload progress: $currentOffset out of $totalLength")
    }
}
