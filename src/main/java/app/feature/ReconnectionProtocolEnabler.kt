/*
 * Switches the device to reconnection protocol v1 as part of initialization. initialize completes
 * the base initialization and then runs the temporary config request built by
 * buildReconnectionRequest. The reply status then decides success or error, and both outcomes are
 * logged.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.Request
import connection2.ReconnectionProtocol
import connection2.ReconnectionSettings
import device.events.TouchCapability
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class ReconnectionProtocolEnabler : TelemetryBase(), TouchCapability {

    /**
     * The setting is written as temporary config, and the request carries nothing but the protocol
     * version.
     */
    private fun buildReconnectionRequest(): Request {
        return Request.newBuilder().run {
            setSetTemporaryConfig(
                ReconnectionSettings.newBuilder().apply {
                    setReconnectionProtocol(ReconnectionProtocol.RECONNECTION_PROTOCOL_V1)
                }.build()
            )
            build()
        }
    }

    private fun enableReconnectionProtocol(): Completable = deviceConnection()?.run {
        sendRequest(
            request = WearableApiWriteRequest(
                data = buildReconnectionRequest()
            )
        ).flatMapCompletable {
            val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
            if (exception != null) {
                Logger.severe("Error while enabling new advertising protocol for reconnection (v1)")
                return@flatMapCompletable Completable.error(exception)
            }
            Logger.info("Successfully enabled new advertising protocol for reconnection (v1)")
            return@flatMapCompletable Completable.complete()
        }
    } ?: Completable.error(IllegalStateException("No session layer"))

    override fun initialize(sessionLayer: DeviceConnection): Completable {
        // enableReconnectionProtocol() is evaluated when initialize is called, so
        // deviceConnection() is read at that point, before the base initialize has run.
        return super.initialize(sessionLayer).andThen(enableReconnectionProtocol())
    }

}
