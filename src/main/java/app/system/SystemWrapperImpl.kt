package app.system

import android.content.Context
import de.valtalor.coreui.activities.PairingActivity

class SystemWrapperImpl(private val context: Context) : SystemWrapper {

    /**
     * Starts PairingActivity in a new task with default pairing arguments; the context may be the
     * application context.
     */
    override fun dispose() {
        PairingActivity.start(context)
    }
}
