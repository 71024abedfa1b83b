/*
 * Builds the Bluetooth objects for one GATT session, where each step's nullable result decides
 * whether the next step produces anything. The GATT handle yields two optional transport layers. A
 * combined transport exists when at least one of those layers does. A device object exists only
 * when that transport does. Whether the single-characteristic layer exists decides which entry
 * provider handles capabilities.
 */
package app.di2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import app.ble.BleDevice
import app.ble.transport.CombinedTransportLayer
import app.ble.transport.DeviceConnection
import app.ble.transport.MultiCharacteristicsTransportLayer
import app.ble.transport.SingleCharacteristicTransportLayer
import app.feature.CapabilityFeature
import capability.FeatureRequester
import capability.FeatureRequesterImpl
import de.valtalor.core.ble.transport.BleWapiTransport
import device.events.EntryProvider
import factory.EmptyEntryProvider
import firmware.DeviceConfig

class BluetoothModule {
    fun provideCapabilitiesHandler(
        singleCharacteristicTransport: SingleCharacteristicTransportLayer?
    ): EntryProvider {
        // Only the presence of the layer matters here; the layer itself is never handed to
        // CapabilityFeature.
        return when (singleCharacteristicTransport) {
            null -> EmptyEntryProvider()
            else -> CapabilityFeature()
        }
    }

    fun provideBleDeviceHandler(
        context: Context,
        deviceName: String,
        deviceConnection: DeviceConnection?,
        bleDevice: BluetoothDevice,
        capabilitiesHandler: EntryProvider,
        handlerService: FeatureRequester
    ): BleDevice? {
        // The connection only decides whether a device is built and is not passed on, so a null
        // transport yields a null device.
        return when (deviceConnection) {
            null -> null
            else -> BleDevice(
                    deviceName,
                    bleDevice,
                    DeviceConfig(context, bleDevice),
                    capabilitiesHandler,
                    handlerService
            )
        }
    }

    fun provideBleTransport(
        multiCharacteristicTransport: MultiCharacteristicsTransportLayer?,
        singleCharacteristicTransport: SingleCharacteristicTransportLayer?
    ): DeviceConnection? {

        // The result is null only when both layers are missing; with one layer present, the
        // combined layer still receives the other one as null.
        if (singleCharacteristicTransport == null && multiCharacteristicTransport == null) {
            return null
        }

        // The single layer goes first and the multi layer second, the reverse of this method's
        // parameter order.
        return BleWapiTransport(CombinedTransportLayer(
                singleCharacteristicTransport,
                multiCharacteristicTransport
        ))
    }

    fun extractDevice(gatt: BluetoothGatt): BluetoothDevice {
        return gatt.device
    }

    fun provideHandlerService(): FeatureRequester {
        return FeatureRequesterImpl()
    }

    fun provideGattConfig(gatt: BluetoothGatt): MultiCharacteristicsTransportLayer? {
        val factory = MultiCharacteristicsTransportLayer.Factory(gatt)

        return factory.create()
    }

    fun provideGattState(gatt: BluetoothGatt): SingleCharacteristicTransportLayer? {
        val factory = SingleCharacteristicTransportLayer.LayerFactory(gatt)

        return factory.createLayer()
    }
}
