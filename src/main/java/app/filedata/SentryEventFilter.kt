/*
 * Base for Sentry beforeSend callbacks. Subclasses decide whether to drop an event and which key
 * identifies it, and the key of each event that is let through is added to an expiring cache
 * bounded by the window. Helpers query that cache for duplicates and for how many keys fall within
 * the last window, which drives rate limiting. Dropped events are not recorded, so they do not
 * count toward the limit.
 */
package app.filedata

import io.sentry.SentryEvent
import io.sentry.SentryOptions

abstract class SentryEventFilter<T : Any>(
    private val windowMillis: Long,
    private val maxEvents: Int
) : SentryOptions.BeforeSendCallback {

    companion object {}

    private val eventWindow: ExpiringCache<T> = ExpiringCache(
        windowMillis = windowMillis
    )

    protected abstract fun shouldFilter(event: SentryEvent): Boolean

    protected abstract fun extractKey(event: SentryEvent): T

    private fun recordEvent(event: SentryEvent) {
        val key = extractKey(event)
        eventWindow.tryAdd(key)
    }

    protected fun isDuplicate(event: SentryEvent): Boolean {
        val key = extractKey(event)
        return eventWindow.contains(key)
    }

    protected fun isRateLimited(): Boolean {
        // The queried range is from now minus the window up to now, and the two clock reads may
        // differ slightly.
        val fromTimestamp = System.currentTimeMillis() - windowMillis
        val toTimestamp = System.currentTimeMillis()
        // Example: with maxEvents 20, once the cache counts 20 keys in the window this returns
        // true, so the next event is the first one dropped.
        return eventWindow.countInRange(fromTimestamp, toTimestamp) >= maxEvents
    }

    protected fun describe(event: SentryEvent): String {
        return "SentryEvent(" +
            "userId=${event.user?.id}, " +
            "release=${event.release}, " +
            "fingerprints=${event.fingerprints}, " +
            "message=${event.message?.message}, " +
            "formatted=${event.message?.formatted}" +
            ")"
    }

    override fun execute(event: SentryEvent, hint: io.sentry.Hint): SentryEvent? {
        // Returning null tells Sentry to discard the event.
        return if (shouldFilter(event)) {
            timber.log.Timber.d("Sentry Event was filtered out. Event: '${event.message?.formatted}'")
            null
        } else {
            recordEvent(event)
            event
        }
    }
}
