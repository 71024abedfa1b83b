/*
 * Models a Bluetooth connection as a closed set of states, each carrying only its own data. Two
 * helpers read across states: the session id and whether a state is part of a reconnection. Since
 * the class is sealed, the `when` in isReconnection needs no else branch, so adding a subtype
 * forces it to be updated.
 */
package de.valtalor.core.model.bluetooth

import app.device2.DeviceApi

sealed class BluetoothConnectionStatus {

    fun getConnectionSessionId(): String? {
        // Only the three connection-phase states carry a session id, and it may itself be null.
        // Every other state, including any new one, falls into else and returns null.
        return when (this) {
            is Connected -> this.sessionId
            is HardwareConnected -> this.sessionId
            is Connecting -> this.sessionId
            else -> null
        }
    }

    data class Connected(val device: DeviceApi, val sessionId: String? = null, val reconnection: Boolean = false) : BluetoothConnectionStatus()

    data class Searching(val startTimestampMs: Long, val bleScanParameters: PairingParameters.BleScanParameters) : BluetoothConnectionStatus()

    object DisconnectedAndSearching : BluetoothConnectionStatus()

    /**
     * With no argument, the reason defaults to USER.
     */
    data class Disconnected(val reason: Reason = Reason.USER) : BluetoothConnectionStatus() {
        enum class Reason {
            USER,
            USER_FOR_NEW_CONNECTION,
            CONNECTION_TIMEOUT,
            SCAN_TIMEOUT,
            BLUETOOTH_DISABLED,
            ERROR_DURING_CONNECTING,
            UNKNOWN,
            RESET_AFTER_FIRMWARE_UPDATE,
        }
    }

    data class Connecting(val sessionId: String? = null, val reconnection: Boolean = false) : BluetoothConnectionStatus()

    data class HardwareConnected(val sessionId: String? = null, val reconnection: Boolean = false) : BluetoothConnectionStatus()

    data class Error(val message: Type = Type.UNKNOWN) : BluetoothConnectionStatus() {

        enum class Type {
            NO_BLE_SUPPORT,
            UNKNOWN,
        }
    }

    /**
     * Checks if the current connection status is a reconnection.
     *
     * @return `true` if the connection status is a reconnection, `false` otherwise.
     */
    fun isReconnection(): Boolean {
        // DisconnectedAndSearching has no flag and always counts as a reconnection, while the
        // three connection-phase states report their stored flag.
        return when (this) {
            is DisconnectedAndSearching -> true
            is Connecting -> this.reconnection
            is HardwareConnected -> this.reconnection
            is Connected -> this.reconnection
            is Disconnected -> false
            is Error -> false
            is Searching -> false
        }
    }
}
