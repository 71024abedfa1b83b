/*
 * Logs completion of BarcodeScanObserver's stream; no further scans follow it.
 */
package app.barcode

import timber.log.Timber

internal object ScanCompletionLogger : (() -> Unit) {

    override fun invoke() {
        Timber.i("onComplete in BarcodeScanObserver.")
    }
}
