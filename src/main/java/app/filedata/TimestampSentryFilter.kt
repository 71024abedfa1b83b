/*
 * Rate-limits Sentry events to 20 per hour, keyed by each event's timestamp in milliseconds.
 */
package app.filedata

import io.sentry.SentryEvent

class TimestampSentryFilter : SentryEventFilter<Long>(
    // one hour
    windowMillis = 3_600_000L,
    maxEvents = 20
) {
    override fun shouldFilter(event: SentryEvent): Boolean = isRateLimited()

    override fun extractKey(event: SentryEvent): Long = event.timestamp.time

    companion object {}
}
