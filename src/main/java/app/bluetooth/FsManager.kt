/*
 * Runs file uploads and downloads on the connected device and reports their progress through two
 * BehaviorSubjects. The init block tracks the device stream. A null device cancels any tasks,
 * closes the transport and drops the McuFsManager, while each non-null device gets a new
 * McuFsManager built from its config. sendData and setTarget start a task with this object as
 * callback, and the callback methods turn each event into a status on the matching subject. Calls
 * made while no device is connected emit an Error status instead of starting a task.
 */
package app.bluetooth

import app.device2.DeviceApi
import io.runtime.velmerix.managers.McuFsManager
import disposal.DisposableBag
import disposal.addTo
import io.runtime.velmerix.transfer.DownloadCallbacks
import io.runtime.velmerix.transfer.FsTask
import io.runtime.velmerix.transfer.UploadCallbacks
import de.valtalor.core.utils.FsManagerNotInitializedException
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.runtime.velmerix.exception.VelmeRixException
import timber.log.Timber

class FsManager(onConnectedDeviceChanged: Observable<Wrapper<DeviceApi>>) : ServiceController, UploadCallbacks, DownloadCallbacks {

    /**
     * Null until the first connected device arrives, and again after a disconnect; sendData and
     * setTarget read it on every call.
     */
    private var fsManager: McuFsManager? = null
    private var uploadTask: FsTask? = null
    private var downloadTask: FsTask? = null
    private val disposables = DisposableBag.create()

    /**
     * Starts at Cancel (upload) and Idle (download) so a subscriber always gets a status at once; later subscribers receive
     * only the latest one.
     */
    private val uploadStatus = BehaviorSubject.createDefault<FileUploadStatus>(FileUploadStatus.Cancel)
    private val downloadStatus = BehaviorSubject.createDefault<FileDownloadStatus>(FileDownloadStatus.Idle)

    /**
     * Only cancels and forgets the tasks; the McuFsManager and both subjects stay as they are.
     */
    override fun stop() {
        uploadTask?.cancel()
        downloadTask?.cancel()
        uploadTask = null
        downloadTask = null
    }

    override fun observeStates(): BehaviorSubject<FileUploadStatus> = uploadStatus

    override fun observeEvents(): BehaviorSubject<FileDownloadStatus> = downloadStatus

    init {
        val connectedPgDeviceStream = onConnectedDeviceChanged
                .map {
                    // A null device is handled here, before the filter removes it, so disconnects
                    // still stop transfers.
                    if (it.value == null) {
                        stop()
                        fsManager?.transport?.close()
                        fsManager = null
                    }
                    it
                }
                .filter { it.value != null }
                .map { it.value ?: throw IllegalStateException() }
        connectedPgDeviceStream.subscribeBy(
                onError = {
                    Timber.e(
                            t = it,
                            message = "Error thrown while observing connection for FsManager."
                    )
                    Timber.i("Error thrown while observing connection for FsManager connection. Error: ${it.message}")
                },
                onComplete = {
                    Timber.i("onComplete called while observing connection for FsManager.")
                },
                onNext = { device ->
                    fsManager = McuFsManager(device.getConfig())
                }
        ).addTo(disposables)
    }

    override fun sendData(name: String, data: ByteArray) {
        uploadTask = fsManager?.upload(name, data, this)
        // A null task means no McuFsManager exists, so the failure is reported on the upload
        // subject instead of thrown.
        if (uploadTask == null) {
            observeStates().onNext(FileUploadStatus.Error(FsManagerNotInitializedException()))
        }
    }

    override fun setTarget(name: String) {
        downloadTask = fsManager?.download(name, this)
        // Same rule as sendData, reported on the download subject.
        if (downloadTask == null) {
            observeEvents().onNext(FileDownloadStatus.Error(FsManagerNotInitializedException()))
        }
    }

    override fun onUploadProgress(current: Int, total: Int, timestamp: Long) {
        observeStates().onNext(FileUploadStatus.InProgress(current, total))
    }

    override fun onUploadFailed(error: VelmeRixException) {
        observeStates().onNext(FileUploadStatus.Error(error))
    }

    override fun onUploadCancelled() {
        observeStates().onNext(FileUploadStatus.Cancel)
    }

    override fun onUploadComplete() {
        observeStates().onNext(FileUploadStatus.Complete)
    }

    override fun onDownloadProgress(current: Int, total: Int, timestamp: Long) {
        observeEvents().onNext(FileDownloadStatus.InProgress(current, total))
    }

    override fun onDownloadComplete(data: ByteArray) {
        observeEvents().onNext(FileDownloadStatus.Completed(data))
    }

    override fun onDownloadCancelled() {
        // A cancelled download sets the status back to Idle, the same as its starting value.
        observeEvents().onNext(FileDownloadStatus.Idle)
    }

    override fun onDownloadFailed(error: VelmeRixException) {
        observeEvents().onNext(FileDownloadStatus.Error(error))
    }

}
