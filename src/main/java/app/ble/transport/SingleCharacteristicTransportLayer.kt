/*
 * Carries messages over one GATT characteristic: outgoing byte arrays are cut into segments of
 * payloadSize and queued as write requests on writeRequestRelay, while incoming segments for that
 * characteristic go into a SegmentAssembler whose output is exposed as received. The
 * characteristic callbacks first compare their argument with the wrapped characteristic and ignore
 * any other. LayerFactory builds the layer from a connected BluetoothGatt and returns null when
 * the lookup of the required service or characteristic fails.
 */
package app.ble.transport

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.BleTransportLayer
import logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import ixnofen.SegmentAssembler
import ixnofen.SegmentSplitter

open class SingleCharacteristicTransportLayer(private val characteristic: BluetoothGattCharacteristic) : BleTransportLayer() {

    private val buffer = SegmentAssembler()

    /**
     * Emits whatever the assembler outputs from the segments appended through writeWithResponse.
     */
    val received: Observable<ByteArray> = buffer.getOutput()

    private object SegmentErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger.error("Could not split message into segments. ${error.message}")
        }
    }

    override fun enableNotifications(characteristic: BluetoothGattCharacteristic) {
        if (characteristic != this.characteristic) {
            return
        }

        Logger.info("Writing to ProtoBuff Characteristic successful")
    }

    override fun writeWithResponse(characteristic: BluetoothGattCharacteristic, data: ByteArray) {
        if (characteristic != this.characteristic) {
            return
        }

        buffer.appendSegment(data)
    }

    // Splits the payload into segments and queues one write request per segment.
    fun writeByteArray(byteArray: ByteArray, highPriorityRequired: Boolean) {
        // toList gathers every request before any is emitted, so if splitting fails,
        // SegmentErrorLogger logs it and no segment of that message is queued.
        val requests = SegmentSplitter.split(byteArray, payloadSize)
                .map { CharacteristicWriteRequest(characteristic, it, highPriorityRequired) }
                .toList()

        requests.subscribeBy(SegmentErrorLogger) { writeRequests ->
            writeRequests.forEach {
                writeRequestRelay.onNext(it)
            }
        }.dispose()
    }

    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, data: ByteArray) {}

    override fun disconnect() {
        writtenRelay.onNext(characteristic)
    }

    fun sendCommand(data: Int) {
        mtuRelay.onNext(data)
    }

    class LayerFactory(gatt: BluetoothGatt) : GattServiceAccessor(gatt) {
        fun createLayer(): SingleCharacteristicTransportLayer? {
            return try {
                val service = requireService(VALTALOR_SERVICE_UUID)

                val characteristic = requireCharacteristic(service, WEARABLE_API_CHARACTERISTIC_UUID)

                SingleCharacteristicTransportLayer(characteristic)
            }
            catch (e: NullPointerException) {
                Logger.info("Missing Characteristic for SingleCharacteristicTransportLayer. ${e.message}")

                null
            }
        }
    }

    companion object {

        private val VALTALOR_SERVICE_UUID: UUID = UUID.fromString("EDEB0000-EB7D-4F49-B749-4A78607395DD")
        private val WEARABLE_API_CHARACTERISTIC_UUID: UUID = UUID.fromString("EDEB0006-Eb7D-4F49-B749-4A78607395DD")
    }
}
