package app.barcode

import gn.a_2

/**
 * Logs each scan error twice: once with the throwable, once with only its message.
 */
internal object ScanErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        a_2.g(error, "onError in BarcodeScanObserver.")
        a_2.o("onError in BarcodeScanObserver. Error: ${error.message}")
    }
}
