/*
 * Base for factories that look up required GATT services and characteristics on one connection.
 * Any absence is signalled with a NullPointerException naming the UUID, which the factory in
 * MultiCharacteristicsTransportLayer catches to abandon creation.
 */
package app.ble.transport

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID

abstract class GattServiceAccessor(private val gatt: BluetoothGatt)
{
	protected fun requireCharacteristic(service: BluetoothGattService, characteristicUuid: UUID): BluetoothGattCharacteristic
		= service.getCharacteristic(characteristicUuid)
			?: throw java.lang.NullPointerException("Characteristic is null with uuid: $characteristicUuid")

	protected fun requireService(serviceUuid: UUID): BluetoothGattService {
		return gatt.getService(serviceUuid)
				?: throw java.lang.NullPointerException("service is null with uuid: $serviceUuid")
	}
}
