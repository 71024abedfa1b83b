/*
 * Reports continuous-scan session state from device messages and sends the command that stops the
 * current continuous scan session. statusStream filters the shared observeDevice stream to
 * continuous-scan session events and maps each one to STARTED, ENDED or INVALID. clearState sends
 * a stop request and checks the status of its response. initialize runs the base setup and then
 * subscribes to the continuous-scan event source. statusStream and clearState fail with
 * InternalErrorException when deviceConnection returns null.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.device.message.DeviceMessage2
import app.device.message.Request
import app.device.message.StatusCode
import app.device2.DeviceException
import device.events.StateControl
import factory.TelemetryBase
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import session.Empty
import session.SessionInfoType
import subscription.EventSource
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

class ContinuousScanSource : TelemetryBase(), StateControl {
    override fun statusStream(): Observable<SessionState> {
        val sessionLayer =
            deviceConnection()
                ?: return Observable.error(DeviceException.InternalErrorException())

        return sessionLayer
            .observeDevice()
            .filter { it.payloadCase == DeviceMessage2.PayloadCase.CONTINUOUS_SCAN_SESSION_EVENT }
            .map { it.sessionStateFrom() }
    }

    /**
     * Any other session info, including a missing event or sessionInfo, maps to INVALID rather
     * than being filtered out, so subscribers receive it and must handle it.
     */
    private fun DeviceMessage2.sessionStateFrom(): SessionState =
        when (this.continuousScanSessionEvent?.sessionInfo) {
            SessionInfoType.SCAN_SESSION_INFO_STARTED -> SessionState.STARTED
            SessionInfoType.SCAN_SESSION_INFO_ENDED -> SessionState.ENDED
            else -> SessionState.INVALID
        }

    /**
     * Sends a stop request with an empty payload. Only STATUS_CODE_SUCCESS completes; any other
     * status fails with the exception from mapStatusCode, or with ResponseParseException when
     * mapStatusCode gives none.
     */
    override fun clearState(): Completable {
        val emptyMsg = Empty.getDefaultInstance()
        val request = Request.newBuilder().setStopContinuousScanSession(emptyMsg).build()

        // The safe-call chain turns a missing connection into null, and the elvis then converts
        // that into InternalErrorException.
        val stopCompletable =
            deviceConnection()
                ?.sendRequest(
                    WearableApiWriteRequest(request),
                )?.flatMapCompletable { deviceMessage2 ->
                    if (deviceMessage2.header.status === StatusCode.STATUS_CODE_SUCCESS) {
                        Completable.complete()
                    } else {
                        val deviceException = WearableMessageMapper.mapStatusCode(deviceMessage2.header.status)
                        if (deviceException != null) {
                            Completable.error(deviceException)
                        } else {
                            Completable.error(DeviceException.ResponseParseException())
                        }
                    }
                }
                ?: Completable.error(DeviceException.InternalErrorException())
        return stopCompletable
    }

    /**
     * Follows the same sequence as the barcode source, with the base initialize first and the
     * subscribe request next, but for the continuous-scan session event source.
     */
    override fun initialize(sessionLayer: DeviceConnection): Completable {
        val subscribeMsg =
            WearableMessageMapper.buildSubscribeRequest(
                listOf(
                    EventSource.EVENT_SOURCE_WEARABLEAPI_CONTINUOUS_SCAN_SESSION_V1,
                ),
            )
        val subscribeCompletable =
            super
                .initialize(sessionLayer)
                .andThen(
                    sessionLayer
                        .sendRequest(WearableApiWriteRequest(subscribeMsg))
                        .flatMapCompletable { deviceMessage2 ->
                            val errorCode = WearableMessageMapper.mapStatusCode(deviceMessage2.header.status)

                            // Here a null mapping counts as success, unlike clearState, where a
                            // non-success status with no mapped exception still fails.
                            if (errorCode != null) {
                                Timber.e("Error subscribing to continuous barcode scan v1 notifications")
                                Completable.error(errorCode)
                            } else {
                                Timber.d("Successfully subscribed to ${deviceMessage2.subscriptions.eventSourcesList} notifications")
                                Completable.complete()
                            }
                        },
                )
        return subscribeCompletable
    }
}
