package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import app.device.message.Request
import app.device.message.StatusCode
import app.device2.DeviceException
import device.events.StateControl
import factory.TelemetryBase
import gn.a_2
import rf.b_2
import rf.p_2
import session.Empty
import session.SessionInfoType
import subscription.EventSource
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

/**
 * Reports continuous scan session start and end from device messages, and can ask the device to
 * stop the session.
 */
class ContinuousScanSource : TelemetryBase(), StateControl {
    override fun statusStream(): p_2<SessionState> {
        val sessionLayer =
            requireAvailableSessionLayer()
                ?: return p_2.V(DeviceException.InternalErrorException())

        return sessionLayer
            .observeDevice()
            .X { it.payloadCase == DeviceMessage2.PayloadCase.CONTINUOUS_SCAN_SESSION_EVENT }
            .v0 { it.sessionStateFrom() }
    }

    /**
     * A missing event, or any sessionInfo other than STARTED or ENDED, maps to INVALID rather than
     * failing.
     */
    private fun DeviceMessage2.sessionStateFrom(): SessionState =
        when (this.continuousScanSessionEvent?.sessionInfo) {
            SessionInfoType.SCAN_SESSION_INFO_STARTED -> SessionState.STARTED
            SessionInfoType.SCAN_SESSION_INFO_ENDED -> SessionState.ENDED
            else -> SessionState.INVALID
        }

    override fun clearState(): b_2 {
        val emptyMsg = Empty.getDefaultInstance()
        // The stop command takes no parameters, so the default Empty instance is its payload.
        val request = Request.newBuilder().setStopContinuousScanSession(emptyMsg).build()

        val stopCompletable =
            requireAvailableSessionLayer()
                ?.sendAndAwaitAck(
                    WearableApiWriteRequest(request),
                )?.u { deviceMessage2 ->
                    if (deviceMessage2.header.status === StatusCode.STATUS_CODE_SUCCESS) {
                        b_2.g()
                    } else {
                        val deviceException = WearableMessageMapper.mapStatusCode(deviceMessage2.header.status)
                        if (deviceException != null) {
                            b_2.o(deviceException)
                        } else {
                            // A non-success status that the mapper cannot translate is still a
                            // failure.
                            b_2.o(DeviceException.ResponseParseException())
                        }
                    }
                }
                ?: b_2.o(DeviceException.InternalErrorException())
        return stopCompletable
    }

    override fun initialize(sessionLayer: DeviceConnection): b_2 {
        val subscribeMsg =
            WearableMessageMapper.buildSubscribeRequest(
                listOf(
                    EventSource.EVENT_SOURCE_WEARABLEAPI_CONTINUOUS_SCAN_SESSION_V1,
                ),
            )
        val subscribeCompletable =
            super
                .initialize(sessionLayer)
                .c(
                    sessionLayer
                        .sendAndAwaitAck(WearableApiWriteRequest(subscribeMsg))
                        .u { deviceMessage2 ->
                            val errorCode = WearableMessageMapper.mapStatusCode(deviceMessage2.header.status)

                            // A mapped status fails initialization. Otherwise the subscription
                            // completes and is logged.
                            if (errorCode != null) {
                                a_2.a.h("Error subscribing to continuous barcode scan v1 notifications")
                                b_2.o(errorCode)
                            } else {
                                a_2.a.e("Successfully subscribed to ${deviceMessage2.subscribeResponse.subscriptions} notifications")
                                b_2.g()
                            }
                        },
                )
        return subscribeCompletable
    }
}
