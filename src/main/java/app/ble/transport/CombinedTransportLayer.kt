/*
 * Merges two optional BLE sources into one stream of (DeviceInfoField, bytes) pairs and routes
 * outgoing commands to the wearable layer. GATT items are tagged by matching their characteristic
 * against the GATT layer's known characteristics, while wearable items are all tagged WAPI.
 * Commands and connection-state updates go only to the wearable layer and are logged as errors
 * when it is absent.
 */
package app.ble.transport

import android.bluetooth.BluetoothGattCharacteristic
import app.device.message.DeviceMessage
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayOutputStream

/**
 * Either layer may be null. A null layer contributes Observable.empty() in place of its data stream.
 */
class CombinedTransportLayer(
        private val wearableApi: SingleCharacteristicTransportLayer?,
        private val gattLayer: MultiCharacteristicsTransportLayer?)
	: DeviceCallback
{
	private val gattData : Observable<Pair<DeviceInfoField, ByteArray>> =
			gattLayer?.incomingData?.map { (characteristic, bytes) -> toTopicPair(characteristic, bytes) } ?: Observable.empty()

	private val wearableData : Observable<Pair<DeviceInfoField, ByteArray>> =
			wearableApi?.let { wapi -> wapi.received.map(WapiDataMapper) }
					?: Observable.empty()

	// Both sources are interleaved as items arrive, and no ordering between them is kept.
	private val incomingData: Observable<Pair<DeviceInfoField, ByteArray>> = Observable.merge(gattData, wearableData)

	override fun onConnectionState(state: Int) {
		wearableApi?.sendCommand(state) ?:
			Timber.e("Cannot update connection priority. Not supported!")
	}

	// The message is serialized into a fresh byte array through writeTo before it is handed to the
	// wearable layer.
	override fun onCommandResult(message: DeviceMessage, withResponse: Boolean)  {
		wearableApi?.writeByteArray(
						ByteArrayOutputStream().apply { message.writeTo(this) }.toByteArray(),
						withResponse)
				?: Timber.e("Cannot send write Request. WearableApi not supported!")
	}

	override fun getDeviceInfoMap() : Observable<Pair<DeviceInfoField, ByteArray>>
	{
		return incomingData
	}

	// True only with a GATT layer that found the primary barcode characteristic; a layer using the
	// fallback barcode characteristic gives false.
	override fun isConnected(): Boolean = gattLayer?.hasPrimaryBarcodeCharacteristic ?: false

	private fun toTopicPair(characteristic: BluetoothGattCharacteristic, bytes: ByteArray): Pair<DeviceInfoField, ByteArray> {
		Timber.d("onDataRead")

		// Equality is checked in the listed order and the first hit wins; a characteristic the
		// layer does not hold, such as one from another service, maps to UNKNOWN.
		val deviceInfoField : DeviceInfoField = when (characteristic)
		{
			gattLayer?.batteryCharacteristic            -> DeviceInfoField.BATTERY_LEVEL
			gattLayer?.manufacturerNameCharacteristic   -> DeviceInfoField.MANUFACTURER_NAME
			gattLayer?.modelNumberCharacteristic        -> DeviceInfoField.MODEL_NUMBER
			gattLayer?.pnpIdCharacteristic              -> DeviceInfoField.PNP_ID
			gattLayer?.serialNumberCharacteristic       -> DeviceInfoField.SERIAL_NUMBER
			gattLayer?.firmwareRevisionCharacteristic   -> DeviceInfoField.FIRMWARE_REVISION
			gattLayer?.hardwareRevisionCharacteristic   -> DeviceInfoField.HARDWARE_REVISION
			gattLayer?.softwareRevisionCharacteristic   -> DeviceInfoField.SOFTWARE_REVISION
			gattLayer?.barcodeCharacteristic            -> DeviceInfoField.BARCODE
			else -> DeviceInfoField.UNKNOWN
		}

		Timber.d("topic: $deviceInfoField")
		return deviceInfoField to bytes
	}

	// Tags every wearable payload WAPI regardless of its content.
	private object WapiDataMapper : (ByteArray) -> Pair<DeviceInfoField, ByteArray>
	{
		override fun invoke(bytes: ByteArray): Pair<DeviceInfoField, ByteArray>
				= DeviceInfoField.WAPI to bytes
	}
}
