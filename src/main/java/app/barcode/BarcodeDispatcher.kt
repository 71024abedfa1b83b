/*
 * Builds one scan stream when constructed and republishes each scan through barcodeSubject.
 * Present devices are turned into a continuous-barcode flag from their capabilities and paired
 * with the latest profile. ContinuousScanMapper then picks either the elrelia source or the
 * ScanFeed for each pair. Everything runs on the io scheduler, so consumers of observeScans
 * receive scans on that thread.
 */
package app.barcode

import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.brivitra.BarcodeEventSource
import app.profiles.ProfileRepository
import de.valtalor.core.model.ScannedBarcodeEventData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Publishes scans from the elrelia source or the plain scan feed, chosen from the profile and
 * the device's continuous-barcode capability.
 */
class BarcodeDispatcher(
    private val configurationPersistence: ProfileRepository,
    deviceService: DeviceConnection,
    elreliaBarcodeObserver: BarcodeEventSource,
    barcodeScanObserver: ScanFeed,
    schedulerProvider: FlowProvider
) : ScanEventSource {

    /**
     * Hot subject: a subscriber misses any scan emitted before it subscribes.
     */
    private val barcodeSubject: PublishSubject<ScannedBarcodeEventData> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    init {
        // This emits only once both a flag and a profile exist, then again on any change to
        // either. switchMap drops the previous source on each pair, so enabling continuous scan on
        // a supporting device moves from the ScanFeed to the elrelia source.
        val observer = Observable.combineLatest(
            deviceService.observeDeviceState()
                .filter(NonNullDeviceFilter)
                .map(DeviceUnwrapper)
                .flatMapSingle(DeviceCapabilitiesFetcher)
                .map(ContinuousBarcodeCapabilityCheck),
            configurationPersistence.getProfiles().toObservable(),
            ProfileCombiner
        )
            .switchMap(
                ContinuousScanMapper(
                    elreliaBarcodeObserver,
                    barcodeScanObserver
                )
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribeBy(DispatchErrorLogger, DispatchCompletionLogger, {
                Timber.i(
                    "onNext in BarcodeDispatcher with scanned barcode:%s and Symbology: %s",
                    it.barcodeContent, it.barcodeSymbology.raw
                )
                barcodeSubject.onNext(it)
            })

        observer.addTo(disposables)
    }

    override fun observeScans(): Observable<ScannedBarcodeEventData> = barcodeSubject

    override fun die() {
        // Stops the upstream subscription; barcodeSubject is not completed.
        disposables.clear()
    }
}
