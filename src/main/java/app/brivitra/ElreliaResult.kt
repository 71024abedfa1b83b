/*
 * Holds the decision for one scanned barcode and carries out its device side. Each subtype's
 * handleOnDevice returns a Single that either emits a result for further processing or never
 * emits, which halts that scan. The two pass results emit themselves, while Ignore and Skip never
 * emit.
 */
package app.brivitra

import app.device2.DeviceApi
import app.feature.AckState
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.ScanMode
import de.valtalor.core.model.ScannedBarcodeEventData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

sealed class ElreliaResult(open val scannedBarcode: ScannedBarcodeEventData) {

    abstract fun handleOnDevice(device: DeviceApi): Single<ElreliaResult>

    data class Ignore(
        override val scannedBarcode: ScannedBarcodeEventData,
        val isNegativeFeedbackEnabled: Boolean,
    ) : ElreliaResult(scannedBarcode) {
        // When negative feedback is off, the Completable finishes at once, so the chain continues
        // without a light command.
        private fun playNackIfNeeded(device: DeviceApi): Completable =
            if (isNegativeFeedbackEnabled) {
                device.sendLightCommand(
                    PgCommand(AckState.NACK)
                )
            } else {
                Completable.complete()
            }

        override fun handleOnDevice(device: DeviceApi): Single<ElreliaResult> {
            // The steps run in order: the optional NACK, then a disconnect with its errors
            // dropped, then a Single that never emits.
            return playNackIfNeeded(device)
                .andThen(device.disconnect().onErrorComplete())
                .andThen(Single.never<ElreliaResult>())
        }
    }

    data class PassAsSingleScan(
        override val scannedBarcode: ScannedBarcodeEventData,
    ) : ElreliaResult(scannedBarcode) {
        override fun handleOnDevice(device: DeviceApi): Single<ElreliaResult> {
            // The barcode is changed in place when handleOnDevice is called, before any
            // subscription, so it changes even if the Single is never subscribed.
            scannedBarcode.apply {
                scanSessionId = null
                scanMode = ScanMode.SINGLE
            }
            // The Single emits this result after LAST_ACK and the disconnect, and an error from
            // the light command ends it with that error.
            return device
                .sendLightCommand(PgCommand(AckState.LAST_ACK))
                .andThen(device.disconnect().onErrorComplete())
                .andThen(Single.just<ElreliaResult>(this))
        }
    }

    data class PassWithoutException(
        override val scannedBarcode: ScannedBarcodeEventData,
    ) : ElreliaResult(scannedBarcode) {
        override fun handleOnDevice(device: DeviceApi): Single<ElreliaResult> {
            // The Single emits at once without touching the device.
            return Single.just<ElreliaResult>(this)
        }
    }

    data class Skip(
        override val scannedBarcode: ScannedBarcodeEventData,
    ) : ElreliaResult(scannedBarcode) {
        override fun handleOnDevice(device: DeviceApi): Single<ElreliaResult> {
            // Unlike Ignore, this sends no feedback and does not disconnect.
            return Single.never()
        }
    }
}
