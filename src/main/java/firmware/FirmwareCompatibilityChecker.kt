/*
 * Picks a FirmwareUpdateStatus for a pair of raw version strings by running checks in a fixed
 * order, where the first match wins, and hands the remaining cases to a FirmwareCompatibility
 * subclass.
 */
package firmware

import app.bluetooth.isDevName
import app.bluetooth.isIotName
import firmware.FirmwareCompatibility.DirectCompatibility
import firmware.FirmwareCompatibility.MultiStepCompatibility

class FirmwareCompatibilityChecker : FirmwareCompatibilityChecker2 {

    override fun checkCompatibility(
        currentVersion: String?,
        targetVersion: String?,
    ): FirmwareUpdateStatus {
        if (currentVersion == null || targetVersion == null) return FirmwareUpdateStatus.UNKNOWN

        return when {
            // Simple case: there is already the right firmware on the device
            isSameVersion(currentVersion, targetVersion) -> FirmwareUpdateStatus.FIRMWARE_ALREADY_INSTALLED
            // Both sides must first agree on being IoT names and then on being dev names. Once the
            // IoT check passes, the last two branches split into both IoT, handled by
            // DirectCompatibility, or neither IoT, handled by MultiStepCompatibility.
            isDeviceIncompatible(current = currentVersion, target = targetVersion) ->
                FirmwareUpdateStatus.INCOMPATIBLE_DEVICE_FIRMWARE
            isSignageIncompatible(current = currentVersion, target = targetVersion) ->
                FirmwareUpdateStatus.INCOMPATIBLE_SIGNAGE
            (isBothLegacy(current = currentVersion, target = targetVersion)) ->
                DirectCompatibility(currentVersion = currentVersion, targetVersion = targetVersion).compatibility
            else -> MultiStepCompatibility(currentVersion = currentVersion, targetVersion = targetVersion).compatibility
        }
    }

    /**
     * Uses exact string equality before any stripping or padding, so strings that differ only in
     * padding reach the compatibility classes instead.
     */
    private fun isSameVersion(current: String, target: String): Boolean {
        return current == target
    }

    private fun isDeviceIncompatible(current: String, target: String): Boolean {
        return current.isIotName() != target.isIotName()
    }

    private fun isSignageIncompatible(current: String, target: String): Boolean {
        return current.isDevName() != target.isDevName()
    }

    private fun isBothLegacy(current: String, target: String): Boolean {
        return current.isIotName() && target.isIotName()
    }
}
