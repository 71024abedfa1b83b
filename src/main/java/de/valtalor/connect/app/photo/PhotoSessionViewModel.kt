package de.valtalor.connect.app.photo

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.cloud.EventEnricher
import app.device2.DeviceApi
import app.device4.LogDataSource
import app.device4.PreferenceStore
import app.photo.SupportStatus
import app.profiles.ProfileRepository
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.ReportStatus
import de.valtalor.core.services.cloud.PhotoReportUploadWorker
import de.valtalor.core.services.cloud.model.PhotoReportData
import disposal.Disposer
import disposal.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Runs a photo session on the connected device: checks that photos are allowed, captures images with the device
 * camera, drives the capture and auto-send countdowns and hands the finished report to the upload worker.
 *
 * The fields are written by app.photo.PhotoFieldInjector when the view model injects itself.
 */
open class PhotoSessionViewModel(application: Application) : AndroidViewModel(application) {

    /** What the report screen shows. */
    sealed class ViewState {
        data class Image(val image: Bitmap) : ViewState()
        object Capturing : ViewState()
        object Stopped : ViewState()
        object TimerExpired : ViewState()
    }

    /** One-off events of the session screen. */
    sealed class Event {
        data class PhotoAdded(val photo: Bitmap) : Event()
        object InProgress : Event()
        object ToConfirm : Event()
        object CountdownStarted : Event()
    }

    lateinit var serviceConnector: LogDataSource
    lateinit var sessionRepository: PreferenceStore
    lateinit var dataAnonymizationManager: EventEnricher
    lateinit var configurationPersistence: ProfileRepository

    /** JPEG quality (percent) used for the device capture and for the saved files. */
    var jpegQuality: Int = DEFAULT_JPEG_QUALITY
        private set

    /** Capture timeout in milliseconds; also the maximum of both countdown progress values. */
    var captureTimeout: Int = DEFAULT_TIMEOUT_MS
        private set

    private var resolution: ImageResolution = DEFAULT_RESOLUTION
    private var eventReferenceId: String? = null

    private val photoAllowedData = MutableLiveData<Boolean>()
    val photoAllowed: LiveData<Boolean> get() = photoAllowedData
    val isReady: LiveData<Boolean> get() = photoAllowedData

    private val viewStateData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = viewStateData

    private val eventsData = MutableLiveData<Event?>()
    val events: LiveData<Event?> get() = eventsData

    private val messageData = MutableLiveData<String>()
    val message: LiveData<String> get() = messageData
    val statusText: LiveData<String> get() = messageData

    private val captureCountdownData = MutableLiveData<Int>()
    val captureCountdown: LiveData<Int> get() = captureCountdownData
    val uploadProgress: LiveData<Int> get() = captureCountdownData

    private val autoSendCountdownData = MutableLiveData<Int>()
    val autoSendCountdown: LiveData<Int> get() = autoSendCountdownData
    val countdownProgress: LiveData<Int> get() = autoSendCountdownData

    private val disposables = Disposer.create()
    private var photoCheck: Disposable? = null
    private var captureSession: Disposable? = null
    private var captureTimer: Disposable? = null
    private var autoSendTimer: Disposable? = null

    @Volatile
    private var lastBarcode: String? = null

    init {
        (application as PgApplication).appComponent.inject(this)
        // Keep the last barcode the device scans while the screen is open, for readLastBarcode.
        deviceObservable()
            .switchMap { it.barcodeEvents }
            .subscribeOn(Schedulers.io())
            .subscribe({ lastBarcode = it.barcodeContent }, { Logger.tag(TAG).warn(it, "Barcode events failed") })
            .addTo(disposables)
    }

    private fun deviceObservable(): Observable<DeviceApi> =
        serviceConnector.observeLogs()
            .switchMap { it.networkStore.observeDeviceState() }
            .filter { it.value != null }
            .map { it.value!! }

    private fun currentDevice(): Single<DeviceApi> = deviceObservable().firstOrError()

    /** Reads resolution, encoding quality, timeout and event reference from the PhotoReportActivity extras. */
    fun loadImageConfig(intent: Intent) {
        (intent.getSerializableExtra(PhotoReportActivity.EXTRA_RESOLUTION) as? ImageResolution)
            ?.takeIf { it != ImageResolution.RESOLUTION_INVALID }
            ?.let { resolution = it }
        intent.getIntExtraOrNull(PhotoReportActivity.EXTRA_ENCODING_QUALITY)?.takeIf { it in 1..100 }?.let { jpegQuality = it }
        intent.getIntExtraOrNull(PhotoReportActivity.EXTRA_TIMEOUT)?.takeIf { it > 0 }?.let { captureTimeout = it }
        eventReferenceId = intent.getStringExtra(PhotoReportActivity.EXTRA_EVENT_REFERENCE_ID)
    }

    private fun Intent.getIntExtraOrNull(name: String): Int? =
        if (hasExtra(name)) (extras?.get(name) as? Int) else null

    /** Starts following whether photo reports are allowed and supported; results go to [photoAllowed]. */
    fun startCheckingPhotoAllowed() {
        disposePhotoSessionCheck()
        photoCheck = serviceConnector.observeLogs()
            .switchMap { it.firmwareStore.supportStatus }
            .map { it == SupportStatus.ALLOWED_AND_SUPPORTED }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe({ photoAllowedData.postValue(it) }, {
                Logger.tag(TAG).error(it, "Photo support check failed")
                photoAllowedData.postValue(false)
            })
    }

    fun disposePhotoSessionCheck() {
        photoCheck?.dispose()
        photoCheck = null
    }

    /** Session screen entry point: same check as [startCheckingPhotoAllowed]. */
    fun initialize() = startCheckingPhotoAllowed()

