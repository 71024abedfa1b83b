/*
 * Creates a new ScanResultCallback for each stream, wired to the given emitter, so scan results
 * reach that Observable.
 */
package app.pairing

import io.reactivex.rxjava3.core.ObservableEmitter
import no.nordicsemi.android.support.v18.scanner.ScanResult

class DefaultScanCallbackFactory : PairingStreamFactory {
    override fun createStream(scanResultEmitter: ObservableEmitter<ScanResult>): ScanResultCallback {
        return ScanResultCallback(scanResultEmitter)
    }
}
