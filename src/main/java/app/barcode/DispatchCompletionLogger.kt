package app.barcode

import gn.a_2

/**
 * Logs only that the dispatcher stream ended; no barcode data is included.
 */
internal object DispatchCompletionLogger : (() -> Unit) {

    override fun invoke() {
        a_2.o("onComplete in BarcodeDispatcher.")
    }
}
