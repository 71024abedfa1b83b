/*
 * Models a firmware update's lifecycle as a closed set of serializable states, each carrying the
 * update it belongs to and an optional device MAC. Callers can branch on the concrete subclass and
 * ask isOngoing to tell in-flight states from terminal or idle ones. Since startedUpdateInfo is a
 * mutable constructor property of each data class, attachUpdateInfo can stamp a state after it is
 * built.
 */
package firmware

import firmwareupdate.FwUpdateInfo
import java.io.Serializable
import io.runtime.velmerix.dfu.FirmwareUpgradeManager

/**
 * Each subclass fixes isOngoing: true for in-flight states, false for Verified, Failed, Canceled
 * and NotStarted. Serializing a state also serializes its fields, so startedUpdateInfo and the
 * FirmwareUpgradeManager.State values must be serializable too.
 */
sealed class UpdateState(
    private val deviceMac: String?,
    open var startedUpdateInfo: FwUpdateInfo?,
    private val ongoing: Boolean
) : Serializable {
    /**
     * Returns the flag each subclass passes to the constructor; nothing changes it after
     * construction.
     */
    fun isOngoing(): Boolean = ongoing

    /** Records which update this state belongs to. */
    fun attachUpdateInfo(updateInfo: FwUpdateInfo?) {
        // The assignment goes through the subclass override, so it changes that data class's
        // equals, hashCode and copy result; stamp a state before storing it in a hashed
        // collection.
        startedUpdateInfo = updateInfo
    }

    data class UpdateApplied(
        override var startedUpdateInfo: FwUpdateInfo?,
        val deviceMac: String? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, true)


    data class Rebooted(
        var autoReconnecting: Boolean,
        override var startedUpdateInfo: FwUpdateInfo?,
        val deviceMac: String? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, true) {
        /**
         * Reads the mutable autoReconnecting, so it reflects any later write to that field.
         */
        val isAutoReconnecting: Boolean
            get() = autoReconnecting
    }

    data class ProgressChanged(
        val bytesSent: Int,
        val imageSize: Int,
        val timestamp: Long,
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String?
    ) : UpdateState(deviceMac, startedUpdateInfo, true)

    data class Started(
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String?
    ) : UpdateState(deviceMac, startedUpdateInfo, true)

    data class Preparing(
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String?
    ) : UpdateState(deviceMac, startedUpdateInfo, true)

    data class StateChanged(
        val prevState: FirmwareUpgradeManager.State?,
        val newState: FirmwareUpgradeManager.State?,
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String?
    ) : UpdateState(deviceMac, startedUpdateInfo, true)

    /**
     * Ongoing only while isDeviceResetting is true; a Completed without a reset reports false, as
     * Verified, Failed, Canceled and NotStarted do.
     */
    data class Completed(
        val deviceMac: String?,
        val isDeviceResetting: Boolean,
        override var startedUpdateInfo: FwUpdateInfo? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, isDeviceResetting)

    data class Verified(
        val isFinalFirmwareVersion: Boolean,
        override var startedUpdateInfo: FwUpdateInfo?,
        val deviceMac: String? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, false)

    /**
     * error is the only argument without a default, so Failed(error = e) builds a failure with no
     * state, update or MAC.
     */
    data class Failed(
        val failedState: FirmwareUpgradeManager.State? = null,
        val error: Throwable,
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, false)

    data class Canceled(
        val canceledState: FirmwareUpgradeManager.State?,
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String?
    ) : UpdateState(deviceMac, startedUpdateInfo, false)

    data class NotStarted(
        override var startedUpdateInfo: FwUpdateInfo? = null,
        val deviceMac: String? = null
    ) : UpdateState(deviceMac, startedUpdateInfo, false)
}
