/*
 * Logs completion of the dispatcher's stream, after which no further scans arrive.
 */
package app.barcode

import timber.log.Timber

internal object DispatchCompletionLogger : (() -> Unit) {

    override fun invoke() {
        Timber.i("onComplete in BarcodeDispatcher.")
    }
}
