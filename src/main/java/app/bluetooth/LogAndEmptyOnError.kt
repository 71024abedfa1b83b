/*
 * Used as the fallback for onErrorResumeNext: it logs the throwable, then swaps the failed stream
 * for one that completes without emitting.
 */
package app.bluetooth

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object LogAndEmptyOnError : (Throwable) -> ObservableSource<Nothing> {
    override operator fun invoke(throwable: Throwable): ObservableSource<Nothing> {
        Timber.e(throwable, "Observable threw error, continuing with empty")
        // Subscribers see normal completion instead of an error.
        return Observable.empty()
    }
}
