package app.barcode

import gn.a_2

/**
 * Logs only that the scan stream ended; no barcode data is included.
 */
internal object ScanCompletionLogger : (() -> Unit) {

    override fun invoke() {
        a_2.o("onComplete in BarcodeScanObserver.")
    }
}
