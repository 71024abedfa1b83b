/*
 * Bridges scanner callbacks into an RxJava Emitter. Each non-null result goes to onNext, and only
 * the first scan failure becomes onError. Later failures are only logged, which keeps the emitter
 * from getting a second terminal event.
 */
package app.pairing

import io.reactivex.rxjava3.core.Emitter
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import timber.log.Timber

class ScanResultCallback(
    private val scanResultEmitter: Emitter<ScanResult>
) : ScanCallback() {

    private val lock = Any()
    /**
     * Read and written only under lock, so the check and the set happen together for each failure
     * callback.
     */
    private var failureReported: Boolean = false

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        synchronized(lock) {
            if (!failureReported) {
                Timber.e("Scan Failed - Error Code: $errorCode")
                scanResultEmitter.onError(IllegalStateException("Scan Failed - Error Code: $errorCode"))
                failureReported = true
            } else {
                Timber.e("Scan Failed - Error Code: $errorCode, undeliverable!")
            }
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)
        // The safe call skips a null result that a Java caller could pass despite the non-null
        // parameter type.
        result?.let {
            Timber.d("ScanResult: $it")
            scanResultEmitter.onNext(it)
        }
    }
}
