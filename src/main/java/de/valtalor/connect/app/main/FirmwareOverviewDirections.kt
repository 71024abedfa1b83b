/*
 * Builds the navigation directions that lead away from the firmware overview screen. actionNoArgs
 * and eventDialog return directions that carry only a fixed action id. The other two factories
 * wrap a boolean in a private NavDirections, whose bundle carries it under the key
 * isMultiStepUpdate.
 */
package de.valtalor.connect.app.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FirmwareOverviewDirections {
    private class StartFirmwareUpdateDialogAction constructor(public val isMultiStepUpdate: Boolean) :
            NavDirections {
        override val actionId: Int = R.id.action_FirmwareOverviewFragment_to_StartFirmwareUpdateDialog

        /**
         * Builds a new Bundle on each read, putting the flag under the key isMultiStepUpdate for
         * the destination to read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isMultiStepUpdate", this.isMultiStepUpdate)
            return result
        }

        /**
         * Equality depends only on the flag, so two separately created actions with the same flag
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is StartFirmwareUpdateDialogAction) {
                return false
            }

            other as StartFirmwareUpdateDialogAction

            if (this.isMultiStepUpdate != other.isMultiStepUpdate) {
                return false
            }

            return true
        }

        /**
         * Hashes true to 1 and false to 0, which agrees with equals comparing only the flag.
         */
        override fun hashCode(): Int {
            return if (this.isMultiStepUpdate) 1 else 0
        }

        override fun toString(): String {
            return "ActionFirmwareOverviewFragmentToStartFirmwareUpdateDialog(isMultiStepUpdate=" + this.isMultiStepUpdate + ")"
        }
    }

    companion object ActionFactory {
        public fun actionNoArgs(): NavDirections =
                ActionOnlyNavDirections(R.id.action_FirmwareOverviewFragment_to_NoFirmwareToUpdateDialog)

        public fun actionStartFirmwareUpdateDialog(isMultiStepUpdate: Boolean): NavDirections =
                StartFirmwareUpdateDialogAction(isMultiStepUpdate)

        public fun okToFirmwareUpdateFragment(isMultiStepUpdate: Boolean): NavDirections =
                StartFirmwareUpdateDialogAction(isMultiStepUpdate)

        public fun eventDialog(): NavDirections = ActionOnlyNavDirections(R.id.eventDialog)
    }
}
