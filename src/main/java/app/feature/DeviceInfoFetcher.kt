/*
 * Fetches the device's hardware information and hands one shared result to every caller.
 * deviceInfo wraps fetchDeviceInfo in a cached Single. fetchDeviceInfo sends a get-device-info
 * request, checks the reply status and converts the hardware record with toDeviceInfo. A failed
 * fetch clears the cache, so the next call starts a new request.
 */
package app.feature

import app.device.message.Request
import app.device2.DeviceException
import app.proto3.EmptyMessage
import app.proto3.HardwareInfo
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.deviceinfo.PnpDeviceInfoEntry
import device.events.DeviceInfoProvider
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Single
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

internal class DeviceInfoFetcher : TelemetryBase(), DeviceInfoProvider {
    /**
     * Copies fields one to one, except that an absent pnpId gives a null pnpIdEntry and
     * softwareRevision comes from bceVersion.
     */
    private fun HardwareInfo.toDeviceInfo() = DeviceInfo(
        manufacturerName = this.manufacturerName,
        modelNumber = this.modelNumber,
        pnpIdEntry = this.pnpId?.toByteArray()?.let {
            PnpDeviceInfoEntry(
                bytes = it
            )
        },
        serialNumber = this.serialNumber,
        firmwareRevision = this.firmwareRevision,
        hardwareRevision = this.hardwareRevision,
        softwareRevision = this.bceVersion
    )

    /** The request in flight or answered: device information holds for the session, so callers share one. */
    private var shared: Single<DeviceInfo>? = null

    /**
     * Synchronized so that two first callers cannot each start a request. cache() makes later
     * subscribers get the stored value without a new send.
     */
    @Synchronized
    override fun deviceInfo(): Single<DeviceInfo> =
        shared ?: fetchDeviceInfo().doOnError { shared = null }.cache().also { shared = it }

    private fun fetchDeviceInfo(): Single<DeviceInfo> =
        Request.newBuilder().apply {
            setGetDeviceInfo(EmptyMessage.getDefaultInstance())
        }.build().let { request ->
            deviceConnection()?.sendRequest(
                request = WearableApiWriteRequest(
                    request
                )
            )?.map {
                // Throwing inside map turns a bad status into an error of the Single, which
                // doOnError in deviceInfo uses to reset the cache.
                val exception = WearableMessageMapper.mapStatusCode(statusCode = it.header.status)
                if (exception != null) {
                    throw exception
                }
                return@map it.deviceInfo.toDeviceInfo()
            }
        } ?: Single.error(DeviceException.InternalErrorException())
}
