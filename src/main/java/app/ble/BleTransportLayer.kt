package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import java.util.Arrays
import rf.p_2
import rg.b_2
import rg.e_2

abstract class BleTransportLayer : GattController {

    private val mtuUpdates: e_2<Int> = b_2.q1()
    private val writeRequests: e_2<CharacteristicWriteRequest> = b_2.q1()
    private val characteristicReads: e_2<BluetoothGattCharacteristic> = b_2.q1()

    private val writtenCharacteristics: e_2<BluetoothGattCharacteristic> = b_2.q1()

    override fun observeState(): p_2<CharacteristicWriteRequest> = writeRequests

    override fun observeMtu(): p_2<Int> = mtuUpdates
    override fun observeNotifications(): p_2<BluetoothGattCharacteristic> = writtenCharacteristics
    override fun observeReads(): p_2<BluetoothGattCharacteristic> = characteristicReads

    protected fun getWriteRequestRelay(): e_2<CharacteristicWriteRequest> = writeRequests
    protected fun getCharacteristicReadRelay(): e_2<BluetoothGattCharacteristic> = characteristicReads
    protected fun getWrittenRelay(): e_2<BluetoothGattCharacteristic> = writtenCharacteristics
    protected fun getMtuRelay(): e_2<Int> = mtuUpdates

    /**
     * Starts at 20, so the payload is 17 bytes until requestMtu is called.
     */
    private var mtu: Int = 20
    private var payloadSize = mtu - 3

    // Usable payload: current MTU minus the 3-byte ATT header
    protected fun getPayloadSize() = mtu - 3

    override fun requestMtu(mtu: Int) {
        // Only stores the value; getPayloadSize reads it on each call, so an MTU of 185 yields a
        // 182-byte payload.
        this.mtu = mtu
    }

    class CharacteristicWriteRequest(
        val gattCharacteristic: BluetoothGattCharacteristic,
        val data: ByteArray,
        val isHighPriorityRequired: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as CharacteristicWriteRequest
            if (gattCharacteristic != other.gattCharacteristic) return false
            // Compare contents; ByteArray's own equals checks identity only, so two requests with
            // equal bytes would otherwise differ.
            if (!Arrays.equals(data, other.data)) return false
            return isHighPriorityRequired == other.isHighPriorityRequired
        }

        /**
         * Hashes the same three fields as equals, with data hashed by content, so equal requests
         * hash equally.
         */
        override fun hashCode(): Int {
            return (gattCharacteristic.hashCode() * 31 + Arrays.hashCode(data)) * 31 +
                isHighPriorityRequired.hashCode()
        }

        override fun toString(): String {
            // Arrays.toString prints the bytes rather than the array's identity.
            return "CharacteristicWriteRequest(gattCharacteristic=" + gattCharacteristic + ", data=" +
                Arrays.toString(data) + ", isHighPriorityRequired=" + isHighPriorityRequired + ")"
        }
    }

    companion object {
        const val MAX_WRITE_ATTEMPTS = 8
    }
}
