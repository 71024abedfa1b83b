package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the start-firmware-update dialog, as FirmwareOverviewDirections puts them ("isMultiStepUpdate").
 */
data class FirmwareDialogArgs(val isMultiStepUpdate: Boolean = false) : NavArgs {

    /** A multi-step update gets the dedicated confirmation, which then runs all update steps. */
    fun shouldAutoUpdate(): Boolean = isMultiStepUpdate

    fun toBundle(): Bundle = Bundle().apply { putBoolean(KEY_MULTI_STEP, isMultiStepUpdate) }

    companion object {
        private const val KEY_MULTI_STEP = "isMultiStepUpdate"

        /** Called by navArgs() through reflection. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirmwareDialogArgs {
            bundle.classLoader = FirmwareDialogArgs::class.java.classLoader
            return FirmwareDialogArgs(bundle.getBoolean(KEY_MULTI_STEP, false))
        }
    }
}
