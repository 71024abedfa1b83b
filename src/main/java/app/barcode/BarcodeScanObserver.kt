package app.barcode

import app.bluetooth.logErrorsAndContinue
import app.device2.DeviceApi
import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.profiles.ProfileRepository
import de.valtalor.core.model.ScannedBarcodeEventData
import ih.b
import pg.g
import rf.p_2
import rg.b_2

/**
 * Emits single and multicode scans from the connected device while the profile's continuous scan
 * is off or unset.
 */
class BarcodeScanObserver(
    configurationPersistence: ProfileRepository,
    deviceService: DeviceConnection,
    schedulerProvider: FlowProvider
) : ScanFeed {

    private val barcodeSubject: b_2<ScannedBarcodeEventData> = b_2.q1()

    private val disposables = ih.a_2.b()


    /**
     * Both sources go through logErrorsAndContinue. MulticodeExpander turns each multicode event
     * into at most one barcode.
     */
    private fun scanBarcodes(device: DeviceApi): p_2<ScannedBarcodeEventData> {
        val singleBarcodes = device.getBarcodeEvents().logErrorsAndContinue()
        val multicodeBarcodes = device.getMulticodeEvents().u(MulticodeExpander)
        return singleBarcodes.y0(multicodeBarcodes.logErrorsAndContinue())
    }

    init {
        val observer = p_2.p(
                deviceService.observeDeviceState(),
                configurationPersistence.getProfiles().B(),
                DeviceProfilePairer
        )
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .X(DevicePresenceFilter)
                .v0(DeviceProfileUnwrapper)
                .X(ContinuousScanEnabledFilter)
                .U0 {
                    val (device, _) = it
                    scanBarcodes(device)
                }.g(ScanErrorLogger, ScanCompletionLogger, {
                    gn.a_2.o("onNext in BarcodeScanObserver with scanned barcode:%s and Symbology: %s",
                            it.barcodeContent, it.barcodeSymbology.raw)
                    // observeEvents returns this subject, so it is the only output of this class.
                    barcodeSubject.d(it)
                })

        observer.b(disposables)
    }

    override fun observeEvents(): p_2<ScannedBarcodeEventData> {
        return barcodeSubject
    }

}
