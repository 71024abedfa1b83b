/*
 * Forwards scanned barcodes from the device connection and fails with InternalErrorException when
 * there is none; the multicode and special barcode streams always fail at once with
 * NotSupportedException.
 */
package device

import app.device2.DeviceException
import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.SpecialBarcodeEvent
import device.events.BarcodeEvents
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Observable

class ScannerEventSource : TelemetryBase(), BarcodeEvents {
    override fun scannedBarcodes(): Observable<ScannedBarcodeEventData> =
        deviceConnection()?.observeScannedBarcodes() ?: Observable.error(
            DeviceException.InternalErrorException()
        )


    /**
     * Subscribers get an immediate error instead of an empty stream, so callers must handle
     * NotSupportedException.
     */
    override fun multicodeEvents(): Observable<MulticodeEventData> {
        return Observable.error(DeviceException.NotSupportedException())
    }

    override fun specialBarcodeEvents(): Observable<SpecialBarcodeEvent> {
        return Observable.error(DeviceException.NotSupportedException())
    }
}
