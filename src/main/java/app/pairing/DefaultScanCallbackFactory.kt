package app.pairing

import il.k_2
import rf.q_2

/**
 * Each call builds a new callback, so failure state is never shared between streams.
 */
class DefaultScanCallbackFactory : PairingStreamFactory {
    override fun createStream(scanResultEmitter: q_2<k_2>): ScanResultCallback {
        return ScanResultCallback(scanResultEmitter)
    }
}
