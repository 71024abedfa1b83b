package app.ble.transport

import app.device.message.DeviceMessage2
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.deviceinfo.RawDeviceInfoEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ixnofen.WearableApiWriteRequest
import scanner.Terminable

/**
 * A live session with one device: raw GATT device info, legacy barcodes, and the wearable API
 * (requests with their responses, plus device notifications).
 */
interface DeviceConnection : Terminable {
    fun getRawDeviceInfo(): Observable<RawDeviceInfoEntry>

    fun observeScannedBarcodes(): Observable<ScannedBarcodeEventData>

    /**
     * Sends [request] and emits every response carrying its correlation id (for multi-part
     * answers); [takeOverQueue] drops the requests still waiting and sends this one with priority.
     */
    fun streamRequest(
        request: WearableApiWriteRequest,
        timeoutInMs: Long = 10_000L,
        takeOverQueue: Boolean = false
    ): Observable<DeviceMessage2>

    fun sendRequest(
        request: WearableApiWriteRequest,
        timeoutInMs: Long = 10_000L,
        takeOverQueue: Boolean = false
    ): Single<DeviceMessage2>

    /** Notifications pushed by the device. */
    fun observeDevice(): Observable<DeviceMessage2>
}
