package app.pairing

import gn.a_2
import il.h_2
import il.k_2
import rf.g_2

class ScanResultCallback(
    private val scanResultEmitter: g_2<k_2>
) : h_2() {

    private val lock = Any()
    private var failureReported: Boolean = false

    /**
     * The lock makes check-and-set atomic, so only the first failure reaches the emitter. Later
     * ones are only logged.
     */
    override fun b(errorCode: Int) {
        super.b(errorCode)
        synchronized(lock) {
            if (!failureReported) {
                a_2.h("Scan Failed - Error Code: $errorCode")
                scanResultEmitter.onError(IllegalStateException("Scan Failed - Error Code: $errorCode"))
                failureReported = true
            } else {
                a_2.h("Scan Failed - Error Code: $errorCode, undeliverable!")
            }
        }
    }

    override fun c(callbackType: Int, result: k_2?) {
        super.c(callbackType, result)
        // Null results are dropped without logging.
        result?.let {
            a_2.e("ScanResult: $it")
            scanResultEmitter.d(it)
        }
    }
}
