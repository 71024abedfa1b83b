package app.bluetooth

import gn.a_2
import rf.Observable
import rf.ObservableSource

/**
 * Single shared handler: it logs the throwable, then completes with no items.
 */
internal object LogAndEmptyOnError : (Throwable) -> ObservableSource<Nothing> {
    override operator fun invoke(throwable: Throwable): ObservableSource<Nothing> {
        a_2.g(throwable, "Observable threw error, continuing with empty")
        return Observable.empty()
    }
}
