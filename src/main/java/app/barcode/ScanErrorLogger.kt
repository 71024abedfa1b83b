/*
 * Logs a terminal BarcodeScanObserver error with stack trace, then its message at info level.
 */
package app.barcode

import timber.log.Timber

internal object ScanErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "onError in BarcodeScanObserver.")
        Timber.i("onError in BarcodeScanObserver. Error: ${error.message}")
    }
}
