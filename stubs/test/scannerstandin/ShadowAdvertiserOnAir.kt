/*
 * TEST STAND-IN, not app code (compiled with the tests only): the air between the phone and the
 * stand-in scanners for what the phone advertises. Robolectric's own BluetoothLeAdvertiser shadow
 * records only the three-argument startAdvertising; the app advertises with a scan response (four
 * arguments), which Robolectric drops. This shadow keeps every advertisement the phone has running,
 * by its callback, until it is stopped, and reports a successful start as Android does, so that a
 * stand-in scanner can hear it (ScannerStandIn.isPinged). Tests that need it name it in
 * @Config(shadows = [ShadowAdvertiserOnAir::class]).
 */
package scannerstandin

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser

@Implements(BluetoothLeAdvertiser::class)
class ShadowAdvertiserOnAir : ShadowBluetoothLeAdvertiser() {

    /** The advertisements running now, by the callback they were started with. */
    val onAir = linkedMapOf<AdvertiseCallback, AdvertiseData>()

    @Implementation
    protected fun startAdvertising(
        settings: AdvertiseSettings,
        advertiseData: AdvertiseData,
        scanResponse: AdvertiseData?,
        callback: AdvertiseCallback,
    ) {
        onAir[callback] = advertiseData
        Handler(Looper.getMainLooper()).post { callback.onStartSuccess(settings) }
    }

    @Implementation
    protected fun stopAdvertising(callback: AdvertiseCallback) {
        onAir.remove(callback)
    }
}
