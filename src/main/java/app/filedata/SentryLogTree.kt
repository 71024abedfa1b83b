package app.filedata

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Log tree that forwards tagged log calls to Sentry: a throwable logged with the
 * [SENTRY_EVENT_TAG] tag is captured as an exception, a message logged with the
 * [SENTRY_BREADCRUMB_TAG] tag is added as an info breadcrumb.
 */
class SentryLogTree : timber.log.Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // Untagged calls are ignored; priority is never consulted.
        if (tag == null) return
        // The event tag without a throwable sends nothing.
        if (tag == SENTRY_EVENT_TAG && t !== null)
            Sentry.captureException(t)
        // Any throwable passed with this tag is not attached to the breadcrumb.
        if (tag == SENTRY_BREADCRUMB_TAG) {
            val breadcrumb = Breadcrumb()
            breadcrumb.type = "info"
            breadcrumb.message = message
            breadcrumb.level = SentryLevel.INFO
            Sentry.addBreadcrumb(breadcrumb)
        }
    }

    companion object {
        private const val SENTRY_EVENT_TAG = "SentryEvent"
        private const val SENTRY_BREADCRUMB_TAG = "SentryBreadcrumb"
    }
}
