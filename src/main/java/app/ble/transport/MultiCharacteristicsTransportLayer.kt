/*
 * Builds and runs a BLE transport layer over a scanner service, a battery service and a
 * device-information service. Factory.create resolves every required characteristic once,
 * preferring the primary barcode characteristic, and returns null if anything is missing.
 * writeCharacteristic and writeWithResponse only publish the characteristic and bytes on
 * incomingData, which CombinedTransportLayer maps to device-info fields. disconnect queues the
 * device-info characteristics on the inherited read relay, and battery and barcode on the written
 * relay, the barcode only until disableBarcodeRead is called.
 */
package app.ble.transport

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.BleTransportLayer
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.UUID

open class MultiCharacteristicsTransportLayer : BleTransportLayer()
{
	companion object {
		/**
		 * The three scanner ids share one base and differ only in the first group; the others are
		 * 16-bit Bluetooth SIG ids placed in the standard base UUID.
		 */
		private val scannerServiceUuid = UUID.fromString("EDEB0000-EB7D-4F49-B749-4A78607395DD")
		private val barcodeFallbackUuid = UUID.fromString("EDEB0002-EB7D-4F49-B749-4A78607395DD")
		private val barcodeCharacteristicUuid = UUID.fromString("EDEB0004-EB7D-4F49-B749-4A78607395DD")

		private val batteryServiceUuid = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
		private val batteryLevelUuid = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")

		private val deviceInfoServiceUuid = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
		private val manufacturerNameUuid = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb")
		private val modelNumberUuid = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb")
		private val pnpIdUuid = UUID.fromString("00002A50-0000-1000-8000-00805f9b34fb")
		private val serialNumberUuid = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")
		private val firmwareRevisionUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
		private val hardwareRevisionUuid = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb")
		private val softwareRevisionUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
	}

	/**
	 * All nine characteristics are assigned only by Factory.create; reading them on an instance
	 * not built there throws UninitializedPropertyAccessException.
	 */
	lateinit var barcodeCharacteristic : BluetoothGattCharacteristic

	lateinit var batteryCharacteristic : BluetoothGattCharacteristic

	lateinit var manufacturerNameCharacteristic : BluetoothGattCharacteristic

	lateinit var modelNumberCharacteristic : BluetoothGattCharacteristic

	lateinit var pnpIdCharacteristic : BluetoothGattCharacteristic

	lateinit var serialNumberCharacteristic : BluetoothGattCharacteristic

	lateinit var firmwareRevisionCharacteristic : BluetoothGattCharacteristic

	lateinit var hardwareRevisionCharacteristic : BluetoothGattCharacteristic

	lateinit var softwareRevisionCharacteristic : BluetoothGattCharacteristic

	/**
	 * A PublishSubject keeps no history, so subscribers see only writes made after they subscribe.
	 */
	private val incomingSubject: Subject<Pair<BluetoothGattCharacteristic, ByteArray>> = PublishSubject.create()

	val incomingData: Observable<Pair<BluetoothGattCharacteristic, ByteArray>>
		get() = incomingSubject

	/**
	 * Set by Factory.create: true when the primary barcode id exists, false when the fallback was
	 * taken.
	 */
	var hasPrimaryBarcodeCharacteristic: Boolean = false
		protected set

	/**
	 * Cleared for good by disableBarcodeRead; nothing sets it back to true.
	 */
	private var readBarcode: Boolean = true

	class Factory(
            gatt: BluetoothGatt
    ) : GattServiceAccessor(gatt)
	{
		fun create(): MultiCharacteristicsTransportLayer?
		{
			val layer = MultiCharacteristicsTransportLayer()

			try {
				val service = requireService(scannerServiceUuid)

				// prefer the primary barcode characteristic, else use the fallback one
				val barcode = service.getCharacteristic(barcodeCharacteristicUuid)?.let {
					layer.hasPrimaryBarcodeCharacteristic = true
					it}
						?: service.getCharacteristic(barcodeFallbackUuid).let {
							layer.hasPrimaryBarcodeCharacteristic = false
							it}

				if (barcode != null) {
					layer.barcodeCharacteristic = barcode
				} else {
					throw NullPointerException("BarcodeCharacteristic is null")
				}

				// battery service
				run {
					val batteryService = requireService(batteryServiceUuid)

					layer.batteryCharacteristic = requireCharacteristic(
							batteryService,
							batteryLevelUuid)
				}

				// deviceinfo service

				run {
					val deviceInfoService = requireService(deviceInfoServiceUuid)

					layer.manufacturerNameCharacteristic =
							requireCharacteristic(deviceInfoService, manufacturerNameUuid)
					layer.modelNumberCharacteristic =
							requireCharacteristic(deviceInfoService, modelNumberUuid)
					layer.pnpIdCharacteristic = requireCharacteristic(deviceInfoService, pnpIdUuid)
					layer.serialNumberCharacteristic = requireCharacteristic(deviceInfoService, serialNumberUuid)
					layer.firmwareRevisionCharacteristic = requireCharacteristic(deviceInfoService, firmwareRevisionUuid)
					layer.hardwareRevisionCharacteristic = requireCharacteristic(deviceInfoService, hardwareRevisionUuid)
					layer.softwareRevisionCharacteristic = requireCharacteristic(deviceInfoService, softwareRevisionUuid)
				}

				return layer
			} catch (e: NullPointerException) {
				Timber.i("Missing Characteristic for MultiCharacteristicsTransportLayer. " + e.message)
			}

			return null
		}
	}

	/**
	 * Only logs a warning; no notification is enabled.
	 */
	override fun enableNotifications(characteristic: BluetoothGattCharacteristic) {
		Timber.w("Connected Mark has no support to write to characteristic with uuid: ${characteristic.uuid}")
	}

	override fun writeWithResponse(characteristic: BluetoothGattCharacteristic, bytes: ByteArray) {
		writeCharacteristic(characteristic, bytes)
	}

	/**
	 * Emits the eight device-info characteristics to characteristicReadRelay in fixed order, then
	 * battery and, unless barcode reads were disabled, barcode to writtenRelay; it needs a
	 * Factory-built instance.
	 */
	override fun disconnect() {
		characteristicReadRelay.onNext(batteryCharacteristic)
		characteristicReadRelay.onNext(manufacturerNameCharacteristic)
		characteristicReadRelay.onNext(modelNumberCharacteristic)
		characteristicReadRelay.onNext(pnpIdCharacteristic)
		characteristicReadRelay.onNext(serialNumberCharacteristic)
		characteristicReadRelay.onNext(firmwareRevisionCharacteristic)
		characteristicReadRelay.onNext(hardwareRevisionCharacteristic)
		characteristicReadRelay.onNext(softwareRevisionCharacteristic)
		writtenRelay.onNext(batteryCharacteristic)
		if (readBarcode) {
			writtenRelay.onNext(barcodeCharacteristic)
		}
	}

	fun disableBarcodeRead()
	{
		readBarcode = false
	}

	/**
	 * Loops each write back as an incoming item instead of a device write; with no subscriber the
	 * item is lost.
	 */
	override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, bytes: ByteArray) {
		incomingSubject.onNext(Pair(characteristic, bytes))
	}
}