    /**
     * Captures one image with the device camera. While capturing the state is [ViewState.Capturing] and
     * [captureCountdown] counts up to [captureTimeout]; the image is published as [ViewState.Image], then
     * the state becomes [ViewState.Stopped].
     */
    fun startPhotoSession() {
        captureSession?.dispose()
        viewStateData.postValue(ViewState.Capturing)
        eventsData.postValue(Event.InProgress)
        startCaptureTimer()
        val config = ImageConfig(jpegQuality, resolution, captureTimeout)
        captureSession = currentDevice()
            .flatMap { it.sendImage(PgCommand(config)) }
            .timeout(captureTimeout.toLong() + CAPTURE_GRACE_MS, TimeUnit.MILLISECONDS)
            .map { image ->
                val bytes = image.bytes.toByteArray()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: throw IllegalStateException("Device image could not be decoded")
            }
            .subscribeOn(Schedulers.io())
            // The image and the end of the capture are set one after the other on the main thread: posted, the
            // second value would replace the first before observers saw it.
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { captureTimer?.dispose() }
            .subscribe({ bitmap ->
                viewStateData.value = ViewState.Image(bitmap)
                eventsData.value = Event.PhotoAdded(bitmap)
                stopCapture()
            }, {
                Logger.tag(TAG).error(it, "Photo capture failed")
                messageData.value = it.message ?: ""
                stopCapture()
            })
    }

    private fun stopCapture() {
        viewStateData.value = ViewState.Stopped
        eventsData.value = Event.ToConfirm
    }

    private fun startCaptureTimer() {
        captureTimer?.dispose()
        captureTimer = ticks().subscribe { captureCountdownData.postValue(it) }
    }

    /** Emits the elapsed milliseconds every [TICK_MS] until [captureTimeout] is reached. */
    private fun ticks(): Observable<Int> {
        val steps = (captureTimeout / TICK_MS).coerceAtLeast(1).toLong()
        return Observable.intervalRange(1, steps, 0, TICK_MS.toLong(), TimeUnit.MILLISECONDS)
            .map { (it * TICK_MS).toInt().coerceAtMost(captureTimeout) }
    }

    /** Starts the countdown after which the report is sent without a tap ([ViewState.TimerExpired]). */
    fun startAutoSendCountdown() {
        autoSendTimer?.dispose()
        autoSendTimer = ticks().subscribe(
            { autoSendCountdownData.postValue(captureTimeout - it) },
            { Logger.tag(TAG).error(it, "Auto-send countdown failed") },
            {
                viewStateData.postValue(ViewState.TimerExpired)
                eventsData.postValue(Event.CountdownStarted)
            }
        )
    }

    fun stopAutoSendCountdown() {
        autoSendTimer?.dispose()
        autoSendTimer = null
    }

    fun startCountdown() = startCaptureTimer()

    fun startAutoConfirm() = startAutoSendCountdown()

    /** A touch by the user stops the automatic sending. */
    fun onTouched() = stopAutoSendCountdown()

    fun pause() {
        captureTimer?.dispose()
        stopAutoSendCountdown()
    }

    /** Ends a running capture and frees the device triggers. */
    fun release() {
        captureSession?.dispose()
        captureSession = null
        unblockTriggers()
    }

    /** Session screen: starts the next capture. */
    fun refreshState() = startPhotoSession()

    /** Blocks all device triggers while the report waits for confirmation. */
    fun blockTriggers() = sendTriggerBlock(BlockTriggersParams(emptyList(), true, emptyList(), captureTimeout))

    fun unblockTriggers() = sendTriggerBlock(BlockTriggersParams(emptyList(), false, emptyList(), 0))

    private fun sendTriggerBlock(params: BlockTriggersParams) {
        currentDevice()
            .flatMapCompletable { it.blockTriggers(PgCommand(params)) }
            .timeout(DEVICE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Logger.tag(TAG).warn(it, "Trigger block (blockAll=${params.blockAll}) failed") })
            .addTo(disposables)
    }

    /** Puts the last barcode scanned by the device into [message]. */
    fun readLastBarcode() {
        lastBarcode?.let { messageData.postValue(it) }
    }

    fun clearMessage() = messageData.postValue("")

    fun clearStatus(text: String) = messageData.postValue(text)

    /** Hands the report to the upload worker. */
    fun uploadPhotoReport(report: PhotoReportData) {
        WorkManager.getInstance(getApplication()).enqueue(PhotoReportUploadWorker.createWorkRequest(report))
    }

    fun sendReport(report: PhotoReportData) = uploadPhotoReport(report)

    fun sendPhotoReportStatus(status: ReportStatus, reason: String, summary: String, description: String) {
        Logger.tag(TAG).info(
            "Photo report status $status (reference=$eventReferenceId, reason=$reason, summary=$summary, description=$description)"
        )
    }

    /** Ends the session without a report. */
    fun finishSession(reason: String) {
        Logger.tag(TAG).info("Photo session finished: $reason")
        release()
        stopAutoSendCountdown()
    }

    override fun onCleared() {
        disposePhotoSessionCheck()
        captureSession?.dispose()
        captureTimer?.dispose()
        autoSendTimer?.dispose()
        disposables.dispose()
        super.onCleared()
    }

    private companion object {
        const val TAG = "PGPHOTOREPORT"
        const val DEFAULT_JPEG_QUALITY = 90
        const val DEFAULT_TIMEOUT_MS = 3000
        const val TICK_MS = 100
        const val CAPTURE_GRACE_MS = 5000L
        const val DEVICE_TIMEOUT_MS = 5000L
        val DEFAULT_RESOLUTION = ImageResolution.RESOLUTION_640_480
    }
}
