package de.valtalor.connect.app.main

import android.os.Bundle
import y2.a_2
import y2.t_2

class FirmwareOverviewDirections {
    /**
     * Navigation action whose only argument is the multi-step flag.
     */
    private class StartFirmwareUpdateDialogAction constructor(public val isMultiStepUpdate: Boolean) :
            t_2 {
        private val actionId: Int = R.id.action_FirmwareOverviewFragment_to_StartFirmwareUpdateDialog

        override fun a(): Int = actionId

        /**
         * Built fresh on every call, so callers may change the returned bundle.
         */
        override fun c(): Bundle {
            val result = Bundle()
            result.putBoolean("isMultiStepUpdate", this.isMultiStepUpdate)
            return result
        }

        /**
         * Equality depends only on isMultiStepUpdate; actionId is the same for every instance.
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

        override fun hashCode(): Int {
            // Matches equals: true hashes to 1, false to 0.
            return if (this.isMultiStepUpdate) 1 else 0
        }

        override fun toString(): String {
            return "ActionFirmwareOverviewFragmentToStartFirmwareUpdateDialog(isMultiStepUpdate=" + this.isMultiStepUpdate + ")"
        }
    }

    companion object ActionFactory {
        public fun actionNoArgs(): t_2 =
                a_2(R.id.action_FirmwareOverviewFragment_to_NoFirmwareToUpdateDialog)

        public fun actionStartFirmwareUpdateDialog(isMultiStepUpdate: Boolean): t_2 =
                StartFirmwareUpdateDialogAction(isMultiStepUpdate)
    }
}
