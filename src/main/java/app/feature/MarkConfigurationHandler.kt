/*
 * Sends a mark configuration command to the device as a set-device-config request and reports the
 * outcome. The command's configuration object goes into the request as it is, and its
 * replaceQueueFlag becomes takeOverQueue. The reply status decides whether the Completable
 * completes or fails.
 */
package app.feature

import app.device.message.Request
import app.device2.DeviceException
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.rule.MarkConfiguration
import device.events.MarkControl
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Completable
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class MarkConfigurationHandler : TelemetryBase(), MarkControl {
    override fun configureMark(request: PgCommand<MarkConfiguration>): Completable = request.data.configuration
        .let {
            Request.newBuilder()
                .setSetDeviceConfig(it)
                .build()
        }
        .run {
            // If deviceConnection() returns null, the chain yields null and the elvis below
            // returns an internal error.
            deviceConnection()?.sendRequest(
                request = WearableApiWriteRequest(
                    data = this
                ),
                takeOverQueue = request.params.replaceQueueFlag
            )?.flatMapCompletable {
                val exception = WearableMessageMapper.mapStatusCode(
                    statusCode = it.header.status
                )
                if (exception != null) {
                    return@flatMapCompletable Completable.error(exception)
                }
                return@flatMapCompletable Completable.complete()
            }
        } ?: Completable.error(DeviceException.InternalErrorException())
}
