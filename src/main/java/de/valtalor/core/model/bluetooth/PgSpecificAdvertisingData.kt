/*
 * Turns the manufacturer-specific bytes of a Bluetooth advertisement into one result of a sealed
 * hierarchy. Factory.create looks up the byte array stored under a fixed key. It reads the device
 * state from byte 0 and the frame type from byte 2, then builds DeviceTelemetry, ConnectionRequest
 * or Unsupported, or returns Unavailable when there is no data. Each nested enum maps a raw byte
 * to a constant through its protocolValue and falls back to a sentinel when the byte cannot be
 * read or matches nothing.
 */
package de.valtalor.core.model.bluetooth

import android.util.SparseArray
import de.valtalor.core.services.cloud.model.AdvertisingDeviceState
import app.bluetooth.readByteAsInt
import app.bluetooth.readUByte

@Suppress("MagicNumber")
sealed class PgSpecificAdvertisingData(open val deviceState: DeviceState) {
    companion object {
        const val VALTALOR_DATA_INDEX = 0x0B07

        private const val DEVICE_STATE_BYTE_INDEX = 0x00
        protected const val FRAME_TYPE_BYTE_INDEX = 0x02
        private const val STATE_COUNTER_BYTE_INDEX = 0x01
        private const val DEVICE_BATTERY_BYTE_INDEX = 0x03
        private const val DEVICE_TEMPERATURE_BYTE_INDEX = 0x04
        /**
         * Offset 3 holds the expected connection type in connection-request frames and the battery
         * level in telemetry frames, so the frame type decides how it is read.
         */
        private const val EXPECTED_CONNECTION_TYPE_BYTE_INDEX = 0x03
    }

    /**
     * Returned when the advertisement carries no manufacturer data or nothing under
     * VALTALOR_DATA_INDEX.
     */
    object Unavailable : PgSpecificAdvertisingData(DeviceState.UNAVAILABLE)

    data class Unsupported(
        override val deviceState: DeviceState
    ) : PgSpecificAdvertisingData(deviceState)

    data class ConnectionRequest(
        override val deviceState: DeviceState,
        val expectedConnectionTypeByDevice: ExpectedConnectionType
    ) : PgSpecificAdvertisingData(deviceState) {
        enum class ExpectedConnectionType(val protocolValue: Int) {
            UNSUPPORTED(-1),
            DEFAULT(0),
            RECONNECT(1),
            PROXIMITY(2);

            companion object {
                /**
                 * For example, byte 3 equal to 2 gives PROXIMITY, while 7 or an unreadable byte
                 * gives UNSUPPORTED.
                 */
                fun fromBytes(bytes: ByteArray): ExpectedConnectionType {
                    val b = bytes.readByteAsInt(EXPECTED_CONNECTION_TYPE_BYTE_INDEX)?.toInt()
                        ?: return UNSUPPORTED
                    return values().firstOrNull { it.protocolValue == b } ?: UNSUPPORTED
                }
            }
        }
    }

    data class DeviceTelemetry(
        override val deviceState: DeviceState,
        val stateCounter: UInt,
        val batteryLevel: UInt,
        val temperature: Float
    ) : PgSpecificAdvertisingData(deviceState)

    enum class DeviceState(val protocolValue: Int) {
        UNAVAILABLE(-2),
        UNSUPPORTED(-1),
        UNSPECIFIED(0),
        IDLE(1),
        CHARGING(2),
        IDLE_IN_CHARGER(3),
        OUT_OF_CHARGER(4),
        AWAIT_CONNECT(5);

        companion object {
            /**
             * A state byte that cannot be read gives UNAVAILABLE, and a byte that is read but
             * matches no value gives UNSUPPORTED.
             */
            fun fromBytes(bytes: ByteArray): DeviceState {
                val b = bytes.readByteAsInt(DEVICE_STATE_BYTE_INDEX)?.toInt()
                    ?: return UNAVAILABLE
                return values().firstOrNull { it.protocolValue == b } ?: UNSUPPORTED
            }
        }

        @Suppress("detekt.ComplexMethod")
        fun toCloudValue(): AdvertisingDeviceState = when (this) {
            IDLE -> AdvertisingDeviceState.IDLE
            CHARGING -> AdvertisingDeviceState.CHARGING
            IDLE_IN_CHARGER -> AdvertisingDeviceState.IDLE_IN_CHARGER
            OUT_OF_CHARGER -> AdvertisingDeviceState.OUT_OF_CHARGER
            else -> AdvertisingDeviceState.UNSPECIFIED
        }
    }

    class Factory(private val manufacturerSpecificData: SparseArray<ByteArray>?) {
        private enum class AdvertisingDataType(val protocolValue: Int) {
            UNSUPPORTED(-1),
            DEVICE_TELEMETRY(1),
            CONNECTION_REQUEST(2);

            companion object {
                /**
                 * Reads byte 2, so 1 selects telemetry and 2 selects a connection request;
                 * anything else goes to the Unsupported branch of create.
                 */
                fun fromBytes(bytes: ByteArray): AdvertisingDataType {
                    val b = bytes.readByteAsInt(FRAME_TYPE_BYTE_INDEX)?.toInt()
                        ?: return UNSUPPORTED
                    return values().firstOrNull { it.protocolValue == b } ?: UNSUPPORTED
                }
            }
        }

        @Suppress("WrongConstant")
        fun create(): PgSpecificAdvertisingData {
            // A null or empty array returns Unavailable before any lookup is tried.
            if (manufacturerSpecificData == null || manufacturerSpecificData.size() == 0) return Unavailable
            // VALTALOR_DATA_INDEX is the key into the SparseArray, not a byte offset.
            val bytes = manufacturerSpecificData.get(VALTALOR_DATA_INDEX) ?: return Unavailable
            // The state is decoded before the frame type, so every parsed result, Unsupported
            // included, carries it.
            val deviceState = DeviceState.fromBytes(bytes)
            when (AdvertisingDataType.fromBytes(bytes)) {
                AdvertisingDataType.DEVICE_TELEMETRY ->
                    return createDeviceTelemetryAdvertisingData(bytes, deviceState)
                AdvertisingDataType.CONNECTION_REQUEST ->
                    return createConnectionRequestAdvertisingData(bytes, deviceState)
                else -> return Unsupported(deviceState)
            }
        }

        private fun createConnectionRequestAdvertisingData(
            bytes: ByteArray,
            deviceState: DeviceState
        ): ConnectionRequest {
            val connectionType = ConnectionRequest.ExpectedConnectionType.fromBytes(bytes)
            return ConnectionRequest(deviceState, connectionType)
        }

        private fun createDeviceTelemetryAdvertisingData(
            bytes: ByteArray,
            deviceState: DeviceState
        ): DeviceTelemetry {
            // A missing byte defaults to zero rather than failing, so a short array still yields
            // telemetry. The counter and battery are read with readUByte, so 0xFF gives 255.
            val stateCounter = bytes.readUByte(
                STATE_COUNTER_BYTE_INDEX
            )?.toUInt() ?: 0u
            val batteryLevel = bytes.readUByte(DEVICE_BATTERY_BYTE_INDEX)?.toUInt() ?: 0u
            // The temperature is read with readByteAsInt instead of readUByte and is kept as whole
            // degrees converted to Float, with 0f when the byte is missing.
            val temperature = bytes.readByteAsInt(DEVICE_TEMPERATURE_BYTE_INDEX)?.toFloat()
                ?: 0f
            return DeviceTelemetry(deviceState, stateCounter, batteryLevel, temperature)
        }
    }
}
