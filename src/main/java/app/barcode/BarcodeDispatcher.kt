package app.barcode

import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.brivitra.BarcodeEventSource
import app.profiles.ProfileRepository
import de.valtalor.core.model.ScannedBarcodeEventData
import ih.b
import pg.g
import rf.p_2
import rg.b_2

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

    private val barcodeSubject: b_2<ScannedBarcodeEventData> = b_2.q1()

    private val disposables = ih.a_2.b()

    init {
        // ProfileCombiner pairs the capability flag with the current profile for
        // ContinuousScanMapper.
        val observer = p_2.p(
            deviceService.observeDeviceState()
                .X(NonNullDeviceFilter)
                .v0(DeviceUnwrapper)
                .i0(DeviceCapabilitiesFetcher)
                .v0(ContinuousBarcodeCapabilityCheck),
            configurationPersistence.getProfiles().B(),
            ProfileCombiner
        )
            .U0(
                ContinuousScanMapper(
                    elreliaBarcodeObserver,
                    barcodeScanObserver
                )
            )
            .T0(schedulerProvider.io())
            .A0(schedulerProvider.io())
            .g(DispatchErrorLogger, DispatchCompletionLogger, {
                gn.a_2.o(
                    "onNext in BarcodeDispatcher with scanned barcode:%s and Symbology: %s",
                    it.barcodeContent, it.barcodeSymbology.raw
                )
                // observeScans returns this subject, so every consumer gets scans from here.
                barcodeSubject.d(it)
            })

        observer.b(disposables)
    }

    override fun observeScans(): p_2<ScannedBarcodeEventData> = barcodeSubject
}
