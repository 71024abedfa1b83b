package app.pairing2

import firmwareupdate.FwUpdateInfo

/**
 * updateInfoOrNull is null only for Idle. Every other state passes its own non-null updateInfo, so
 * callers can read it without checking the subtype.
 */
sealed class UpdateState(val updateInfoOrNull: FwUpdateInfo?) {
    /**
     * Represents an error state.
     */
    data class Error(val updateInfo: FwUpdateInfo, val reason: ErrorReason) :
        UpdateState(updateInfo) {
        /**
         * Represents the reason for the error.
         */
        enum class ErrorReason {
            /**
             * Incompatible firmware update selected.
             */
            INCOMPATIBLE_FIRMWARE_UPDATE,

            /**
             * Incompatible firmware selected for the downgrade.
             */
            INCOMPATIBLE_FIRMWARE_DOWNGRADE,

            /**
             * Firmware on connected device is incompatible with the selected update.
             */
            INCOMPATIBLE_DEVICE_FIRMWARE
        }
    }

    /**
     * Represents a warning state.
     */
    data class Warning(
        val updateInfo: FwUpdateInfo,
        val isDeviceConnected: Boolean,
        val reason: WarningReason
    ) : UpdateState(updateInfo) {
        /**
         * Represents the reason for the warning.
         */
        enum class WarningReason {
            /**
             * A firmware downgrade is selected.
             */
            FIRMWARE_DOWNGRADE,

            /**
             * A file is selected, but the scanner is not connected.
             */
            FILE_SELECTED_SCANNER_NOT_CONNECTED,

            /**
             * Incompatible firmware update selected for the signage.
             */
            INCOMPATIBLE_SIGNAGE
        }
    }

    /**
     * Represents a ready state.
     */
    data class Ready(
        val updateInfo: FwUpdateInfo,
        val isDeviceConnected: Boolean,
        val alreadyInstalled: Boolean
    ) : UpdateState(updateInfo)


    /**
     * Represents an idle state.
     */
    data class Idle(val isDeviceConnected: Boolean) : UpdateState(null)
}
