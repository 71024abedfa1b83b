/*
 * Logs a terminal dispatcher stream error twice, first with stack trace, then message only.
 */
package app.barcode

import timber.log.Timber

internal object DispatchErrorLogger : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        Timber.e(error, "onError in BarcodeDispatcher.")
        Timber.i("onError in BarcodeDispatcher. Error: ${error.message}")
    }
}
