/*
 * Keys Sentry events for SentryEventFilter by their first fingerprint, else their message text,
 * else the event's toString. It passes a one-hour window and a limit of five to the filter.
 * shouldFilter drops an event when isRateLimited is true, and isDuplicate is evaluated only
 * otherwise.
 */
package app.filedata

import timber.log.Timber
import io.sentry.SentryEvent

class SentryEventDeduper : SentryEventFilter<String>(
    TIME_WINDOW_MILLIS,
    MAX_EVENTS_PER_HOUR_WITH_SAME_FINGERPRINT
) {

    override fun extractKey(event: SentryEvent): String {
        // An empty fingerprint list counts as absent.
        val eventFingerprint = event.fingerprints?.ifEmpty { null }?.let { it[0] }
        val eventMessage = event.message?.message

        if (eventFingerprint == null && eventMessage == null) {
            Timber.w("Fw Sentry event doesn't have fingerprint or message set. Event: ${describe(event)}")
        }

        return eventFingerprint ?: eventMessage ?: event.toString()
    }

    override fun shouldFilter(event: SentryEvent): Boolean = isRateLimited() || isDuplicate(event)

    companion object {
        private const val MAX_EVENTS_PER_HOUR_WITH_SAME_FINGERPRINT = 5
        private const val TIME_WINDOW_MILLIS = 3_600_000L
    }
}
