package app.retry

import app.device4.FlowProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Maps every error of the attempts to a timer of [delay], until [maxAttempts] errors were seen; then the error
 * is passed on. [action] is called for every error.
 */
class RetryWithDelay(
    private val maxAttempts: Long = Long.MAX_VALUE,
    private val delay: Long,
    private val timeUnit: TimeUnit,
    private val schedulerProvider: FlowProvider,
    private val action: (Throwable, delay: Long, timeUnit: TimeUnit) -> Unit
) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * The count lives in the instance, so reusing one instance across subscriptions carries
     * earlier errors forward.
     */
    private var attemptCount = 0

    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        return attempts
            .flatMap {
                handleError(it)
            }
    }

    private fun handleError(e: Throwable): Observable<*> {
        // The action runs for every error, including the last one that is passed on.
        action.invoke(e, delay, timeUnit)
        // The counter is incremented before the comparison. With maxAttempts = 3, errors 1 and 2
        // retry after the delay and error 3 is passed on. A value of 1 or less never retries.
        return if (++attemptCount < maxAttempts) {
            Observable.timer(delay, timeUnit, schedulerProvider.flowA)
        } else {
            Observable.error<Throwable>(e)
        }
    }
}
