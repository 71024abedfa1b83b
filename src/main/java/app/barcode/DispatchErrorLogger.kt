package app.barcode

import gn.a_2

/**
 * Logs each dispatch error twice: once with the throwable, once with only its message.
 */
internal object DispatchErrorLogger : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        a_2.g(error, "onError in BarcodeDispatcher.")
        a_2.o("onError in BarcodeDispatcher. Error: ${error.message}")
    }
}
