/*
 * Turns each device log record into a Sentry event through the factory and captures it on the
 * given hub. Shutdown disposes the factory first and then closes the hub.
 */
package app.device4

import de.valtalor.core.model.IFwSentryEventFactory
import de.valtalor.core.model.PgDeviceLogData

import io.sentry.Hub

internal class SentryEventForwarder(
    private val fwSentryEventFactory: IFwSentryEventFactory,
    private val fwSentryHub: Hub
) : DeviceLogSink {

    override fun die() {
        fwSentryEventFactory.die()
        fwSentryHub.close()
    }

    override fun logDeviceData(logData: PgDeviceLogData) {
        val fwSentryEvent = fwSentryEventFactory.createFwSentryEvent(logData)

        fwSentryHub.captureEvent(fwSentryEvent)
    }
}
