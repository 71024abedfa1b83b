/*
 * Supplies a navigation action that carries only the firmware update destination id and no
 * arguments.
 */
package de.valtalor.connect.app.main.dialogfragments

import androidx.navigation.ActionOnlyNavDirections as ActionOnlySpec
import androidx.navigation.NavDirections as ActionSpec
import de.valtalor.connect.app.R

class DialogConfigs {
    companion object {
        fun firmwareUpdateAction(): ActionSpec {
            return ActionOnlySpec(R.id.action_start_firmware_update)
        }
    }
}
