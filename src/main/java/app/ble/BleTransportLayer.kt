/*
 * An abstract GATT controller base that hands out four RxJava PublishSubjects as read-only
 * Observables, while subclasses feed events into the same subjects through protected relay
 * getters. Subscribers only see events emitted after they subscribe, since PublishSubject keeps no
 * history. It also stores an MTU to derive the payload size, and defines a write-request value
 * type that compares by byte content.
 */
package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import java.util.Arrays
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

abstract class BleTransportLayer : GattController {

    private val mtuUpdates: Subject<Int> = PublishSubject.create()
    private val writeRequests: Subject<CharacteristicWriteRequest> = PublishSubject.create()
    private val characteristicReads: Subject<BluetoothGattCharacteristic> = PublishSubject.create()

    private val writtenCharacteristics: Subject<BluetoothGattCharacteristic> = PublishSubject.create()

    override fun observeState(): Observable<CharacteristicWriteRequest> = writeRequests

    override fun observeMtu(): Observable<Int> = mtuUpdates
    /**
     * Notification subscribers receive whatever subclasses push through writtenRelay.
     */
    override fun observeNotifications(): Observable<BluetoothGattCharacteristic> = writtenCharacteristics
    override fun observeReads(): Observable<BluetoothGattCharacteristic> = characteristicReads

    /**
     * Each relay returns the same subject its observe method exposes, so emitting here reaches
     * those subscribers.
     */
    protected val writeRequestRelay: Subject<CharacteristicWriteRequest> get() = writeRequests
    protected val characteristicReadRelay: Subject<BluetoothGattCharacteristic> get() = characteristicReads
    protected val writtenRelay: Subject<BluetoothGattCharacteristic> get() = writtenCharacteristics
    protected val mtuRelay: Subject<Int> get() = mtuUpdates

    /**
     * Starts at 20, giving a payloadSize of 17 until requestMtu is called.
     */
    private var mtu: Int = 20

    // Usable payload: current MTU minus the 3-byte ATT header
    protected val payloadSize: Int get() = mtu - 3

    override fun requestMtu(mtu: Int) {
        // Only stores the value; nothing is emitted on mtuRelay.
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
            // ByteArray equality is by reference, so content is compared explicitly.
            if (!Arrays.equals(data, other.data)) return false
            return isHighPriorityRequired == other.isHighPriorityRequired
        }

        override fun hashCode(): Int {
            // Arrays.hashCode keeps hashing consistent with the content-based equals.
            return (gattCharacteristic.hashCode() * 31 + Arrays.hashCode(data)) * 31 +
                isHighPriorityRequired.hashCode()
        }

        override fun toString(): String {
            // Arrays.toString prints the bytes rather than the array identity.
            return "CharacteristicWriteRequest(gattCharacteristic=" + gattCharacteristic + ", data=" +
                Arrays.toString(data) + ", isHighPriorityRequired=" + isHighPriorityRequired + ")"
        }
    }

    companion object {
        const val MAX_WRITE_ATTEMPTS = 8
    }
}
