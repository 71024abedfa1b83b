/*
 * Reacts to special barcodes scanned on the connected device for as long as this component lives.
 * The init chain follows the connection status and switches to the barcode events of each newly
 * connected device. A newer event cancels any unfinished handling of an earlier one. Configuration
 * barcodes are saved through the byte transfer session only when the current profile allows QR
 * code configuration; otherwise the device plays negative feedback. Other event kinds are logged
 * and ignored.
 */
package app.device4

import disposal.DisposableBag
import disposal.disposeBy
import logging.Logger
import app.profiles.ProfileRepository
import app.device2.DeviceApi
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.SpecialBarcodeEvent
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy

class SpecialBarcodeHandler(
    deviceService: DeviceConnection,
    schedulerProvider: FlowProvider,
    private val configurationPersistence: ProfileRepository,
    private val configFileStorage: ByteTransferSession,
) : ServiceComponent {

    /**
     * Holds the subscription made in init so that die can end it.
     */
    private val disposables = DisposableBag.create()

    init {
        // Non-connected statuses are filtered out, so they do not end the current device's event
        // stream; only the next Connected status switches to a new device.
        deviceService.observeConnectionStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .filter { it is BluetoothConnectionStatus.Connected }
            .map { (it as BluetoothConnectionStatus.Connected).device }
            .switchMapCompletable { device ->
                device.specialBarcodeEvents.hide()
                    .switchMapCompletable { specialBarcodeEvent ->
                        Logger.info("Received SpecialBarcodeEvent=$specialBarcodeEvent")
                        // A failing event must not end the observation of further events
                        handleSpecialBarcode(device, specialBarcodeEvent).onErrorComplete()
                    }
            }
            .subscribeBy(
                onError = {
                    Logger.error("Error occurred while observing special barcodes: Error = $it")
                    Logger.reportError(it, "Error occurred while observing special barcodes: Error = $it")
                },
                onComplete = {
                    Logger.debug("Special barcodes observer completed")
                }
            ).disposeBy(disposables)
    }

    private fun handleConfigurationEvent(
        deviceBluetoothManager: DeviceApi,
        event: SpecialBarcodeEvent.ConfigurationBarcodeEvent,
    ): Completable {
        // Uses only the first profile emitted. An empty profile stream makes firstOrError fail,
        // which ends only this event's handling.
        return configurationPersistence.profiles.firstOrError()
            .flatMapCompletable { profile ->
                if (profile.capabilitiesConfiguration.qrCodeConfigurationEnabled) {
                    Logger.info("Special config barcode allowed, saving config")
                    // fromCallable defers the write until subscription and turns exceptions thrown
                    // by sendBytes, such as a missing directory, into an error of this
                    // Completable.
                    Completable.fromCallable {
                        configFileStorage.sendBytes(
                            event.configurationBytes,
                            ProvisioningSource.CONFIG_QR_CODE,
                        )
                    }
                } else {
                    Logger.info("Special config barcode not allowed, playing negative feedback")
                    // The event counts as handled once the feedback call completes, and nothing is
                    // saved.
                    deviceBluetoothManager.playFeedbackSequence(
                        PgCommand(2, PgCommandParams()),
                        false,
                    )
                }
            }
    }

    private fun handleSpecialBarcode(
        deviceBluetoothManager: DeviceApi,
        specialBarcodeEvent: SpecialBarcodeEvent,
    ): Completable {
        return (when (specialBarcodeEvent) {
            is SpecialBarcodeEvent.ConfigurationBarcodeEvent ->
                handleConfigurationEvent(deviceBluetoothManager, specialBarcodeEvent)
            else -> {
                Logger.warn("No implementation for handling received special barcode event. Ignoring it!")
                Completable.complete()
            }
        })
            .doOnError {
                // doOnError only logs and reports; the error still propagates, and the caller's
                // onErrorComplete is what keeps the outer stream alive.
                Logger.warn("Handling special barcode event failed. ${it.message}")
                Logger.reportError(it, "Handling special barcode event failed")
            }
    }

    /**
     * Disposing cancels the whole chain, including any event handling still in progress.
     */
    override fun die() {
        disposables.dispose()
    }
}
