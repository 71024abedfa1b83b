/*
 * Publishes scans from the connected device. Device state and profile are paired by combineLatest,
 * and pairs without a device are dropped. ContinuousScanEnabledFilter then drops pairs whose
 * profile enables continuous scan. For each remaining pair, switchMap subscribes to scanBarcodes
 * for that device and drops the previous device's events. Each scan is logged and pushed into
 * barcodeSubject, which observeEvents exposes.
 */
package app.barcode

import app.bluetooth.logErrorsAndContinue
import app.device2.DeviceApi
import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.profiles.ProfileRepository
import de.valtalor.core.model.ScannedBarcodeEventData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class BarcodeScanObserver(
    configurationPersistence: ProfileRepository,
    deviceService: DeviceConnection,
    schedulerProvider: FlowProvider
) : ScanFeed {

    private val barcodeSubject: PublishSubject<ScannedBarcodeEventData> = PublishSubject.create()

    private val disposables = CompositeDisposable()


    private fun scanBarcodes(device: DeviceApi): Observable<ScannedBarcodeEventData> {
        // Single barcodes pass through unchanged. MulticodeExpander turns each multicode event
        // into zero or one barcode, and the two streams are merged.
        val singleBarcodes = device.getBarcodeEvents().logErrorsAndContinue()
        val multicodeBarcodes = device.getMulticodeEvents().concatMap(MulticodeExpander)
        return singleBarcodes.mergeWith(multicodeBarcodes.logErrorsAndContinue())
    }

    init {
        val observer = Observable.combineLatest(
                deviceService.observeDeviceState(),
                configurationPersistence.getProfiles().toObservable(),
                DeviceProfilePairer
        )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .filter(DevicePresenceFilter)
                .map(DeviceProfileUnwrapper)
                .filter(ContinuousScanEnabledFilter)
                .switchMap {
                    val (device, _) = it
                    scanBarcodes(device)
                }.subscribeBy(ScanErrorLogger, ScanCompletionLogger, {
                    Timber.i("onNext in BarcodeScanObserver with scanned barcode:%s and Symbology: %s",
                            it.barcodeContent, it.barcodeSymbology.raw)
                    barcodeSubject.onNext(it)
                })

        observer.addTo(disposables)
    }

    override fun observeEvents(): Observable<ScannedBarcodeEventData> {
        return barcodeSubject
    }

    override fun die() {
        // Ends the device subscription without completing barcodeSubject.
        disposables.clear()
    }
}
