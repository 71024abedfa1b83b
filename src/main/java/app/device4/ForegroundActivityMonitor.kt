/*
 * Polls a ForegroundProvider every 3000 ms on the io scheduler for the current foreground activity
 * and shares the results as one replayed stream. The first tick looks back 60000 ms and later
 * ticks look back 3500 ms, so each window overlaps the 3000 ms gap by 500 ms. Results where both
 * names are blank are dropped.
 */
package app.device4

import de.valtalor.core.model.ForegroundActivityData
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import app.bluetooth.ForegroundProvider
import java.util.concurrent.TimeUnit

class ForegroundActivityMonitor(
    schedulerProvider: FlowProvider,
    private val usageStatsHelper: ForegroundProvider
) : ForegroundObserver {

    companion object

    private val activityObservable: Observable<ForegroundActivityData>

    init {
        activityObservable = Observable
            .interval(0, 3000, TimeUnit.MILLISECONDS, schedulerProvider.io())
            .map { index ->
                // after the first fetch, only check for activities in the
                // last 3500 milliseconds
                val timeInPast = when (index) {
                    // Tick 0 has no earlier poll to continue from, so it searches a full minute
                    // back.
                    0L -> 60000L
                    else -> 3500L
                }
                queryForegroundActivity(timeInPast)
            }
            .filter { (packageName, activityName) ->
                packageName.isNotBlank() ||
                        activityName.isNotBlank()
            }
            .doOnError { error -> Logger.debug("Error happened while listening for active foreground Activity. Error: {${error.message}") }
            .doOnNext { activity -> Logger.debug("New Foreground Activity $activity") }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .share()
            .replay(1)
            .refCount()
    }

    private fun queryForegroundActivity(timeInPast: Long): ForegroundActivityData {
        // Throwing here ends the shared stream with an error, which doOnError logs.
        if (!usageStatsHelper.isForeground) throw IllegalStateException()

        val nowTs = System.currentTimeMillis()
        return usageStatsHelper.getForegroundActivity(nowTs - timeInPast, nowTs)
    }

    override fun observeForeground(): Observable<ForegroundActivityData> {
        return activityObservable
    }
}
