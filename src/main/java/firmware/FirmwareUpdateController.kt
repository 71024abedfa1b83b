/*
 * Uploads firmware images to a Bluetooth device and reports the run as a stream of UpdateState
 * items. prepareUpdate wraps flashFirmware in Observable.create, so each subscription starts an
 * attempt. Under the lock, that attempt rejects a second run, stores the emitter, device and reset
 * flag in fields, connects, erases every target slot and starts the upgrade manager. The manager
 * then calls the FirmwareUpgradeCallback methods, which turn each event into an item on the stored
 * emitter. These fields hold one run at a time per instance.
 */
package firmware

import io.runtime.velmerix.managers.VelmeRixManager
import android.bluetooth.BluetoothDevice
import android.util.Pair
import app.device2.DeviceApi
import de.valtalor.core.utils.velmerix.FirmwareStagingError
import de.valtalor.core.utils.velmerix.FirmwareUpdateAlreadyInProgressException
import io.runtime.velmerix.exception.VelmeRixException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.runtime.velmerix.dfu.FirmwareUpgradeCallback
import io.runtime.velmerix.dfu.FirmwareUpgradeController
import io.runtime.velmerix.dfu.FirmwareUpgradeManager
import timber.log.Timber

/**
 * The [FirmwareUpdateController] is responsible for updating the firmware of a device.
 */
