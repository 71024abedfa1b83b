package app.bluetooth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Call form of [Observable.logErrorsAndContinue], for use inside operators like flatMap.
 */
fun <T : Any> logErrorsAndContinue(source: Observable<T>): Observable<T> = source.logErrorsAndContinue()

/**
 * Subscribes with both handlers, so an error reaches [onError] instead of the global handler.
 */
fun <T : Any> subscribeSafely(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
    source.subscribeBy(onError = onError, onNext = onNext)

/**
 * Each item goes to [onRequestReceived]; an error ends the stream and goes to [onPipelineError].
 */
fun <T : Any> Observable<T>.collectSafely(
    onRequestReceived: (T) -> Unit,
    onPipelineError: (Throwable) -> Unit = {},
    onCompleted: () -> Unit = {}
): Disposable = subscribeBy(onError = onPipelineError, onComplete = onCompleted, onNext = onRequestReceived)