open class FirmwareUpdateController(
    private val firmwareUpgradeManagerProvider: FwUpdateConnector,
) : FirmwareUpgradeCallback, FirmwareUpdatePreparer {

    /**
     * Guards only the check-and-start in flashFirmware; the callbacks do not take it.
     */
    private val lock = Any()
    private var upgradeManager: FirmwareUpgradeManager? = null

    /**
     * Provides information about the state of the firmware update.
     */
    private lateinit var emitter: ObservableEmitter<UpdateState>
    /**
     * The device that is currently being updated.
     */
    private var device: BluetoothDevice? = null

    /**
     * Passed to the manager's start and echoed in Completed as isDeviceResetting.
     */
    private var resetImmediately: Boolean = true

    /* Firmware Update State Tracking */
    private var imageSlotProgress = mutableMapOf<Int, Int>()
    // <imageIndex, imageContent>

    private var imageData = mapOf<Int, ByteArray>()
    /**
     * Holds the sum of all image sizes once setImages runs, and progress totals are measured
     * against it.
     */
    private var totalImageSize = -1

    /**
     * For images {0: 100 bytes, 1: 300 bytes}, this gives a total of 400 and progress {0: 0, 1:
     * 0}.
     */
    private fun setImages(images: Map<Int, ByteArray>) {
        imageData = images
        totalImageSize = images.values.sumOf { it.size }
        imageSlotProgress = images.mapValues { 0 }.toMutableMap()
    }

    /**
     * Any failed erase throws, which flashFirmware turns into a Failed item, skipping the
     * remaining erases and the start.
     */
    @Throws(VelmeRixException::class)
    private fun eraseUpdateSlot(imageManager: VelmeRixManager, imageIndex: Int) {
        Timber.d("Going to erase the update slot for the image with index $imageIndex...")
        val result = imageManager.erase(imageIndex)
        if (!result.isSuccess) {
            Timber.tag("PGFWU").i(
                "Failed to erase update slot for the image with index $imageIndex. Result: $result",
            )
            throw VelmeRixException("Firmware update slot for the image with $imageIndex could not be erased.")
        }
    }

    private fun flashFirmware(
        device: DeviceApi,
        resetImmediately: Boolean,
        fwUpdateImages: Map<Int, ByteArray>,
        emitter: ObservableEmitter<UpdateState>,
    ) {
        Timber.tag("PGFWU").i("flashing Firmware!")
        // The in-progress check and the field updates share the lock, so concurrent calls run one
        // after another.
        synchronized(lock) {
            val currentUpgradeManager = upgradeManager
            if (currentUpgradeManager != null && currentUpgradeManager.isInProgress) {
                // A rejected call ends only its own stream and returns before setCancellable, so
                // disposing that stream leaves the running update alone.
                emitter.onError(FirmwareUpdateAlreadyInProgressException())
                return
            }
            // The emitter and device must be set before notifyStarted, which reads them.
            this@FirmwareUpdateController.emitter = emitter
            this@FirmwareUpdateController.device = device.bluetoothDevice
            this@FirmwareUpdateController.resetImmediately = resetImmediately

            try {
                notifyStarted()
                // blockingGet holds the calling thread, and the lock, until the connection result
                // arrives.
                val (firmwareUpgradeManager, imageManager) = firmwareUpgradeManagerProvider.connect(
                    bluetoothDevice = device.bluetoothDevice,
                    callback = this@FirmwareUpdateController,
                ).blockingGet()
                Timber.d("Created fwUpgradeManager & imageManager")
                upgradeManager = firmwareUpgradeManager
                fwUpdateImages.forEach { (imageIndex, _) ->
                    eraseUpdateSlot(imageManager, imageIndex)
                }

                Timber.d("Going to flash...")
                startUpdate(fwUpdateImages)
            } catch (ex: Throwable) {
                Timber.e(
                    ex,
                    "Caught the exception while trying to upgrade. Upgrade failed, reason: ${ex.message}",
                )
                // Setup failures go out as a Failed item with state NONE rather than through
                // onError.
                notifyFailure(FirmwareUpgradeManager.State.NONE, FirmwareStagingError(ex))
            }

            // Disposing the stream cancels the upgrade manager, if one exists.
            emitter.setCancellable { cancelUpgradeManager() }
        }
    }

    private fun notifyFailure(state: FirmwareUpgradeManager.State?, error: Exception) {
        emitter.onNext(
            UpdateState.Failed(
                failedState = state,
                error = error,
                deviceMac = device?.address,
            ),
        )
    }

    private fun notifyStarted() {
        emitter.onNext(UpdateState.Preparing(deviceMac = device?.address))
    }

    private fun resetState() {
        imageData = mapOf()
        totalImageSize = 0
        imageSlotProgress = mutableMapOf()
    }

    /**
     * Starts the update of the given images on the device.
     */
    @Throws(VelmeRixException::class)
    private fun startUpdate(images: Map<Int, ByteArray>) {
        // With no manager, only an error is logged and nothing is emitted.
        upgradeManager?.let {
            setImages(images)
            // The manager's start takes android.util.Pair, the type imported here, which is why
            // trackProgress names kotlin.Pair explicitly.
            val imagePairs = images.toList().map {
                Pair(it.first, it.second)
            }
            Timber.tag("PGFWU").i("Starting update with resetImmediately: $resetImmediately")
            it.setMode(FirmwareUpgradeManager.Mode.CONFIRM_ONLY)
            it.start(imagePairs, false, resetImmediately)
        } ?: Timber.tag("PGFWU").e("FirmwareUpgradeManager must not be null before starting the update")
    }

    /**
     * The callback names only a size, so the uploading image is found by matching sizes. With
     * images of 100 and 300 bytes, and the first already at 100, a report of (150, 300) stores 150
     * for the second and returns 250 to 400. If zero or several images have that size, the raw
     * pair is returned and the overall total is not used.
     */
    private fun trackProgress(bytesSent: Int, imageSize: Int): kotlin.Pair<Int, Int> {
        val processedImages = imageData.filter { it.value.size == imageSize }
        return when (processedImages.size) {
            1 -> {
                val index = processedImages.keys.first()
                imageSlotProgress[index] = bytesSent

                val sentImageSize = imageSlotProgress.values.sum()

                sentImageSize to totalImageSize
            }
            else -> {
                Timber.tag("PGFWU").i(
                    "${processedImages.size} images have image size=$imageSize. " +
                        "Can't track the progress correctly",
                )

                bytesSent to imageSize
            }
        }
    }
    // endregion

    /* Firmware Update Progress Callbacks */
    // region
    /**
     * @param bytesSent the number of bytes sent so far
     * @param imageSize the size of the image being sent in bytes
     * @param timestamp the time used for estimations
     */
    override fun onUploadProgressChanged(bytesSent: Int, imageSize: Int, timestamp: Long) {
        // Reports overall bytes across all images whenever trackProgress can tell which image is
        // uploading.
        val (sentData, maxData) = trackProgress(bytesSent, imageSize)
        emitter.onNext(
            UpdateState.ProgressChanged(
                bytesSent = sentData,
                imageSize = maxData,
                timestamp = timestamp,
                deviceMac = device?.address,
            ),
        )
    }
    override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?) {
        Timber.d("onUpgradeCanceled($state)")
        if (state == FirmwareUpgradeManager.State.RESET) {
            Timber.tag("PGFWU").i("Ignoring Cancel callback when finished with one image upload")
            return
        }
        emitter.onNext(
            UpdateState.Canceled(
                canceledState = state,
                deviceMac = device?.address,
            ),
        )
    }

    override fun onUpgradeStarted(response: FirmwareUpgradeController?) {
        Timber.d("onUpgradeStarted")
        emitter.onNext(UpdateState.Started(deviceMac = device?.address))
    }

    override fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: VelmeRixException) {
        Timber.d("onUpgradeFailed($state, ${error.message})")
        if (state == FirmwareUpgradeManager.State.RESET) {
            Timber.tag("PGFWU").i("Ignoring Failed callback when finished with one image upload")
            return
        }
        notifyFailure(state, error)
    }

    override fun onStateChanged(prevState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?) {
        emitter.onNext(
            UpdateState.StateChanged(
                prevState = prevState,
                newState = newState,
                deviceMac = device?.address,
            ),
        )
    }

    /**
     * Everything has been uploaded successfully.
     */
    override fun onUpgradeCompleted() {
        Timber.d("onUpgradeCompleted")
        // Completed goes out before onComplete, since RxJava drops items sent after completion.
        // resetState clears the image maps and sets the total to 0.
        emitter.onNext(UpdateState.Completed(device?.address, isDeviceResetting = resetImmediately))

        resetState()

        emitter.onComplete()
    }

    private fun cancelUpgradeManager() {
        // Does nothing when no manager has been created.
        upgradeManager?.cancel()
    }
    // endregion

    override fun prepareUpdate(
        device: DeviceApi,
        fwUpdateImages: Map<Int, ByteArray>,
        resetImmediately: Boolean,
    ): Observable<UpdateState> {
        // Nothing runs until subscription, and every subscription starts its own attempt.
        return Observable.create {
            flashFirmware(
                device = device,
                resetImmediately = resetImmediately,
                fwUpdateImages = fwUpdateImages,
                emitter = it,
            )
        }
    }
}
